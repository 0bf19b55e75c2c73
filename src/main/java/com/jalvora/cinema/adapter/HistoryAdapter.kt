/*
 * Two row adapters share one text layout, item_text: one for keyword strings and one for found
 * movies.
 */
package com.jalvora.cinema.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvora.cinema.R
import com.jalvora.movie.bean.Movie

/** A row a search keyword. */
class HistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_text, item)
    }
}

/** A row a movie found: its name. */
class SearchResultAdapter : BaseQuickAdapter<Movie, BaseViewHolder>(R.layout.item_text) {
    /**
     * Only vodName is shown; the movie's other fields stay off the row.
     */
    override fun convert(holder: BaseViewHolder, item: Movie) {
        holder.setText(R.id.tv_text, item.vodName)
    }
}
