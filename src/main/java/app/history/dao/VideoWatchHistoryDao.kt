/*
 * Declares the watch-history operations on VideoWatchHistoryBean rows; MovieDatabase_Impl hands
 * out the implementation.
 */
package app.history.dao

import com.jalvora.room.domain.VideoWatchHistoryBean

interface VideoWatchHistoryDao {
    fun insert(videoWatchHistoryBean: VideoWatchHistoryBean)
    fun delete(bean: VideoWatchHistoryBean)
    fun update(bean: VideoWatchHistoryBean)
    fun findAll(): List<VideoWatchHistoryBean>
    fun findByMovieId(id: String?): VideoWatchHistoryBean?
}
