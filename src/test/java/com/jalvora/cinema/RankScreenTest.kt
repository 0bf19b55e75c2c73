/*
 * Drives MainActivity's rank screen against MovieApiServer. It checks one tab and page per
 * category, the rank rows on the first page, row clicks that open the detail screen or not, and an
 * empty rank result that leaves the shown rows alone.
 */
package com.jalvora.cinema

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalvora.common.adapter.FragmentListPagerAdapter
import com.jalvora.movie.bean.MovieRankBean
import com.jalvora.movie.view.MovieDetailActivityForDebug
import com.jalvora.movie.view.MovieRankListFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RankScreenTest {
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val pager by lazy { activity.findViewById<ViewPager>(R.id.vp_container) }

    @Before
    fun setUp() = useServer()

    private fun firstPage(): Pair<MovieRankListFragment, RecyclerView> {
        idleUntil { pager.adapter != null }
        val page = (pager.adapter as FragmentListPagerAdapter).getItem(0) as MovieRankListFragment
        val rows = page.requireView() as RecyclerView
        idleUntil { rows.childCount == 2 }
        return page to rows
    }

    @Test
    fun showsATabAndPageForEachCategory() {
        idleUntil { pager.adapter != null }
        assertEquals(3, pager.adapter!!.count)
        val indicator = activity.findViewById<MagicIndicator>(R.id.indicator)
        // The first tab's label differs from the first category name that the repository test
        // reads, so the screen must set that title itself.
        assertEquals(listOf("全部", "动作", "喜剧"), texts(indicator))
        (indicator.navigator!!.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        // The navigator's first child is the row of title views, so the click above hits the third
        // title.
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun rowClickOpensTheDetailOfItsWay() {
        val rows = firstPage().second
        assertEquals(listOf("长夜行动", "快乐假期"), texts(rows))
        rows.getChildAt(0).performClick()
        // idleUntil with true runs the main looper once, so work posted by the click finishes
        // before the check.
        idleUntil { true }
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MovieDetailActivityForDebug::class.java.name, started.component!!.className)
        assertEquals("101", started.getStringExtra("id"))
        rows.getChildAt(1).performClick()
        idleUntil { true }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun emptyRankListKeepsTheRows() {
        val (page, rows) = firstPage()
        page.getViewModel().getRankLiveData().value = MovieRankBean(emptyList())
        idleUntil { true }
        assertEquals(listOf("长夜行动", "快乐假期"), texts(rows))
    }
}
