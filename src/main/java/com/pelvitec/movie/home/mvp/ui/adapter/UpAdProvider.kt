/*
 * Renders one ad item of view type 23 in a multi-type list: the ad's thumbnail is loaded with
 * rounded corners, and a tap posts the ad on EventBus under the tag "click_boot_ads". The item's
 * data must be a PBootADs or null, since any other type makes the cast throw ClassCastException.
 */
package com.pelvitec.movie.home.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.common.use.delayclick.HOnClickListener
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonservice.ad.bean.PBootADs
import com.pelvitec.movie.home.R
import org.simple.eventbus.EventBus

class UpAdProvider : BaseItemProvider<MultiTypeItem, BaseViewHolder>() {

    override fun layout(): Int = R.layout.item_home_up_ad

    override fun convert(viewHolder: BaseViewHolder?, model: MultiTypeItem?, position: Int) {


        val imageView = viewHolder?.getView<ImageView>(R.id.iv_item_home_up_ad)
        val config = HImageConfig(mContext)
        config.providerPlaceholderPosterHorizontal()
        val adItem = model?.data as PBootADs?
        val thumbnailUrl = adItem?.thumbnailUrl
        // Without an image view or thumbnail url no image is loaded.
        if (imageView != null && thumbnailUrl != null) {
            config.loadRounderImage(imageView, thumbnailUrl, 4)
        }

        // Set on every bind, replacing the previous listener, so a recycled view posts the ad of
        // its current item.
        imageView?.setOnClickListener(object : HOnClickListener(1000) {
            override fun onMultiClick(view: View) {
                EventBus.getDefault().post(adItem, "click_boot_ads")
            }
        })
    }

    override fun viewType(): Int = 23
}
