/*
 * Shows each ranking of a rank list as a text row with its title.
 */
package com.jalvora.movie.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvora.movie.R
import com.jalvora.movie.bean.RankList

class MovieRankAdapter : BaseQuickAdapter<RankList, BaseViewHolder>(R.layout.item_text) {
    override fun convert(holder: BaseViewHolder, item: RankList) {
        holder.setText(R.id.tv_text, item.title)
    }
}
