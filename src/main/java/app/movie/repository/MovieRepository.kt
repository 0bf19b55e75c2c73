/*
 * Exposes movie and parsing endpoints as suspend functions, each passing its arguments unchanged
 * to one service call. The two jx methods switch to Dispatchers.IO themselves and return the raw
 * ResponseBody. Every other method wraps a movieService() call in apiCall, inherited from
 * BaseRepository, and returns a BaseResponseData typed by that endpoint's bean. The class holds no
 * state of its own, so its methods can be called in any order.
 */
package app.movie.repository

import com.jalvora.movie.bean.JxPlayUrlBean
import com.jalvora.movie.bean.MovieDetailBean
import com.jalvora.movie.bean.MovieDetailForDebugBean
import com.jalvora.movie.bean.MovieLibCategoryBean
import com.jalvora.movie.bean.MovieLibListBean
import com.jalvora.movie.bean.MoviePlayInfoBean
import com.jalvora.movie.bean.MovieRankBean
import com.jalvora.movie.bean.MovieRankCategoryBean

import dc.android.bridge.net.BaseResponseData

import okhttp3.ResponseBody

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MovieRepository: BaseRepository() {

    /**
     * Not routed through apiCall, so the ResponseBody from jxService() is returned as is, and any exception
     * it throws reaches the caller.
     */
    suspend fun jxUrlForGet(url: String, params: Map<String, String>): ResponseBody =
        withContext(Dispatchers.IO) {
            jxService().jxUrlForGet(url, params)
        }

    /**
     * Same as jxUrlForGet, except that headers are sent alongside params.
     */
    suspend fun jxUrlForPost(url: String, params: Map<String, String>, headers: Map<String, String>): ResponseBody =
        withContext(Dispatchers.IO) {
            jxService().jxUrlForPost(url, params, headers)
        }

    /**
     * All four arguments are nullable and are forwarded without checks, so how a null value is
     * handled is up to the service.
     */
    suspend fun analysisPlayUrl(playUrl: String?, playId: String?, quality: String?,
                                traceId: String?): BaseResponseData<JxPlayUrlBean> {
        return apiCall {
            movieService().analysisPlayUrl(playUrl, playId, quality, traceId)
        }
    }

    /**
     * Differs from movieDetail by taking no commentType and by returning MovieDetailForDebugBean.
     */
    suspend fun movieDetailForDebug(movieId: String?): BaseResponseData<MovieDetailForDebugBean> {
        return apiCall {
            movieService().movieDetailForDebug(movieId)
        }
    }

    suspend fun movieLibCategory(): BaseResponseData<MovieLibCategoryBean> {
        return apiCall {
            movieService().movieLibCategory()
        }
    }

    /**
     * The caller's HashMap is handed over by reference rather than copied, and currentPage is
     * passed on without any range check.
     */
    suspend fun movieLibList(params: HashMap<String, Any>,
                             currentPage: Int,
                             type: String?): BaseResponseData<MovieLibListBean> {
        return apiCall {
            movieService().movieLibList(params, currentPage, type)
        }
    }

    suspend fun movieDetail(movieId: String?, commentType: String?): BaseResponseData<MovieDetailBean> {
        return apiCall {
            movieService().movieDetail(movieId, commentType)
        }
    }

    /**
     * The result is typed BaseResponseData<out Any>, so callers can read its payload only as Any.
     */
    suspend fun report(type: String?, reportContent: String?): BaseResponseData<out Any> {
        return apiCall {
            movieService().report(type, reportContent)
        }
    }

    suspend fun moviePlayInfo(playId: String?, mediaId: String?, quality: String?): BaseResponseData<MoviePlayInfoBean> {
        return apiCall {
            movieService().moviePlayInfo(playId, mediaId, quality)
        }
    }

    suspend fun movieRankCategory(): BaseResponseData<MovieRankCategoryBean> {
        return apiCall {
            movieService().movieRankCategory()
        }
    }

    /**
     * The type string is passed straight through, and a null value is not replaced here.
     */
    suspend fun movieRankList(type: String?): BaseResponseData<MovieRankBean> {
        return apiCall {
            movieService().movieRankList(type)
        }
    }
}
