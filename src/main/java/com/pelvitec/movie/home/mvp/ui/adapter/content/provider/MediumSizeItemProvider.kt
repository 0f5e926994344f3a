/*
 * Binds one medium-size cell of the home content list for MEDIUM_SIZE_TYPE. It inflates the
 * medium-size layout and loads the PageItem's image URL into item_image. A missing payload leaves
 * the cell invisible in its slot.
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
class MediumSizeItemProvider : BaseItemProvider<MultiTypeItem, HLWBaseViewHolder>() {

    override fun layout(): Int {
        return R.layout.item_home_content_medium_size
    }

    override fun viewType(): Int {
        return HomeContentItemHelper.MEDIUM_SIZE_TYPE
    }

    override fun convert(holder: HLWBaseViewHolder, data: MultiTypeItem?, pos: Int) {
        // Making the cell invisible instead of removing it keeps its position in the row when it
        // has nothing to show.
        holder.itemView.visibility = if (data?.data == null) View.INVISIBLE else View.VISIBLE
        if (null != data) {
            (data.data as PageItem?)?.imgUrl?.also {
                // Runs only when the payload is a PageItem with a non-null imgUrl. Any other
                // payload type fails the cast.
                HImageConfig(mContext).loadAutoImgSize(holder.getView(R.id.item_image), it)
            }
        }
    }
}
