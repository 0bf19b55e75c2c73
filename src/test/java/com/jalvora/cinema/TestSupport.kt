package com.jalvora.cinema

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.movie.repository.BaseRepository
import movieapi.MovieApiServer
import org.robolectric.Shadows.shadowOf

/** The stand-in server, started once; the app's base url points at it. */
val server: MovieApiServer by lazy { MovieApiServer().start() }

fun useServer() {
    BaseRepository.baseUrl = server.baseUrl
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
