package com.jalvora.common.adapter

import androidx.viewpager.widget.ViewPager
import com.jalvora.movie.TabColors
import com.jalvora.movie.TabDimens

/** The tabs of a pager in the app's tab colours, one size. */
class IndicatorAdapter(pager: ViewPager, names: List<String>) : RankTabNavigatorAdapter(
    pager, names, TabColors.textNormal, TabColors.textSelected, TabDimens.textSizeNormal, TabDimens.textSizeNormal
)
