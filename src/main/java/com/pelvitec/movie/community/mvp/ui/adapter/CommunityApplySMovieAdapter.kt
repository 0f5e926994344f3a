/*
 * Binds each VideoListp into an item_apply_s_movie row, showing its name and cover image.
 */
package com.pelvitec.movie.community.mvp.ui.adapter

import android.widget.ImageView

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.content.bean.VideoListp
import com.pelvitec.movie.community.R

class CommunityApplySMovieAdapter : HLWBaseAdapter<VideoListp, HLWBaseViewHolder>(R.layout.item_apply_s_movie) {
    override fun convert(helper: HLWBaseViewHolder?, data: VideoListp?) {
        // A null name is shown as empty text.
        data?.also { helper?.setText(R.id.tv_name, it.vodName ?: "") }
        val mHImageConfig = helper?.mHImageConfig
        val videoIcon = helper?.getView<ImageView>(R.id.iv_video)
        // The image is loaded only when both the view and the holder's image config exist, and a
        // null cover is passed as an empty string.
        if (videoIcon != null && mHImageConfig != null) {
            mHImageConfig.loadImg(videoIcon, data?.coverImg ?: "")
        }
    }


}
