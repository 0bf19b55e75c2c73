/*
 * Loads the rank categories and the list of one rank through MovieRepository inside launchRequest,
 * posting each 200 answer to LiveData.
 */
package com.jalvora.movie.viewmodel

import androidx.lifecycle.MutableLiveData
import app.movie.repository.MovieRepository
import com.jalvora.movie.bean.MovieRankBean
import com.jalvora.movie.bean.MovieRankCategoryBean
import dc.android.bridge.net.BaseViewModel

class MovieRankCategoryViewModel : BaseViewModel() {
    private val repository = MovieRepository()
    private val categoryLiveData = MutableLiveData<MovieRankCategoryBean>()
    fun getCategoryLiveData() = categoryLiveData

    /**
     * Each call launches a new request, so two requests in flight can post in either order.
     */
    fun fetchRankCategory() = launchRequest {
        val bean = repository.movieRankCategory()
        // Other codes post nothing, so observers keep the previous value.
        if (bean.code == 200) {
            categoryLiveData.postValue(bean.data)
        }
    }
}

class MovieRankListViewModel : BaseViewModel() {
    private val repository = MovieRepository()
    private val rankLiveData = MutableLiveData<MovieRankBean>()
    fun getRankLiveData() = rankLiveData

    fun fetchRankList(type: String) = launchRequest {
        val bean = repository.movieRankList(type)
        if (bean.code == 200) {
            rankLiveData.postValue(bean.data)
        }
    }
}
