/*
 * Checks the Room watch-history DAO on a database built for the test with main-thread queries
 * allowed. It covers insert, find, update and delete, and shows that each write matches rows by
 * their number alone.
 */
package com.jalvora.cinema

import androidx.room.Room
import com.jalvora.room.MovieDatabase
import com.jalvora.room.domain.VideoWatchHistoryBean
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WatchHistoryTest {
    private val dao = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MovieDatabase::class.java, "history.db")
        .allowMainThreadQueries().build().videoWatchHistoryDao()

    private fun bean(number: Long, movieId: String) = VideoWatchHistoryBean(number, "c", "t", "movie", movieId, "v", 1, 9, "vt", 5, false)

    @Test
    fun keepsWatchHistory() {
        dao.insert(bean(0, "101"))
        dao.insert(bean(0, "102"))
        // The order of findAll is not checked, so the ids are sorted. Both rows inserted with
        // number 0 survive, so 0 is not kept as their number.
        assertEquals(listOf("101", "102"), dao.findAll().mapNotNull { it.movieId }.sorted())
        val first = dao.findByMovieId("101")!!
        dao.update(first.copy(currentTime = 50, isSelect = true))
        assertEquals(first.copy(currentTime = 50, isSelect = true), dao.findByMovieId("101"))
        dao.delete(first)
        assertNull(dao.findByMovieId("101"))
        assertEquals(listOf("102"), dao.findAll().map { it.movieId })
    }

    @Test
    fun writesOnlyTheRowOfItsNumber() {
        dao.insert(bean(0, "101"))
        val number = dao.findAll()[0].number
        // Inserting with an existing number replaces that row, while update and delete with an
        // unknown number change nothing, whatever the other fields hold.
        dao.insert(bean(number, "103"))
        assertNull(dao.findByMovieId("101"))
        dao.update(bean(number + 1, "104"))
        dao.delete(bean(number + 1, "103"))
        assertEquals(listOf(bean(number, "103")), dao.findAll())
    }
}
