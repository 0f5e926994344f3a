package com.pelvitec.movie.common.mvp.model.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.common.R
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.utils.NumberUtils
import com.pelvitec.movie.commonservice.utils.MoneyUtils

/**
 * View type 2: a short video found by a search (its cover, price, title and likes). Taps on the
 * card reach the adapter's child click listener.
 */
class ShortVideoSearchItemProvider : BaseItemProvider<MultiSearchItem, HLWBaseViewHolder>() {

    override fun viewType(): Int {
        return 2
    }

    override fun layout(): Int {
        return R.layout.item_search_result_short_video
    }

    override fun convert(holder: HLWBaseViewHolder, item: MultiSearchItem, position: Int) {
        val video = item.videoPage
        holder.setText(R.id.text_title, video.title ?: "")
        holder.setText(R.id.tv_price, if (video.price == 0) "" else MoneyUtils.getRealMoneyCorner(video.price))
        holder.setImageUrl(R.id.img_view, HImageConfig.getImgUrlOutside(video.coverAddr))
        holder.setText(R.id.text_like, NumberUtils.formatNumberToW(video.likeCount))
        holder.addOnClickListener(R.id.layout_main)
    }
}
