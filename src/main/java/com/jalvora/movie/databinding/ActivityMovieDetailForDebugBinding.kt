/*
 * Binds the debug detail screen to typed fields: bind casts the root to LinearLayout and finds
 * every view once by id. There is no inflate, so the caller inflates the layout and passes the
 * root to bind.
 */
package com.jalvora.movie.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalvora.movie.R

/** The binding of activity_movie_detail_for_debug, written as view binding would generate it. */
class ActivityMovieDetailForDebugBinding private constructor(private val root: LinearLayout) : ViewBinding {
    val layoutTopBar: View = root.findViewById(R.id.layout_top_bar)
    val imgCover: ImageView = root.findViewById(R.id.img_cover)
    val tvName: TextView = root.findViewById(R.id.tv_name)
    val tvType: TextView = root.findViewById(R.id.tv_type)
    val tvYearUp: TextView = root.findViewById(R.id.tv_year_up)
    val tvDirector: TextView = root.findViewById(R.id.tv_director)
    val tvLanguage: TextView = root.findViewById(R.id.tv_language)
    val tvActor: TextView = root.findViewById(R.id.tv_actor)
    val tvDetail: TextView = root.findViewById(R.id.tv_detail)
    val tvMainActor: TextView = root.findViewById(R.id.tv_main_actor)
    /**
     * rvListActor and rvList are separate lists, and each needs its own adapter and layout
     * manager.
     */
    val rvListActor: RecyclerView = root.findViewById(R.id.rv_list_actor)
    val tvJuZhao: TextView = root.findViewById(R.id.tv_ju_zhao)
    val rvList: RecyclerView = root.findViewById(R.id.rv_list)

    override fun getRoot() = root

    companion object {
        /**
         * A root other than a LinearLayout throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = ActivityMovieDetailForDebugBinding(view as LinearLayout)
    }
}
