/*
 * Declares the Retrofit endpoints that BaseRepository's service builds. MovieService's calls come
 * back in the BaseResponseData envelope, and JxService's come back as raw bodies.
 */
package app.movie.repository

import com.jalvora.movie.bean.*
import dc.android.bridge.net.BaseResponseData
import okhttp3.ResponseBody
import retrofit2.http.*

interface MovieService {
    // Paths are relative to baseUrl, and Retrofit leaves out any @Query whose value is null.
    @GET("api/play/analysis")
    suspend fun analysisPlayUrl(@Query("playUrl") playUrl: String?, @Query("playId") playId: String?,
                                @Query("quality") quality: String?, @Query("traceId") traceId: String?): BaseResponseData<JxPlayUrlBean>

    @GET("api/movie/debug")
    suspend fun movieDetailForDebug(@Query("movieId") movieId: String?): BaseResponseData<MovieDetailForDebugBean>

    @GET("api/lib/category")
    suspend fun movieLibCategory(): BaseResponseData<MovieLibCategoryBean>

    // The entries of params go into the query string next to page and type.
    @GET("api/lib/list")
    suspend fun movieLibList(@QueryMap params: HashMap<String, Any>, @Query("page") currentPage: Int,
                             @Query("type") type: String?): BaseResponseData<MovieLibListBean>

    @GET("api/movie/detail")
    suspend fun movieDetail(@Query("movieId") movieId: String?, @Query("commentType") commentType: String?): BaseResponseData<MovieDetailBean>

    // This is a POST whose values travel in the query string, with no body.
    @POST("api/report")
    suspend fun report(@Query("type") type: String?, @Query("reportContent") reportContent: String?): BaseResponseData<Any>

    @GET("api/play/info")
    suspend fun moviePlayInfo(@Query("playId") playId: String?, @Query("mediaId") mediaId: String?,
                              @Query("quality") quality: String?): BaseResponseData<MoviePlayInfoBean>

    @GET("api/rank/category")
    suspend fun movieRankCategory(): BaseResponseData<MovieRankCategoryBean>

    @GET("api/rank/list")
    suspend fun movieRankList(@Query("type") type: String?): BaseResponseData<MovieRankBean>
}

/** Raw calls to any url. */
interface JxService {
    @GET
    suspend fun jxUrlForGet(@Url url: String, @QueryMap params: Map<String, String>): ResponseBody

    /**
     * Form-encodes params as the body and adds each entry of headers as a request header.
     */
    @FormUrlEncoded
    @POST
    suspend fun jxUrlForPost(@Url url: String, @FieldMap params: Map<String, String>,
                             @HeaderMap headers: Map<String, String>): ResponseBody
}
