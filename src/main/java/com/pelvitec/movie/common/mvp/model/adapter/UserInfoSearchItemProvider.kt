package com.pelvitec.movie.common.mvp.model.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.common.R
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder

/**
 * View type 3: a creator found by a search (avatar, nickname, fans, followed or not). Taps on the
 * user (ll_user) and on follow (fl_attention) reach the adapter's child click listener.
 */
class UserInfoSearchItemProvider : BaseItemProvider<MultiSearchItem, HLWBaseViewHolder>() {

    override fun viewType(): Int {
        return 3
    }

    override fun layout(): Int {
        return R.layout.item_search_result_user
    }

    override fun convert(holder: HLWBaseViewHolder, item: MultiSearchItem, position: Int) {
        val user = item.userInfo
        holder.setImageUrl(R.id.iv_user_avatar, HImageConfig.getImgUrlOutside(user.avatarUrl))
        holder.setText(R.id.tv_user_name, user.nickName ?: "")
        val context = holder.itemView.context
        holder.setText(R.id.tv_user_fans, context.getString(R.string.svideo_rank_fans, user.fansCount.toString()))
        holder.setText(R.id.tv_attention, context.getString(if (user.relation == 1) R.string.common_followed else R.string.common_attention))
        holder.addOnClickListener(R.id.ll_user, R.id.fl_attention)
    }
}
