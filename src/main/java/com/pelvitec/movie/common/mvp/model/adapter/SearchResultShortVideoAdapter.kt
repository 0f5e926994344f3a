/*
 * Deprecated adapter for short-video search results. It binds title, price, cover and like count,
 * and registers a child click on the whole row. Under a grid layout it sets margins that alternate
 * with the parity of each item's position after the headers.
 */
package com.pelvitec.movie.common.mvp.model.adapter

import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.R
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.utils.NumberUtils
import com.pelvitec.movie.commonservice.content.bean.LVideoPage
import com.pelvitec.movie.commonservice.utils.MoneyUtils

@Deprecated("已经合并 MultiSearchResultAdapter")
class SearchResultShortVideoAdapter : HLWBaseAdapter<LVideoPage, HLWBaseViewHolder>(R.layout.item_search_result_short_video) {

    /**
     * 网格布局下按奇偶列设置间距
     */
    override fun onBindViewHolder(holder: HLWBaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Subtracting the header count gives a data position. With one header, adapter position 3
        // becomes pos 2, which gets the even margins. A header row gives pos -1, and -1 % 2 is -1
        // in Kotlin, so neither branch changes its margins.
        val pos = position - headerLayoutCount
        if (recyclerView.layoutManager is GridLayoutManager) {
            val params  = holder.itemView.layoutParams as RecyclerView.LayoutParams
            when (pos % 2) {
                // Even positions get a 1dp right margin and a 1dp bottom margin; odd positions get
                // only the 1dp bottom margin, which leaves 1dp gaps between columns and rows.
                0 -> params.setMargins(0, 0, DeviceUtils.dpToPixel(mContext, 1f).toInt(),
                        DeviceUtils.dpToPixel(mContext, 1f).toInt())
                1 -> params.setMargins(0, 0, 0, DeviceUtils.dpToPixel(mContext, 1f).toInt())
            }
        }
    }

    override fun convert(holder: HLWBaseViewHolder?, item: LVideoPage?) {

        val v = holder?.getView<ImageView>(R.id.img_view)

        holder?.setText(R.id.text_title, item?.title)

        // A price of 0 shows empty text; any other price is formatted by
        // MoneyUtils.getRealMoneyCorner.
        if (item?.price == 0) {
            holder?.setText(R.id.tv_price, "")
        } else {
            holder?.setText(R.id.tv_price, MoneyUtils.getRealMoneyCorner(item!!.price))
        }



        // The cover address goes through HImageConfig.getImgUrlOutside before it is loaded.
        holder?.setImageUrl(v,HImageConfig.getImgUrlOutside(item?.coverAddr))

        holder?.setText(R.id.text_like,NumberUtils.formatNumberToW(item?.likeCount!!))

        // Taps on layout_main go to the adapter's item-child click listener.
        holder?.addOnClickListener(R.id.layout_main)
    }
}
