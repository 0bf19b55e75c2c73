/*
 * Exercises SearchActivity, with search history written to shared preferences before start and a
 * fixed word list passed in the intent. It covers the history chips and their clearing, the
 * collapsed and expanded history, the ad that AdConfig picks, and the results pager that a history
 * click opens.
 */
package com.jalvora.cinema

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.jalvora.ad.AdConfig
import com.jalvora.cinema.bean.SearchResultCategoryBean
import com.jalvora.cinema.listener.HistoryCallback
import com.jalvora.cinema.repository.HistoryRepository
import com.jalvora.cinema.view.HistorySearchFragment
import com.jalvora.cinema.view.SearchResultFragment
import com.jalvora.common.adapter.FragmentListPagerAdapter
import com.jalvora.common.util.FlowLayout
import com.jalvora.movie.bean.Column
import dc.android.base.util.ScreenUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = useServer()

    @After
    fun tearDown() {
        // AdConfig is a process-wide object, so an id set by the ad test would otherwise reach the
        // activities of later tests.
        AdConfig.adId = ""
    }

    private fun start(vararg words: String): SearchActivity {
        // commit writes synchronously, so the activity finds the words, stored as a JSON array in
        // the given order, when it is created.
        if (words.isNotEmpty()) app.getSharedPreferences("jalvora", 0).edit().putString("history", Gson().toJson(words)).commit()
        // The list extra fills rv_list, and clicking its first row reports this word, as
        // showsAndClearsTheHistory checks.
        val intent = Intent(app, SearchActivity::class.java).putStringArrayListExtra("list", arrayListOf("长街"))
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get().also { idleUntil { true } }
    }

    private fun SearchActivity.visibility(vararg ids: Int) = ids.map { findViewById<View>(it).visibility }

    private fun showResults(keyword: String): Pair<SearchActivity, ViewPager> {
        val activity = start(keyword)
        activity.findViewById<FlowLayout>(R.id.layout_history).getChildAt(0).performClick()
        // The lookup is lazy and sits after the fragment check in the condition below, so it runs
        // only once the results fragment exists; an earlier lookup would cache null.
        val pager by lazy { activity.findViewById<ViewPager>(R.id.vp_container) }
        idleUntil { activity.supportFragmentManager.fragments.any { it is SearchResultFragment } && pager.adapter != null }
        return activity to pager
    }

    @Test
    fun showsAndClearsTheHistory() {
        val activity = start("长夜", "快乐")
        val clicked = mutableListOf<String>()
        (activity.supportFragmentManager.fragments[0] as HistorySearchFragment).setCallback(object : HistoryCallback {
            override fun onItemClick(result: String) {
                clicked += result
            }
        })
        val flow = activity.findViewById<FlowLayout>(R.id.layout_history)
        assertEquals(listOf("长夜", "快乐"), texts(flow))
        flow.getChildAt(1).performClick()
        activity.findViewById<RecyclerView>(R.id.rv_list).getChildAt(0).performClick()
        assertEquals(listOf("快乐", "长街"), clicked)
        activity.findViewById<View>(R.id.clear_history).performClick()
        assertNull(HistoryRepository.getHistoryList())
        assertEquals(0, flow.childCount)
        assertEquals(listOf(View.GONE, View.GONE), activity.visibility(R.id.layout_history_container, R.id.layout_flow_layout))
    }

    @Test
    fun noHistoryHidesTheSections() {
        assertEquals(listOf(View.GONE, View.GONE), start().visibility(R.id.layout_history_container, R.id.layout_flow_layout))
    }

    @Test
    fun overflowingHistoryCollapsesOnceAndMoreExpandsIt() {
        // Thirty words overflow the history, so the flow layout starts collapsed at a fixed 38 dp
        // height.
        val activity = start(*Array(30) { "关键词$it" })
        val flow = activity.findViewById<FlowLayout>(R.id.layout_history)
        assertEquals(ScreenUtils.dpToPx(activity, 38f), flow.layoutParams.height)
        activity.findViewById<View>(R.id.img_more).performClick()
        // A new layout pass after More must keep the expanded height, so the history collapses
        // only once.
        flow.requestLayout()
        idleUntil { true }
        assertEquals(WRAP_CONTENT, flow.layoutParams.height)
        assertFalse(flow.isOverflowing)
    }

    @Test
    fun loadsTheAdOfItsType() {
        // Each call starts a new SearchActivity, which reads AdConfig when created. It returns the
        // width of the first view put into ad_container, or null when no view was added.
        fun adWidth(id: String, type: String): Int? {
            AdConfig.adId = id
            AdConfig.adType = type
            return start().findViewById<ViewGroup>(R.id.ad_container).getChildAt(0)?.layoutParams?.width
        }
        assertNotEquals(MATCH_PARENT, adWidth("a1", "ttAd"))
        assertEquals(MATCH_PARENT, adWidth("a1", "other"))
        assertNull(adWidth("", "ttAd"))
    }

    @Test
    fun keywordClickShowsItsResultsByCategory() {
        // The server serves search categories from the same catalog list as rank categories. The
        // first page lists that category's movies whose name contains the keyword, here only one.
        val (activity, pager) = showResults("长")
        assertEquals(listOf("全部", "动作", "喜剧"), texts(activity.findViewById(R.id.indicator)))
        val rows = (pager.adapter as FragmentListPagerAdapter).getItem(0).requireView() as RecyclerView
        idleUntil { rows.childCount > 0 }
        assertEquals(listOf("长夜行动"), texts(rows))
    }

    @Test
    fun categoriesSetTheTabs() {
        val (activity, pager) = showResults("快乐")
        val indicator = activity.findViewById<MagicIndicator>(R.id.indicator)
        assertTrue(indicator.navigator!!.isAdjustMode)
        val results = activity.supportFragmentManager.fragments.first { it is SearchResultFragment } as SearchResultFragment
        val adapter = pager.adapter
        // An empty category list is ignored and the pager keeps its adapter. Seven categories
        // rebuild the pager and turn adjust mode off, so the tabs scroll instead of sharing the
        // width as three do.
        results.getViewModel().getCategoryData().value = SearchResultCategoryBean(emptyList())
        assertSame(adapter, pager.adapter)
        results.getViewModel().getCategoryData().value = SearchResultCategoryBean((1..7).map { Column("$it", "c$it") })
        assertEquals(7, pager.adapter!!.count)
        assertFalse(indicator.navigator!!.isAdjustMode)
    }
}
