/*
 * Binds a section title row under view type NEWER_TYPE + 1. convert writes the PageItem name into
 * the title text and sets its top margin from the adapter position.
 */
package com.pelvitec.movie.home.mvp.ui.adapter.content.provider

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.home.R
import com.pelvitec.movie.home.mvp.model.entity.rep.PageItem
import com.pelvitec.movie.home.mvp.ui.adapter.content.HomeContentItemHelper

class VideoTitleItemProvider : BaseItemProvider<MultiTypeItem, HLWBaseViewHolder>() {

    override fun layout(): Int {
        return R.layout.item_home_title
    }

    override fun viewType(): Int {
        // This gives 7, one past the last HomeContentItemHelper constant, so it does not clash
        // with the size or video types.
        return HomeContentItemHelper.NEWER_TYPE+1
    }

    override fun convert(holder: HLWBaseViewHolder, data: MultiTypeItem?, position: Int) {
        holder.itemView.visibility = if (data?.data == null) View.INVISIBLE else View.VISIBLE
        if (null != data) {
            (data.data as PageItem?)?.name?.also {
                val tv = holder.getView<TextView>(R.id.tv_home_tab_channel)
                // The cast holds only when the text view is the item's root inside a RecyclerView
                // that uses a GridLayoutManager.
                val layoutParams = tv.layoutParams as GridLayoutManager.LayoutParams
                // The first item gets an 8dp top margin and every other item gets 0. Setting both
                // cases stops a recycled holder from keeping the wrong spacing.
                if (position==0){
                    layoutParams.setMargins(layoutParams.leftMargin,
                        DeviceUtils.dpToPixel(mContext,8f).toInt(),layoutParams.rightMargin,layoutParams.bottomMargin)
                } else {
                    layoutParams.setMargins(layoutParams.leftMargin,
                        0,layoutParams.rightMargin,layoutParams.bottomMargin)
                }
                tv.text = it
            }

        }
    }
}
