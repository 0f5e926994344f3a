/*
 * Binds the full-width "more" row (view type 2), which binds no data and only sends taps on
 * rl_more to the adapter's child click listener.
 */
package com.pelvitec.movie.home.mvp.ui.adapter.live.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.home.R

class MoreLiveProvider : BaseItemProvider<MultiTypeItem, HLWBaseViewHolder>() {
    override fun layout(): Int = R.layout.item_home_live_more

    override fun viewType(): Int = 2

    override fun convert(holder: HLWBaseViewHolder, item: MultiTypeItem?, position: Int) {
        holder.addOnClickListener(R.id.rl_more)

    }

}
