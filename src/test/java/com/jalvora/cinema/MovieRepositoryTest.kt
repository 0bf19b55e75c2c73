/*
 * Calls each MovieRepository method against MovieApiServer, which computes its answers from the
 * request and its catalog, and checks the parsed results. The last test points the repository at a
 * stopped server to see a failed call come back as a non-200 code with no data.
 */
package com.jalvora.cinema

import app.movie.repository.BaseRepository
import app.movie.repository.MovieRepository
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import movieapi.MovieApiServer
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MovieRepositoryTest {
    private val repository = MovieRepository()

    @Before
    fun setUp() = useServer()

    @Test
    fun callsTheMovieApi() = runBlocking {
        assertEquals(listOf("精选", "动作", "喜剧"), repository.movieRankCategory().data!!.columns.map { it.name })
        assertEquals(listOf("101", "103"), repository.movieRankList("2").data!!.ranks!!.map { it.strId })
        val detail = repository.movieDetailForDebug("101").data!!
        assertEquals("长夜行动", detail.movie.vodName)
        assertEquals(listOf("王强", "赵丽"), detail.movieDetail.actorArray!!.map { it.name })
        assertEquals("快乐假期", repository.movieDetail("102", "hot").data!!.movie.vodName)
        assertNotEquals(200, repository.movieDetail("999", "hot").code)
        assertEquals(listOf("movie", "tv"), repository.movieLibCategory().data!!.columns.map { it.id })
        // The server keeps movies whose type equals the last argument and whose fields match every
        // other query pair, then pages them by two; only 101 passes here.
        assertEquals(listOf("101"), repository.movieLibList(hashMapOf("vodArea" to "中国"), 1, "movie").data!!.list.map { it.id })
        // The server builds play/{mediaId}/{playId}.m3u8, so the second argument lands in the
        // folder and the first in the file name.
        assertEquals("${server.baseUrl}play/m1/p1.m3u8?quality=hd", repository.moviePlayInfo("p1", "m1", "hd").data!!.playUrl)
        assertEquals("http://v/a.m3u8?playId=p1&quality=hd", repository.analysisPlayUrl("http://v/a.m3u8", "p1", "hd", "t1").data!!.url)
        assertEquals(200, repository.report("bug", "no sound").code)
        // The server is shared for the whole run and keeps every report, so the test checks that
        // the report is contained rather than comparing the whole list.
        assertTrue(server.reports.contains("bug" to "no sound"))
    }

    @Test
    fun sendsRawCalls() = runBlocking {
        val get = Gson().fromJson(repository.jxUrlForGet("${server.baseUrl}jx", mapOf("a" to "1")).string(), Map::class.java)
        assertEquals(listOf("GET", mapOf("a" to "1")), listOf(get["method"], get["params"]))
        val post = Gson().fromJson(repository.jxUrlForPost("${server.baseUrl}jx", mapOf("b" to "2"), mapOf("Token" to "t")).string(), Map::class.java)
        assertEquals(listOf("POST", mapOf("b" to "2"), "t"), listOf(post["method"], post["params"], (post["headers"] as Map<*, *>)["Token"]))
    }

    @Test
    fun failedCallEndsAsAnotherCode() = runBlocking {
        val down = MovieApiServer().start().apply { stop() }
        BaseRepository.baseUrl = down.baseUrl
        val answer = repository.movieRankCategory()
        assertNotEquals(200, answer.code)
        assertNull(answer.data)
    }
}
