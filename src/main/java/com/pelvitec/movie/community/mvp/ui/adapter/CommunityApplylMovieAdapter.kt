/*
 * Binds each VideoListp into an item_apply_l_movie row with a duration label, name and cover
 * image. On every bind the play-count and like views are passed false to setGone.
 */
package com.pelvitec.movie.community.mvp.ui.adapter

import android.widget.ImageView

import com.common.use.util.TimeUtils
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.content.bean.VideoListp
import com.pelvitec.movie.community.R

class CommunityApplylMovieAdapter : HLWBaseAdapter<VideoListp, HLWBaseViewHolder> ( R.layout.item_apply_l_movie ) {
    override fun convert(helper: HLWBaseViewHolder?, data: VideoListp?) {
        // The duration is multiplied by 1000 before formatting, so a value of 90 reaches
        // TimeUtils.stringForTime as 90000.
        data?.also { helper?.setText(R.id.tv_poster_video_duration, TimeUtils.stringForTime(it.duration * 1000)) }
        data?.also { helper?.setText(R.id.tv_name, it.vodName ?: "") }
        helper?.setGone(R.id.tv_play_num, false)
        helper?.setGone(R.id.tv_good, false)
        val mHImageConfig = helper?.mHImageConfig
        val videoIcon = helper?.getView<ImageView>(R.id.iv_video)
        if (videoIcon != null && mHImageConfig != null) {
            // The image is loaded only when both the view and the config are non-null, and a null
            // cover is passed as an empty string.
            mHImageConfig.loadImg(videoIcon, data?.coverImg ?: "")
        }
    }
}
