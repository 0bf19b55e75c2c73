package com.jalvora.cinema.repository

import com.google.gson.Gson
import com.jalvora.common.util.SharedPreferencesHelper

object HistoryRepository {
    /** The search keywords kept under "history" as a JSON array; null when there are none. */
    fun getHistoryList(): List<String>? =
        SharedPreferencesHelper.getInstance().getString("history")?.let { Gson().fromJson(it, Array<String>::class.java).toList() }
}
