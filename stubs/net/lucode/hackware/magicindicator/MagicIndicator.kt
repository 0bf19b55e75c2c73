// Stand-in for the MagicIndicator library, which no registry here serves: a small working tab strip
// that shows its navigator and follows the pager it is bound to.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MagicIndicator(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var navigator: CommonNavigator? = null
        set(value) {
            field = value
            removeAllViews()
            value?.let { addView(it); it.build() }
        }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }
}

object ViewPagerHelper {
    /** Keeps the selected tab on the pager's page; a tab click moves the pager through its adapter. */
    @JvmStatic
    fun bind(indicator: MagicIndicator, viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = indicator.onPageSelected(position)
        })
        indicator.onPageSelected(viewPager.currentItem)
    }
}
