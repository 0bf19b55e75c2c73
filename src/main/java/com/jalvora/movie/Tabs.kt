/*
 * Shared tab styles: colours as ARGB ints and sizes in sp for TextView.textSize.
 */
package com.jalvora.movie

import android.graphics.Color

object TabColors {
    val textNormal = Color.parseColor("#666666")
    val textSelected = Color.parseColor("#E53935")
}

object TabDimens {
    const val textSizeNormal = 15f
    const val textSizeSelected = 18f
}
