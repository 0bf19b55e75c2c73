/*
 * Row adapters for a movie's detail, showing actors by name and photos by url; each setData
 * replaces the whole list.
 */
package com.jalvora.movie.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvora.movie.R
import com.jalvora.movie.bean.Actor
import dc.android.tools.utils.ImageLoader

/** A row an actor: the actor's name. */
class ActorAdapter : BaseQuickAdapter<Actor, BaseViewHolder>(R.layout.item_text) {
    /**
     * setList takes a null list and shows it as empty.
     */
    fun setData(actors: List<Actor>?) = setList(actors)

    override fun convert(holder: BaseViewHolder, item: Actor) {
        holder.setText(R.id.tv_text, item.name)
    }
}

/** A row a photo url: the image. */
class PhotoAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo) {
    fun setData(photos: List<String>?) = setList(photos)

    override fun convert(holder: BaseViewHolder, item: String) {
        // ImageLoader fetches the url into the row's img_photo.
        ImageLoader.load(context, item, holder.getView(R.id.img_photo))
    }
}
