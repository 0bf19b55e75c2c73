/*
 * Binds fragment_movie_rank, whose root is itself the RecyclerView, so getRoot and rvList return
 * the same view.
 */
package com.jalvora.movie.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalvora.movie.R

/** The binding of fragment_movie_rank, written as view binding would generate it. */
class FragmentMovieRankBinding(val rvList: RecyclerView) : ViewBinding {
    override fun getRoot() = rvList

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.fragment_movie_rank, parent, attachToParent))

        /**
         * The cast throws ClassCastException if the layout's root is not a RecyclerView.
         */
        @JvmStatic
        fun bind(view: View) = FragmentMovieRankBinding(view as RecyclerView)
    }
}
