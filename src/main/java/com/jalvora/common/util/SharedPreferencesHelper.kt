/*
 * Wraps the "jalvora" preferences file in one shared instance, which init must set before
 * getInstance is called.
 */
package com.jalvora.common.util

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences; the Application sets it up with init. */
class SharedPreferencesHelper private constructor(private val preferences: SharedPreferences) {
    fun getString(key: String): String? = preferences.getString(key, null)

    /**
     * apply changes the in-memory value at once and writes it to disk in the background.
     */
    fun remove(key: String) = preferences.edit().remove(key).apply()

    companion object {
        // Reading it before init throws UninitializedPropertyAccessException.
        private lateinit var instance: SharedPreferencesHelper

        @JvmStatic
        fun init(context: Context) {
            instance = SharedPreferencesHelper(context.getSharedPreferences("jalvora", Context.MODE_PRIVATE))
        }

        @JvmStatic
        fun getInstance() = instance
    }
}
