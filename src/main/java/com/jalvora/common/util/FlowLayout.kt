/*
 * Wraps keyword tags into rows. setData makes a TextView per word, onMeasure places each tag and
 * records its corner in positions, and onLayout puts the children there. The listener hears
 * clicks, the height all rows need, and whether that height exceeds the view's. onLayout depends
 * on the positions from the latest measure pass.
 */
package com.jalvora.common.util

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import dc.android.base.util.ScreenUtils

/** Lays its keyword tags out in rows that wrap; its height may be set smaller than the rows need. */
class FlowLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    interface Listener {
        fun onItemClick(result: String)

        /** The height in dp that all rows need, each time it changes. */
        fun onHeightChanged(height: Int)

        /** After each layout: whether the rows need more height than the layout has. */
        fun onLayoutFinished(overflow: Boolean)
    }

    private var listener: Listener? = null
    /**
     * The gap between tags and between rows, in pixels; it is also the base of each tag's padding.
     */
    private val gap = ScreenUtils.dpToPx(context, 6f)
    private val positions = mutableListOf<IntArray>()
    private var contentHeight = 0

    var isOverflowing = false
        private set

    fun setOnItemClickListener(listener: Listener) {
        this.listener = listener
    }

    fun setData(words: List<String>?) {
        removeAllViews()
        words?.forEach { word ->
            addView(TextView(context).apply {
                text = word
                textSize = 14f
                setTextColor(Color.parseColor("#333333"))
                setBackgroundColor(Color.parseColor("#EEEEEE"))
                setPadding(gap * 2, gap, gap * 2, gap)
                setOnClickListener { listener?.onItemClick(word) }
            })
        }
    }

    fun clear() = removeAllViews()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var x = 0
        var y = 0
        var rowHeight = 0
        positions.clear()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A child may be as wide as the row but no wider; its height is free.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED)
            // The x > 0 test keeps a too-wide tag at the start of a row instead of wrapping past
            // an empty row. For example, with width 300 and gap 12, tags 120 wide land at x 0 and
            // x 132, and the third (264 + 120 = 384) wraps to x 0 one row lower.
            if (x > 0 && x + child.measuredWidth > width) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            positions.add(intArrayOf(x, y))
            x += child.measuredWidth + gap
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // The listener hears only changes; with no tags the height stays 0, so nothing fires.
        if (y + rowHeight != contentHeight) {
            contentHeight = y + rowHeight
            listener?.onHeightChanged(ScreenUtils.pxToDp(context, contentHeight))
        }
        // resolveSize caps the height at an AT_MOST or EXACTLY limit, which is how the view can
        // end up shorter than its rows.
        setMeasuredDimension(width, resolveSize(contentHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val (x, y) = positions[i]
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
        }
        // The content height is compared with the laid-out height, so a capped view reports
        // overflow.
        isOverflowing = contentHeight > height
        listener?.onLayoutFinished(isOverflowing)
    }
}
