/*
 * Binds a live-room card (view type 1) from a LiveItem: it shows or hides the info block, picks
 * and loads a cover image, and fills in name, title and popularity. Taps on the image go to the
 * adapter's child click listener.
 */
package com.pelvitec.movie.home.mvp.ui.adapter.live.provider

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.live.bean.LiveItem
import com.pelvitec.movie.home.R
import com.pelvitec.movie.home.mvp.ui.utils.PlayerTransform

class LiveProvider : BaseItemProvider<MultiTypeItem, HLWBaseViewHolder>() {

    override fun layout(): Int = R.layout.item_home_live_content

    override fun viewType(): Int = 1

    override fun convert(viewHolder: HLWBaseViewHolder, model: MultiTypeItem?, position: Int) {
        val imageView = viewHolder.getView<ImageView>(R.id.iv_item_live)
        viewHolder.addOnClickListener(R.id.iv_item_live)
        //图片加载预设
        HImageConfig(mContext).apply {
            // A null payload hides the info block but keeps its space, and nothing below is
            // rebound.
            if(model?.data!=null){
                viewHolder.getView<View>(R.id.ll_live).visibility = View.VISIBLE
            }else{
                viewHolder.getView<View>(R.id.ll_live).visibility = View.INVISIBLE
            }
             (model?.data as LiveItem?)?.let {
                 var image: String? = null
                 // The cover URL is used when it is non-empty; otherwise the avatar is used, and
                 // if that is also null the image is cleared.
                 if (!it.liveCoverUrl.isNullOrEmpty()) image = it.liveCoverUrl
                 else image = it.avatar
                 if (image != null) {
                     // A path that does not start with http gets the channel's download domain in
                     // front, so /c/1.jpg becomes that domain followed by /c/1.jpg; https URLs
                     // pass through unchanged.
                     if (!image.startsWith("http")) image = ChannelInfoMgr.getChannelInfo().liveDownloadDomain + image
                     this.providerPlaceholderPosterVertical()
                     //加载图片
                     this.loadAutoImgSize(imageView, PlayerTransform.checkLiveUrl(image))
                 } else imageView.setImageDrawable(null)
                viewHolder.getView<TextView>(R.id.tv_item_name).text = it.nickname
                 viewHolder.getView<TextView>(R.id.tv_item_title).text = it.topic
                 viewHolder.getView<TextView>(R.id.tv_count_num).text = it.popularity
            }
        }

    }
}
