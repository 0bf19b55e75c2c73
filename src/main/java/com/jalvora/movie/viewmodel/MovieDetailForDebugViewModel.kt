/*
 * Loads the debug variant of a movie's detail from MovieRepository inside launchRequest and
 * exposes it as LiveData.
 */
package com.jalvora.movie.viewmodel

import androidx.lifecycle.MutableLiveData
import app.movie.repository.MovieRepository
import com.jalvora.movie.bean.MovieDetailForDebugBean
import dc.android.bridge.net.BaseViewModel

class MovieDetailForDebugViewModel : BaseViewModel() {
    private val repository = MovieRepository()
    private var detailLiveData = MutableLiveData<MovieDetailForDebugBean>()
    fun getDetailLiveData(): MutableLiveData<MovieDetailForDebugBean> {
        return detailLiveData
    }

    /**
     * 获取电影详情
     */
    fun fetchMovieDetail(movieId: String) = launchRequest {
        val bean = repository.movieDetailForDebug(movieId)
        // Only a 200 code posts data. Any other code leaves the LiveData unchanged, and postValue
        // allows the call from a background thread.
        if (bean.code == 200) {
            detailLiveData.postValue(bean.data)
        }
    }
}
