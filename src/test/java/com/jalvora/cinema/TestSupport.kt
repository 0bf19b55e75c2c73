package com.jalvora.cinema

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.movie.repository.BaseRepository
import movieapi.MovieApiServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stand-in server, started once. */
val server: MovieApiServer by lazy { MovieApiServer().start() }

/**
 * Points the app at the stand-in server, and ARouter at this test's Application: ARouter keeps the one of
 * its first init, a process's only one outside tests.
 */
fun useServer() {
    BaseRepository.baseUrl = server.baseUrl
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
}

/** Runs the main looper until the condition holds, for at most ten seconds. */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** The texts of the text views under a view, in order. */
fun texts(view: View?): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
