/*
 * Hosts a search flow: HistorySearchFragment shows the keywords passed in, and choosing one swaps
 * in SearchResultFragment for that keyword. The activity is the history fragment's
 * HistoryCallback.
 */
package com.jalvora.cinema

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalvora.cinema.listener.HistoryCallback
import com.jalvora.cinema.view.HistorySearchFragment
import com.jalvora.cinema.view.SearchResultFragment

/** Shows the search history (keywords of the extra "list" in its list); a click shows the results of that keyword. */
class SearchActivity : FragmentActivity(), HistoryCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, when the fragment manager restores the history fragment along
        // with its arguments.
        if (savedInstanceState == null) {
            val history = HistorySearchFragment()
            history.arguments = Bundle().apply { putStringArrayList("list", intent.getStringArrayListExtra("list")) }
            supportFragmentManager.beginTransaction().add(android.R.id.content, history).commit()
        }
    }

    /**
     * Runs for restored fragments too, so the callback is set again after a recreation.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is HistorySearchFragment) fragment.setCallback(this)
    }

    override fun onItemClick(result: String) {
        val results = SearchResultFragment()
        results.setKeyWord(result)
        // The transaction goes on the back stack, so Back returns to the history list.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, results).addToBackStack(null).commit()
    }
}
