/*
 * Binds an uploaded-video item of view type 21 into a VideoPlayerView and wires up its controls.
 * Poster, follow and share are registered with the view holder as child click targets; avatar and
 * name open the user page; comment and body taps call goDetail with true or false. As the player's
 * VideoOperationListener it posts full-screen requests on EventBus, turns a closed play into a
 * HistoryInfoq upload and passes purchase completion on. A null operaListener makes the goDetail,
 * history and purchase calls do nothing.
 */
package com.pelvitec.movie.home.mvp.ui.adapter

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.common.use.delayclick.HOnClickListener
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commondata.entity.rep.UpFilePoster
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep
import com.pelvitec.movie.home.R
import com.pelvitec.movie.home.mvp.listener.UpPlayerOperaListener
import com.pelvitec.movie.home.mvp.ui.view.VideoPlayerView
import com.pelvitec.movie.player.mvp.model.entity.req.HistoryInfoq
import com.pelvitec.movie.player.mvp.ui.widget.player.UpPlayerVideoView
import com.pelvitec.movie.player.mvp.ui.widget.player.VideoOperationListener
import org.simple.eventbus.EventBus

class UpItemProvider(val operaListener: UpPlayerOperaListener?) : BaseItemProvider<MultiTypeItem, HLWBaseViewHolder>(),
    VideoOperationListener {

    override fun layout(): Int = R.layout.item_home_up_video

    override fun convert(viewHolder: HLWBaseViewHolder?, item: MultiTypeItem?, position: Int) {
        // Data must be an UpFilePoster or null; null skips all binding, so a recycled view keeps
        // its previous content and listeners.
        val data = item?.data as UpFilePoster?
        if (data != null) {
            val itemVideo = viewHolder?.getView<VideoPlayerView>(R.id.vp_home_up)
            itemVideo?.let {
                it.bindData(data)
                // The click handlers below capture this same position, so they report the position
                // of the latest bind.
                it.position = position
                it.setOperationListener(this)
                // Registered as child click ids rather than given listeners here.
                it.ivPoster?.id?.let { id -> viewHolder?.addOnClickListener(id) }
                it.tvFellow?.id?.let { id -> viewHolder?.addOnClickListener(id) }
                // Missing upIdInfo gives user type 0.
                it.setUserType(data.upIdInfo?.userType ?: 0)
                //头像 点击头像进入用户页
                it.ivUp?.setOnClickListener(object : HOnClickListener(1000) {
                    override fun onMultiClick(view: View) {
                        goUpUserInfo(data)
                    }
                })
                //点击用户名称进入用户页
                it.tvUpName?.setOnClickListener(object : HOnClickListener(1000) {
                    override fun onMultiClick(view: View) {
                        goUpUserInfo(data)
                    }
                })
                //点击评论
                it.ivComment?.setOnClickListener(object : HOnClickListener(1000) {
                    override fun onMultiClick(view: View) {
                        // true marks entry from the comment button; the body tap below passes
                        // false.
                        operaListener?.goDetail(data.id, true, position)
                    }
                })
                //点击播放去详情页
                it.setOnClickListener(object : HOnClickListener(1000) {
                    override fun onMultiClick(view: View) {
                        operaListener?.goDetail(data.id, false, position)
                    }
                })
                it.ivShare?.id?.let { id -> viewHolder?.addOnClickListener(id) }
            }
        }
    }

    /**
     * Wraps avatar, uid and name from upIdInfo in a ShortAuthorRep under "DATA", with type 1, and
     * starts the user page.
     */
    private fun goUpUserInfo(model: UpFilePoster) {
        val bundle = Bundle()
        bundle.putParcelable(
            "DATA",
            ShortAuthorRep(
                model.upIdInfo.upAvatar,
                model.upIdInfo.upUid,
                model.upIdInfo.upName
            )
        )
        bundle.putInt("type", 1)
        StartActivityUtils.upInfo(bundle)
    }

    override fun viewType(): Int = 21

    override fun onFullScreen(videoView: UpPlayerVideoView) {
        // Hands the player view to whatever subscribes to "up_player_full_screen".
        EventBus.getDefault().post(videoView, "up_player_full_screen")
    }

    override fun onPlay() {
        super.onPlay()
    }

    override fun onClosePlay(id: Int, position: Long) {
        val infoq = HistoryInfoq()
        infoq.id = id
        // Divided by 1000 and truncated: 12345 becomes 12.
        infoq.position = (position / 1000).toInt()
        infoq.type = 2
        operaListener?.uploadHistory(infoq)
    }

    override fun buyComplete(videoView: View) {
        // The cast requires the reported view to be a VideoPlayerView; anything else throws
        // ClassCastException.
        operaListener?.buyComplete((videoView as VideoPlayerView))
    }
}
