/*
 * Binds each TagDto to a rounded tag label. The label gets a "#" prefix unless the name already
 * starts with "$", so "drama" shows as "#drama" and "$vip" stays as it is. The label is also
 * registered for child clicks, so the adapter's child-click listener receives its taps.
 */
package com.pelvitec.movie.community.mvp.ui.adapter

import com.flyco.roundview.RoundTextView
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.community.bean.rep.TagDto
import com.pelvitec.movie.community.R

class CommunityItemTagAdapter : HLWBaseAdapter<TagDto, HLWBaseViewHolder>(R.layout.item_community_content_tag) {
    private var tagCanClick = true
    override fun convert(holder: HLWBaseViewHolder?, model: TagDto) {
        holder?.run {
            getView<RoundTextView>(R.id.rtv_tag)?.run {
                text= model.tagName.run {
                    if(!this.startsWith("$")){
                        "#"+this
                    }else{
                        this
                    }
                }
                addOnClickListener(R.id.rtv_tag)
            }
        }
    }


    fun setTagCanClick(tagCanClick: Boolean) {
        this.tagCanClick = tagCanClick
    }
}
