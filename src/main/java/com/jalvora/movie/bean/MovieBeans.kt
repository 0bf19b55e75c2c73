/*
 * Gson models of the movie API answers, each wrapped in BaseResponseData by MovieService.
 */
package com.jalvora.movie.bean

/**
 * Gson fills these fields by reflection, so a non-null type such as id is not checked when the
 * JSON lacks the field.
 */
data class Column(val id: String, var name: String)

data class MovieRankCategoryBean(val columns: List<Column>)

data class RankList(val strId: String, val way: String?, val title: String?)

data class MovieRankBean(val ranks: List<RankList>?)

data class Movie(val id: String, val vodName: String?, val coverUrl: String?, val vodArea: String?, val typeText: String?,
                 val vodYear: String?, val vodDirector: String?, val vodLang: String?, val vodActor: String?, val vodDetail: String?)

data class Actor(val name: String?)

/**
 * Either list may be null, which the detail adapters' setData accepts.
 */
data class MovieDetail(val actorArray: List<Actor>?, val photoArray: List<String>?)

data class MovieDetailForDebugBean(val movie: Movie, val movieDetail: MovieDetail)

data class MovieDetailBean(val movie: Movie, val movieDetail: MovieDetail)

data class MovieLibCategoryBean(val columns: List<Column>)

data class MovieLibListBean(val list: List<Movie>, val page: Int, val total: Int)

data class MoviePlayInfoBean(val playId: String?, val mediaId: String?, val quality: String?, val playUrl: String?)

data class JxPlayUrlBean(val url: String?, val traceId: String?)
