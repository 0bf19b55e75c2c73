/*
 * Runs the search endpoints through BaseRepository's apiCall, which turns a call that throws into
 * a response with code -1 rather than an exception.
 */
package com.jalvora.cinema.repository

import app.movie.repository.BaseRepository
import com.jalvora.cinema.bean.SearchResultCategoryBean
import com.jalvora.movie.bean.MovieLibListBean
import dc.android.bridge.net.BaseResponseData
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchService {
    @GET("api/search/category")
    suspend fun searchCategory(): BaseResponseData<SearchResultCategoryBean>

    /**
     * Empty strings are sent as they are; null values are left out of the query.
     */
    @GET("api/search/list")
    suspend fun searchList(@Query("id") id: String?, @Query("keyWord") keyWord: String?): BaseResponseData<MovieLibListBean>
}

class SearchRepository : BaseRepository() {
    /**
     * Each call makes a new service proxy from BaseRepository's shared Retrofit client.
     */
    private fun searchService() = service(SearchService::class.java)

    suspend fun searchCategory() = apiCall { searchService().searchCategory() }

    suspend fun searchList(id: String?, keyWord: String?) = apiCall { searchService().searchList(id, keyWord) }
}
