// Stand-in for the ad service's express ad, which can't be had here: shows the banner stand-in's placeholder, widthDp wide.
package com.jalvora.ad.express

import android.app.Activity
import android.view.ViewGroup
import com.jalvora.ad.banner.BannerAd

class ExpressAd {
    private val placeholder = BannerAd()

    fun load(activity: Activity, adId: String, widthDp: Float, heightDp: Float, container: ViewGroup) =
        placeholder.show(activity, container, (widthDp * activity.resources.displayMetrics.density).toInt())

    fun destroy() = placeholder.destroy()
}
