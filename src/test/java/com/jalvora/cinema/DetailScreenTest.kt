/*
 * Checks the debug movie-detail screen against MovieApiServer. Each test opens the activity with
 * an id extra, waits for its view model to stop loading, and then reads texts, list sizes and
 * visibilities. The route test also proves that the ARouter path resolves to this activity and
 * carries the id.
 */
package com.jalvora.cinema

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jalvora.movie.view.MovieDetailActivityForDebug
import dc.android.bridge.net.BaseViewModel
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailScreenTest {
    @Before
    fun setUp() = useServer()

    private fun open(intent: Intent): MovieDetailActivityForDebug {
        val activity = Robolectric.buildActivity(MovieDetailActivityForDebug::class.java, intent).setup().get()
        // Waiting on loadState rather than on views means a failed load must also leave LOADING,
        // or the wait times out after ten seconds.
        idleUntil { activity.getViewModel().loadState.value != BaseViewModel.LOADING }
        return activity
    }

    private fun open(id: String) = open(Intent(RuntimeEnvironment.getApplication(), MovieDetailActivityForDebug::class.java).putExtra("id", id))

    private fun MovieDetailActivityForDebug.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MovieDetailActivityForDebug.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun showsTheMovieOfItsRoute() {
        // ARouter starts the activity from the Application that useServer set, so Robolectric only
        // records the intent. The test then builds the activity from that recorded intent.
        ARouter.getInstance().build("/movie/MovieDetailActivityForDebug").withString("id", "101").navigation()
        val activity = open(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(
            listOf("长夜行动", "中国/动作", "上映时间：2021（中国上映）", "导演：李明", "语言：普通话", "主演：王强,赵丽", "一支小队在一夜之间完成营救。"),
            listOf(R.id.tv_name, R.id.tv_type, R.id.tv_year_up, R.id.tv_director, R.id.tv_language, R.id.tv_actor, R.id.tv_detail).map { activity.text(it) })
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rv_list_actor).adapter!!.itemCount)
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount)
        assertTrue(activity.shown(R.id.tv_main_actor) && activity.shown(R.id.tv_ju_zhao))
    }

    @Test
    fun hidesTheEmptyParts() {
        val activity = open("102")
        assertEquals("快乐假期", activity.text(R.id.tv_name))
        assertEquals(listOf(false, false, false, false),
            listOf(R.id.tv_director, R.id.tv_actor, R.id.tv_main_actor, R.id.tv_ju_zhao).map { activity.shown(it) })
    }

    @Test
    fun unknownMovieLeavesTheScreen() {
        val activity = open("999")
        // Id 999 matches no catalog movie, so the server answers code 404 with no data and the
        // screen keeps its empty views.
        assertEquals("", activity.text(R.id.tv_name))
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount)
    }
}
