package com.pelvitec.movie.common.mvp.model.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.common.R
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder

/**
 * View type 3: a creator found by a search (avatar and nickname). Taps on the row reach the
 * adapter's child click listener.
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
        holder.addOnClickListener(R.id.ll_user_info)
    }
}
