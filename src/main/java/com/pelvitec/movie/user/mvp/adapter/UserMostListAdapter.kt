/*
 * An HLWBaseAdapter for ranking rows. setRankType picks which value convert shows, and convert
 * numbers each row from its position.
 */
package com.pelvitec.movie.user.mvp.adapter

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.user.bean.CreatorRankInfop
import com.pelvitec.movie.user.R

/**
 * The creators' ranking below the top three: place (from 4), avatar, name and the value of the
 * ranking's type.
 */
class UserMostListAdapter : HLWBaseAdapter<CreatorRankInfop, HLWBaseViewHolder>(R.layout.item_user_most_list) {
    /**
     * This default holds until setRankType is called, and rows already bound are not refreshed by
     * that call.
     */
    private var rankType: String = "MAKE_MONEY"

    fun setRankType(rankType: String) {
        this.rankType = rankType
    }

    override fun convert(holder: HLWBaseViewHolder?, item: CreatorRankInfop?) {
        if (holder == null || item == null) return
        // Subtracting the header count and adding 4 makes the first data row read 4, e.g. with one
        // header, layout position 1 gives 1 - 1 + 4 = 4.
        holder.setText(R.id.tv_rank, (holder.layoutPosition - headerLayoutCount + 4).toString())
        holder.setImageUrl(R.id.iv_avatar, item.avatarPath ?: "")
        holder.setText(R.id.tv_name, item.nickname ?: "")
        // The shown value depends on rankType, so the same item reads differently under another
        // ranking type.
        holder.setText(R.id.tv_value, item.getTypeValue(rankType).toString())
    }
}
