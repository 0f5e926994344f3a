/*
 * Binds the current user's own video message row of view type 22: the avatar, a thumbnail, a play
 * overlay and the send-status icon. Expired messages get the overdue placeholder and no play icon.
 * Other messages load getImgPath into the thumbnail, sized by an HImageInfo that imgConfig builds
 * once. The status icon uses the same 0 to 4 branch as the other own-message rows, with the
 * spinner's animator kept in the icon's keyed tag.
 */
package com.pelvitec.movie.im.mvp.ui.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.commonres.image.HImageInfo
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.im.R
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo

class ChatMeVideoAdapter : BaseItemProvider<MsgInfo, HLWBaseViewHolder>() {

    private var objectAnimator: ObjectAnimator? = null
    /**
     * Created on the first bind and then reused for every row of this provider.
     */
    private var mHImageInfo: HImageInfo? = null

    override fun layout(): Int {
        return R.layout.item_chat_me_video
    }

    override fun viewType(): Int {
        return 22
    }

    override fun convert(helper: HLWBaseViewHolder?, data: MsgInfo?, position: Int) {
        //更换默认 头像
        helper?.mHImageConfig?.providerPlaceholderAvatar()
        //头像
        helper?.setImageUrl(R.id.civ_chat_me_avatar, data?.avatarUrl() ?: "",true)

        imgConfig()
        val rcIvVideo = helper?.getView<ImageView>(R.id.rciv_chat_me_video)
        if(rcIvVideo != null) {
            // An expired message shows the overdue placeholder and hides the play icon; its status
            // icon is still set below.
            when(true == data?.isExpiredMsg()) {
                true -> {
                    rcIvVideo.setImageResource(R.mipmap.plh_overdue_video)
                    helper?.setGone(R.id.iv_chat_me_play,false)
                }
                else -> helper?.setGone(R.id.iv_chat_me_play,true)
            }
            // Comparing with true counts a null message as unexpired; only then is the thumbnail
            // loaded, with a null path passed as an empty string.
            if (true != data?.isExpiredMsg()) helper?.mHImageConfig?.loadFixedSize(rcIvVideo, data?.getImgPath() ?: "", mHImageInfo)
        }

        val ivMsgLoading = helper?.getView<ImageView>(R.id.iv_chat_me_msg_status)
        when (data?.getMsgSendStatus() ?: 0) {
            0 -> {
                helper?.setVisible(R.id.iv_chat_me_msg_status,false)
                releaseLoading(ivMsgLoading)
            }
            1 ->{
                helper?.setVisible(R.id.iv_chat_me_msg_status,true)
                startLoading(ivMsgLoading)
            }
            2 -> {
                helper?.setVisible(R.id.iv_chat_me_msg_status,false)
                releaseLoading(ivMsgLoading)
            }
            3 -> {
                releaseLoading(ivMsgLoading)
                helper?.setVisible(R.id.iv_chat_me_msg_status,true)
                ivMsgLoading?.setImageResource(R.mipmap.chat_resend)
            }
            4 -> {
                releaseLoading(ivMsgLoading)
                helper?.setVisible(R.id.iv_chat_me_msg_status,true)
                helper?.setVisible(R.id.iv_chat_me_msg_status,true)
                helper?.getView<ImageView>(R.id.iv_chat_me_msg_status)?.setImageResource(R.mipmap.chat_failure)
            }
        }

        helper?.addOnClickListener(R.id.iv_chat_me_msg_status)
        // Thumbnail taps also reach the adapter's child-click handler, expired rows included.
        helper?.addOnClickListener(R.id.rciv_chat_me_video)
    }

    private fun startLoading(ivLoading:ImageView?) {
        ivLoading?.setImageResource(R.mipmap.common_loading_center)
        // Stops an animator this view still carries from an earlier bind before it is replaced.
        releaseLoading(ivLoading)
        objectAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0f, 360f).setDuration(1000)
        ivLoading?.setTag(R.id.iv_chat_me_msg_status, objectAnimator)
        objectAnimator?.interpolator = LinearInterpolator()
        objectAnimator?.repeatCount = ValueAnimator.INFINITE
        objectAnimator?.repeatMode = ValueAnimator.RESTART
        objectAnimator?.start()
    }

    /**
     * Cancels the animator that startLoading tagged on this view; an empty or non-animator tag is
     * skipped by the as? cast.
     */
    private fun releaseLoading(ivLoading: ImageView?) {
        (ivLoading?.getTag(R.id.iv_chat_me_msg_status) as? ObjectAnimator)?.cancel()
    }

    private fun imgConfig() {
        // The guard keeps the sizes from being rebuilt on later binds.
        if(null != mHImageInfo) return
        mHImageInfo = HImageInfo(mContext)
        // Landscape bounds are 136 wide by 82 high and portrait bounds are 77 wide by 136 high, as
        // passed to loadFixedSize.
        mHImageInfo?.horizontalHeight = 82
        mHImageInfo?.horizontalWidth = 136
        mHImageInfo?.verticalHeight = 136
        mHImageInfo?.verticalWidth = 77

    }
}
