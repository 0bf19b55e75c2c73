/*
 * Binds fragment_movie_rank_nav: a LinearLayout root holding the MagicIndicator tabs and the
 * ViewPager. The search results reuse it through a type alias.
 */
package com.jalvora.movie.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewbinding.ViewBinding
import com.jalvora.movie.R
import net.lucode.hackware.magicindicator.MagicIndicator

/** The binding of fragment_movie_rank_nav, written as view binding would generate it. */
class FragmentMovieRankNavBinding(private val root: LinearLayout, val indicator: MagicIndicator, val vpContainer: ViewPager) :
    ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.fragment_movie_rank_nav, parent, attachToParent))

        /**
         * The child views are found by id once, when bind runs; a root that is not a LinearLayout
         * throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = FragmentMovieRankNavBinding(view as LinearLayout, view.findViewById(R.id.indicator), view.findViewById(R.id.vp_container))
    }
}
