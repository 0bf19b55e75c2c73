// Stand-in for the ad service's banner ad, which can't be had here: shows a plain "AD" placeholder.
package com.jalvora.ad.banner

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

class BannerAd {
    private var view: TextView? = null

    fun load(activity: Activity, adId: String, container: ViewGroup) = show(activity, container, ViewGroup.LayoutParams.MATCH_PARENT)

    /** Puts the placeholder, as wide as given in px, into the container. */
    fun show(activity: Activity, container: ViewGroup, width: Int) {
        view = TextView(activity).apply {
            text = "AD"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.GRAY)
            container.addView(this, width, 120)
        }
    }

    fun destroy() {
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }
}
