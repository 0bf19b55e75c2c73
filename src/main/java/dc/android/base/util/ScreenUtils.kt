/*
 * Converts between dp and pixels using the display density, rounding by adding 0.5 before
 * truncating; for example, 6dp at density 2.625 is 15.75 + 0.5, giving 16.
 */
package dc.android.base.util

import android.content.Context

object ScreenUtils {
    @JvmStatic
    fun pxToDp(context: Context, px: Int) = (px / context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Float) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context) = context.resources.displayMetrics.widthPixels
}
