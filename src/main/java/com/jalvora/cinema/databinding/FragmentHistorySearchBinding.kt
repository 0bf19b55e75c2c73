/*
 * Binds the search history screen. bind wraps an inflated LinearLayout root and looks up each
 * child view by id once, so callers reach the views as fields.
 */
package com.jalvora.cinema.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalvora.cinema.R
import com.jalvora.common.util.FlowLayout

/** The binding of fragment_history_search, written as view binding would generate it. */
class FragmentHistorySearchBinding private constructor(private val root: LinearLayout) : ViewBinding {
    val layoutHistoryContainer: View = root.findViewById(R.id.layout_history_container)
    val clearHistory: View = root.findViewById(R.id.clear_history)
    val layoutFlowLayout: View = root.findViewById(R.id.layout_flow_layout)
    /**
     * The FlowLayout that lays out the history keyword tags.
     */
    val layoutHistory: FlowLayout = root.findViewById(R.id.layout_history)
    val imgMore: ImageView = root.findViewById(R.id.img_more)
    val rvList: RecyclerView = root.findViewById(R.id.rv_list)
    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    override fun getRoot() = root

    companion object {
        /**
         * Inflates fragment_history_search and binds the view that inflate returns.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.fragment_history_search, parent, attachToParent))

        /**
         * Casts the view to LinearLayout, so a root of another type throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = FragmentHistorySearchBinding(view as LinearLayout)
    }
}
