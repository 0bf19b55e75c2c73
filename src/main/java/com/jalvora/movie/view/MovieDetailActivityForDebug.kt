/*
 * Shows a movie's details. initView binds the layout, moves the top bar below the status bar,
 * observes the view model's detail LiveData and sets up two horizontal lists. initData reads the
 * "id" extra and asks the view model to fetch that movie. Each emitted value goes through
 * bindMovieDetail, which fills the text views and both adapters and hides sections that have no
 * data.
 */
package com.jalvora.movie.view

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvora.movie.R
import com.jalvora.movie.bean.MovieDetailForDebugBean
import com.jalvora.movie.viewmodel.MovieDetailForDebugViewModel

import dc.android.bridge.view.BaseViewModelActivity

import dc.android.tools.utils.StatusBarUtils
import dc.android.tools.utils.StringUtils
import dc.android.tools.utils.ImageLoader

import com.jalvora.movie.adapter.ActorAdapter
import com.jalvora.movie.adapter.PhotoAdapter
import com.jalvora.movie.databinding.ActivityMovieDetailForDebugBinding

/**
 * 电影详情
 */
@Route(path = "/movie/MovieDetailActivityForDebug")
class MovieDetailActivityForDebug : BaseViewModelActivity<MovieDetailForDebugViewModel>() {

    private lateinit var binding: ActivityMovieDetailForDebugBinding

    private var actorAdapter: ActorAdapter? = null
    private var photoAdapter: PhotoAdapter? = null

    /***movieid***/
    private var movieId: String = ""

    override fun getViewModelClass() = MovieDetailForDebugViewModel::class.java

    override fun getLayoutId() = R.layout.activity_movie_detail_for_debug

    override fun initView() {
        binding = ActivityMovieDetailForDebugBinding.bind(layoutView)
        // The cast assumes the top bar sits in a LinearLayout, and throws ClassCastException
        // otherwise; the margin is set on the existing params object in place.
        val params = binding.layoutTopBar.layoutParams as LinearLayout.LayoutParams
        params.topMargin = StatusBarUtils.getStatusBarHeight(this)
        // The callback ignores its parameter and rereads the LiveData's current value, and
        // bindMovieDetail skips null, so a null emission leaves the screen unchanged.
        getViewModel().getDetailLiveData().observe(this, object : Observer<MovieDetailForDebugBean?>{
            override fun onChanged(it: MovieDetailForDebugBean?) {
                // 绑定电影详情数据
                bindMovieDetail(getViewModel().getDetailLiveData().value)
            }
        })
        // Both lists scroll horizontally and are not reversed.
        binding.rvListActor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        actorAdapter = ActorAdapter()
        photoAdapter = PhotoAdapter()
        binding.rvListActor.adapter = actorAdapter
        binding.rvList.adapter = photoAdapter
    }

    override fun initData() {
        // A missing "id" extra becomes an empty string, which is still passed to fetchMovieDetail.
        movieId = intent.getStringExtra("id") ?: ""
        getViewModel().fetchMovieDetail(movieId)

    }

    /***
     * 绑定电影详情数据
     */
    private fun bindMovieDetail(it: MovieDetailForDebugBean?){
        if (it != null) {
            ImageLoader.load(this, it.movie.coverUrl, binding.imgCover)
            binding.tvName.text = it.movie.vodName
            // Area and type text are joined with a slash, e.g. area "A" and type "B" give "A/B".
            binding.tvType.text = "${it.movie.vodArea}/${it.movie.typeText}"
            binding.tvYearUp.text = "上映时间：${it.movie.vodYear}（${it.movie.vodArea}上映）"
            // Visibility is set in both branches so a later emission with a director can show a
            // line an earlier emission hid; the actor line below follows the same rule.
            if (StringUtils.isEmpty(it.movie.vodDirector)){
                binding.tvDirector.visibility = View.GONE
            }else{
                binding.tvDirector.visibility = View.VISIBLE
                binding.tvDirector.text = "导演：${it.movie.vodDirector}"
            }
            binding.tvLanguage.text = "语言：${it.movie.vodLang}"
            if (StringUtils.isEmpty(it.movie.vodActor)){
                binding.tvActor.visibility = View.GONE
            }else{
                binding.tvActor.visibility = View.VISIBLE
                binding.tvActor.text = "主演：${it.movie.vodActor}"
            }
            binding.tvDetail.text = it.movie.vodDetail
            // The adapters get the arrays as they are, even when null, while each section heading
            // is shown only when its array has at least one entry.
            actorAdapter?.setData(it.movieDetail.actorArray)
            photoAdapter?.setData(it.movieDetail.photoArray)
            if (it.movieDetail.actorArray!=null && it.movieDetail.actorArray.size>0){
                binding.tvMainActor.visibility = View.VISIBLE
            }else{
                binding.tvMainActor.visibility = View.GONE
            }
            if (it.movieDetail.photoArray!=null && it.movieDetail.photoArray.size>0){
                binding.tvJuZhao.visibility = View.VISIBLE
            }else{
                binding.tvJuZhao.visibility = View.GONE
            }
        }
    }

    override fun useImmersiveMode(): Boolean {
        return false
    }

    override fun onLoadState(loadState: Boolean, state: Int) {
        // Passes false whatever loadState is given, forwarding only the state code.
        super.onLoadState(false, state)
    }
}
