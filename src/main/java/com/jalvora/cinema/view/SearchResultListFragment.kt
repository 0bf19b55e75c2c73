/*
 * Lists the movies of one search. Its view model fetches them using the fragment's arguments, and
 * the adapter shows each movie by name. BaseFragment runs initView before initData, so the
 * observer is in place before the request starts.
 */
package com.jalvora.cinema.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvora.cinema.adapter.SearchResultAdapter
import com.jalvora.cinema.viewmodel.SearchResultListViewModel
import com.jalvora.movie.databinding.FragmentMovieRankBinding
import dc.android.bridge.view.BaseViewModelFragment

/** The movies found for the argument "keyWord" in the category of the argument "id". */
class SearchResultListFragment : BaseViewModelFragment<SearchResultListViewModel>() {
    private val resultAdapter = SearchResultAdapter()

    override fun getViewModelClass() = SearchResultListViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMovieRankBinding.inflate(inflater, container, false)

    override fun initView() {
        val binding = getViewBinding() as FragmentMovieRankBinding
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvList.adapter = resultAdapter
        // A null answer or list passes null to setList. A response other than 200 posts nothing,
        // so the list stays as it was.
        getViewModel().getResultData().observe(this, Observer { resultAdapter.setList(it?.list) })
    }

    override fun initData() {
        // Missing arguments become empty strings, and the request is still made.
        getViewModel().requestResults(arguments?.getString("id") ?: "", arguments?.getString("keyWord") ?: "")
    }
}
