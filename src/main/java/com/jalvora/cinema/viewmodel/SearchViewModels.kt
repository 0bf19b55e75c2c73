/*
 * Two view models load search data through SearchRepository inside launchRequest and post it to
 * LiveData for the fragments to observe.
 */
package com.jalvora.cinema.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalvora.cinema.bean.SearchResultCategoryBean
import com.jalvora.cinema.repository.SearchRepository
import com.jalvora.movie.bean.MovieLibListBean
import dc.android.bridge.net.BaseViewModel

class SearchResultCategoryViewModel : BaseViewModel() {
    private val repository = SearchRepository()
    private val categoryData = MutableLiveData<SearchResultCategoryBean>()
    fun getCategoryData() = categoryData

    fun requestCategories() = launchRequest {
        val bean = repository.searchCategory()
        // Only code 200 posts. Any other code, including -1 from a failed call, leaves the last
        // value in place, while loadState still ends DONE.
        if (bean.code == 200) {
            categoryData.postValue(bean.data)
        }
    }
}

class SearchResultListViewModel : BaseViewModel() {
    private val repository = SearchRepository()
    private val resultData = MutableLiveData<MovieLibListBean>()
    fun getResultData() = resultData

    fun requestResults(id: String, keyWord: String) = launchRequest {
        val bean = repository.searchList(id, keyWord)
        if (bean.code == 200) {
            resultData.postValue(bean.data)
        }
    }
}
