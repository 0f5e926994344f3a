/*
 * Binds one full-size cell of the home content list, chosen by FULL_SIZE_TYPE. It inflates the
 * full-size layout and loads the PageItem's image URL. Cells without a payload are made invisible
 * rather than removed, so they keep their space.
 */
package com.pelvitec.movie.home.mvp.ui.adapter.content.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.home.R
import com.pelvitec.movie.home.mvp.model.entity.rep.PageItem
import com.pelvitec.movie.home.mvp.ui.adapter.content.HomeContentItemHelper

@Deprecated("replace with MultiSizeItemProvider")
class FullSizeItemProvider : BaseItemProvider<MultiTypeItem, HLWBaseViewHolder>() {

    override fun layout(): Int {
        return R.layout.item_home_content_full_size
    }

    override fun viewType(): Int {
        return HomeContentItemHelper.FULL_SIZE_TYPE
    }

    override fun convert(holder: HLWBaseViewHolder, data: MultiTypeItem?, pos: Int) {
        // INVISIBLE rather than GONE, so an item with a null payload still occupies its slot.
        holder.itemView.visibility = if (data?.data == null) View.INVISIBLE else View.VISIBLE
        if (null != data) {
            (data.data as PageItem?)?.imgUrl?.also {
                // Unlike the other deprecated size providers, this one passes the card_view
                // container along with the image view and URL. The payload must be a PageItem or
                // null for the cast to succeed.
                HImageConfig(mContext).loadAutoImgSize(
                    holder.getView(
                        R.id.item_image
                    ), it, holder.getView(R.id.card_view)
                )
            }
        }
    }
}
