/*
 * Builds the tab titles of a MagicIndicator navigator: one TextView per name, restyled by the
 * navigator's select and deselect calls, with a click moving the ViewPager to that page.
 */
package com.jalvora.common.adapter

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.IPagerTitleView

/** A tab a name: its text in the normal or the selected colour and size; a click selects its page. */
open class RankTabNavigatorAdapter(
    private val pager: ViewPager,
    private val names: List<String>,
    private val colorNormal: Int,
    private val colorSelected: Int,
    private val sizeNormal: Float,
    private val sizeSelected: Float
) : CommonNavigatorAdapter() {
    override fun getCount() = names.size

    /**
     * The anonymous type is both the TextView and the IPagerTitleView, so the apply block can call
     * show.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        object : TextView(context), IPagerTitleView {
            override fun onSelected(index: Int, totalCount: Int) = show(colorSelected, sizeSelected)

            override fun onDeselected(index: Int, totalCount: Int) = show(colorNormal, sizeNormal)

            fun show(color: Int, size: Float) {
                setTextColor(color)
                // The textSize setter takes sp, so a size such as TabDimens' 15f follows the
                // user's font scale.
                textSize = size
            }
        }.apply {
            text = names[index]
            gravity = Gravity.CENTER
            // The padding is 24 raw pixels, not dp.
            setPadding(24, 0, 24, 0)
            // Each tab starts in the normal style until the navigator selects it.
            show(colorNormal, sizeNormal)
            setOnClickListener { pager.currentItem = index }
        }
}
