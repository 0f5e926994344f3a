/*
 * Binds one small-size cell of the home content list for SMALL_SIZE_TYPE. It inflates the
 * small-size layout and loads the PageItem's image URL. Cells without a payload stay invisible but
 * keep their slot.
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
class SmallSizeItemProvider : BaseItemProvider<MultiTypeItem, HLWBaseViewHolder>() {

    override fun layout(): Int {
        return R.layout.item_home_content_small_size
    }

    override fun viewType(): Int {
        return HomeContentItemHelper.SMALL_SIZE_TYPE
    }

    override fun convert(holder: HLWBaseViewHolder, data: MultiTypeItem?, pos: Int) {
        // INVISIBLE keeps the empty cell in the layout, so neighbouring cells do not shift.
        holder.itemView.visibility = if (data?.data == null) View.INVISIBLE else View.VISIBLE
        if (null != data) {
            (data.data as PageItem?)?.imgUrl?.also {
                // Nothing loads when imgUrl is null. A payload that is not a PageItem makes the
                // cast throw.
                HImageConfig(mContext).loadAutoImgSize(holder.getView(R.id.item_image), it)
            }
        }
    }
}
