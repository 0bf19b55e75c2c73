/*
 * Lets the history screen's host, SearchActivity, act on a chosen keyword.
 */
package com.jalvora.cinema.listener

interface HistoryCallback {
    fun onItemClick(result: String)
}
