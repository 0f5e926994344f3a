/*
 * Binds each activity area to a tag row, showing its title and loading its image with the avatar
 * placeholder. It registers the image as a clickable child, so taps on it reach the owner's
 * child-click handling.
 */
package com.pelvitec.movie.community.mvp.ui.adapter

import android.widget.ImageView
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.model.entity.rep.CmtActivityArea

/**
 * description： 社区标签列表Adapter
 */
class CommunityTagAdapter() :
    HLWBaseAdapter<CmtActivityArea, HLWBaseViewHolder>(R.layout.item_community_tag) {
    override fun convert(holder: HLWBaseViewHolder?, model: CmtActivityArea) {
        holder?.setText(R.id.tv_tag_name, model.title)
        holder?.getView<ImageView>(R.id.iv_image_tag)?.let {
            val config = HImageConfig(it.context)
            config.providerPlaceholderAvatar()
            config.loadImg(it, model.imgUrl, true)
        }
        // Only the image is registered, so taps on the title text produce no child click from this
        // binding.
        holder?.addOnClickListener(R.id.iv_image_tag)
    }
}
