// Stand-in for the MagicIndicator library's navigator, which no registry here serves: a row of the
// adapter's title views, stretched to share the width in adjust mode, scrolling otherwise.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)
    fun onDeselected(index: Int, totalCount: Int)
}

/**
 * The library's CommonNavigatorAdapter also declares an abstract getIndicator that draws a
 * selection indicator under the titles; this stub has none, so no indicator is shown.
 */
abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int
    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView
}

class CommonNavigator(context: Context) : HorizontalScrollView(context) {
    var adapter: CommonNavigatorAdapter? = null
    var isAdjustMode = false
    private val titles = LinearLayout(context)

    init {
        addView(titles, LayoutParams(WRAP_CONTENT, MATCH_PARENT))
    }

    fun build() {
        titles.removeAllViews()
        isFillViewport = isAdjustMode
        val adapter = adapter ?: return
        for (i in 0 until adapter.getCount()) {
            titles.addView(adapter.getTitleView(context, i) as View,
                if (isAdjustMode) LinearLayout.LayoutParams(0, MATCH_PARENT, 1f) else LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT))
        }
    }

    fun onPageSelected(position: Int) {
        for (i in 0 until titles.childCount) {
            val title = titles.getChildAt(i) as IPagerTitleView
            if (i == position) title.onSelected(i, titles.childCount) else title.onDeselected(i, titles.childCount)
        }
        titles.getChildAt(position)?.let { smoothScrollTo(it.left, 0) }
    }
}
