/*
 * Starts MainActivity against the server that useServer sets and waits until the pager has an
 * adapter and the first page shows rows. It then prints the tab titles and the row texts. It
 * asserts nothing, so it fails only on a ten-second timeout or a failed cast.
 */
package com.jalvora.cinema

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalvora.common.adapter.FragmentListPagerAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's start (README): the launcher activity against the stand-in server; prints what it shows. */
@RunWith(RobolectricTestRunner::class)
class AppExample {
    @Test
    fun start() {
        useServer()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.vp_container)
        idleUntil { pager.adapter != null }
        println("tabs: " + texts(activity.findViewById(R.id.indicator)))
        // The first page's root view is taken to be the RecyclerView of rank rows.
        val rows = (pager.adapter as FragmentListPagerAdapter).getItem(0).requireView() as RecyclerView
        idleUntil { rows.childCount > 0 }
        println("rows: " + texts(rows))
    }
}
