// Stand-in for the ad service's settings, which can't be had here: no ad id unless one is set.
package com.jalvora.ad

object AdConfig {
    var adId = ""
    var adType = ""
}
