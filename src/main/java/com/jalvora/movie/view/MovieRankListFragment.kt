/*
 * Shows one ranking list for the category id passed in the fragment arguments. initData reads "id"
 * and asks the view model for that list. initView observes the rank LiveData and fills a
 * MovieRankAdapter inside a vertical RecyclerView. Tapping an item routes through ARouter to a
 * movie detail screen, and the item's way field picks which route.
 */
package com.jalvora.movie.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jalvora.movie.adapter.MovieRankAdapter
import com.jalvora.movie.databinding.FragmentMovieRankBinding
import com.jalvora.movie.bean.MovieRankBean
import com.jalvora.movie.bean.RankList
import com.jalvora.movie.viewmodel.MovieRankListViewModel
import dc.android.bridge.view.BaseViewModelFragment

class MovieRankListFragment : BaseViewModelFragment<MovieRankListViewModel>() {

    /**
     * When the "id" argument is missing, this stays empty and the empty string is still passed to
     * fetchRankList.
     */
    private var categoryId = ""
    private lateinit var movieRankBinding: FragmentMovieRankBinding
    /**
     * Nullable and created in initView, so forwardRanks reaches it only through safe calls.
     */
    private var rankAdapter: MovieRankAdapter? = null
    override fun getViewModelClass(): Class<MovieRankListViewModel> {
        return MovieRankListViewModel::class.java
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMovieRankBinding {
        return FragmentMovieRankBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        categoryId = arguments?.getString("id", "") ?: ""
        getViewModel().fetchRankList(categoryId)
    }

    override fun initView() {
        movieRankBinding = getViewBinding() as FragmentMovieRankBinding
        getViewModel().getRankLiveData().observe(this, Observer {
            forwardRanks(getViewModel().getRankLiveData().value)
        })
        movieRankBinding.rvList.run {
            layoutManager = LinearLayoutManager(requireActivity())
            rankAdapter = MovieRankAdapter()
            adapter = rankAdapter
        }
        rankAdapter?.setOnItemClickListener(RankItemClickListener)
    }

    private fun forwardRanks(rankBean: MovieRankBean?) {
        rankBean?.ranks?.let {
            // A null or empty rank list leaves the items already shown in place rather than
            // clearing them.
            if (it.isNotEmpty()) {
                rankAdapter?.setList(it)
            }
        }
    }

    /**
     * This is a stateless singleton that reads everything it needs from the adapter passed in, so
     * it holds no reference to the fragment.
     */
    private object RankItemClickListener : OnItemClickListener {
        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The cast assumes every adapter item is a RankList. Any other item type would throw
            // here.
            val id = (adapter.data[position] as RankList).strId
            var path = "/movie/MovieDetailActivity"
            // Items whose way is "3" go to the debug detail route. All other items use the normal
            // detail route.
            if (((adapter.data[position] as RankList).way) == "3"){
                path = "/movie/MovieDetailActivityForDebug"
            }
            ARouter.getInstance().build(path).withString("id", id).navigation()
        }

    }
}
