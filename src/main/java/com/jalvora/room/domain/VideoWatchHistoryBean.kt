package com.jalvora.room.domain

/** One row of the watch history; a number of 0 lets the database pick a new key. */
data class VideoWatchHistoryBean(
    val number: Long,
    val coverUrl: String?,
    val title: String?,
    val type: String?,
    val movieId: String?,
    val vid: String?,
    val currentLength: Int,
    val totalLength: Int,
    val vidTitle: String?,
    val currentTime: Long,
    val isSelect: Boolean
)
