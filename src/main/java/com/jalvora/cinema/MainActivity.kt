/*
 * Puts MovieRankCategoryFragment into the content view as the first screen.
 */
package com.jalvora.cinema

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvora.movie.view.MovieRankCategoryFragment

/** The launcher: the rank screen. */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the fragment manager; adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, MovieRankCategoryFragment()).commit()
        }
    }
}
