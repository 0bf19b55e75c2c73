package app.movie.repository

import dc.android.bridge.net.BaseResponseData
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class BaseRepository {
    /** A call that throws (no server, a bad answer) ends here as a response with code -1. */
    suspend fun <T> apiCall(call: suspend () -> BaseResponseData<T>): BaseResponseData<T> =
        try {
            call()
        } catch (e: Exception) {
            BaseResponseData(-1, null, e.toString())
        }

    fun movieService(): MovieService = service(MovieService::class.java)

    fun jxService(): JxService = service(JxService::class.java)

    fun <S> service(type: Class<S>): S = retrofit().create(type)

    companion object {
        /** The API's base url; by default the stand-in server of stubs/ on this machine. */
        @JvmStatic
        var baseUrl = System.getProperty("movie.api", "http://localhost:8866/")

        private var retrofit: Retrofit? = null

        /** One client for every call, built again only when baseUrl changes. */
        private fun retrofit() = retrofit?.takeIf { it.baseUrl().toString() == baseUrl }
            ?: Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
                .also { retrofit = it }
    }
}
