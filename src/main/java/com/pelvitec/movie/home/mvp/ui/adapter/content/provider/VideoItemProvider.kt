/*
 * Binds a video cell of NEWER_TYPE from a ModuleVod payload. It sets the name and duration texts
 * and loads the horizontal-large poster as a rounded image after setting a placeholder. A label
 * image is shown only when horizontalPath is non-empty. Tapping the poster posts two tagged events
 * on the shared EventBus.
 */
package com.pelvitec.movie.home.mvp.ui.adapter.content.provider

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.home.R
import com.pelvitec.movie.home.mvp.model.entity.rep.ModuleVod
import com.pelvitec.movie.home.mvp.ui.adapter.content.HomeContentItemHelper
import org.simple.eventbus.EventBus

class VideoItemProvider : BaseItemProvider<MultiTypeItem, HLWBaseViewHolder>() {

    override fun layout(): Int {
        return R.layout.item_home_newer
    }

    override fun viewType(): Int {
        return HomeContentItemHelper.NEWER_TYPE
    }

    override fun convert(holder: HLWBaseViewHolder, data: MultiTypeItem?, pos: Int) {
        holder.itemView.visibility = if (data?.data == null) View.INVISIBLE else View.VISIBLE
        if (null != data) {
            (data.data as ModuleVod?)?.also {model->
                model.name?.also { holder.setText(R.id.tv_home_newer_container,it) }
                model.getDuration_2()?.also { holder.setText(R.id.tv_home_video_duration,it) }
                // The same config, with its placeholder already set, is reused below for the label
                // image.
                val config = HImageConfig(mContext).apply {
                    providerPlaceholderPosterVertical()
                    model.vodImgRs?.horizontalLarge?.also { loadRounderImage(
                        holder.getView(
                            R.id.iv_home_newer_container
                        ), it, 4) }
                }
                var label = model.vodImgRs?.horizontalPath
                // Both branches set iv_label, so a recycled holder that showed a label is reset.
                if (label != null && label.isNotEmpty()) {
                    holder.setGone(R.id.iv_label,true)
                    config.loadImg(holder.getView(R.id.iv_label),label)
                } else {
                    holder.setGone(R.id.iv_label,false)
                }
                // Each bind replaces the poster's listener, so a recycled view opens the video
                // currently bound to it.
                holder.getView<View>(R.id.iv_home_newer_container).setOnClickListener { openVideoPlay(model.id) }
            }

        }
    }

    private fun openVideoPlay(videoId: Int?) {
        Log.e("openVideoPlay","videoId,"+videoId)
        // "search_result" is posted before "entry_play". The second event carries the video id,
        // which may be null.
        EventBus.getDefault().post(true, "search_result");
        EventBus.getDefault().post(videoId, "entry_play");
    }
}
