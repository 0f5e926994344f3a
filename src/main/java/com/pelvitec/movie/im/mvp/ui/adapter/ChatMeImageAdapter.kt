/*
 * Binds an outgoing image message: the sender avatar, the picture or an expired placeholder, and a
 * status icon driven by msgSendStatus that spins while the message is sending. Each spinning
 * animator is stored in the icon view's tag, so a later bind of the same recycled view can cancel
 * it. Both the icon and the picture are child click targets.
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

class ChatMeImageAdapter : BaseItemProvider<MsgInfo, HLWBaseViewHolder>() {

    override fun layout(): Int {
        return R.layout.item_chat_me_image
    }

    override fun convert(helper: HLWBaseViewHolder?, data: MsgInfo?, position: Int) {
        helper?.mHImageConfig?.providerPlaceholderAvatar()
        helper?.setImageUrl(R.id.civ_chat_me_avatar, data?.avatarUrl() ?: "", true)

        imgConfig()
        helper?.getView<ImageView>(R.id.rciv_chat_me_img)?.let { imgView ->
            if (data?.isExpiredMsg() == true) {
                imgView.setImageResource(R.mipmap.plh_overdue_pic)
                // Only leaves the lambda, so status and click setup still run for expired
                // pictures.
                return@let
            }
            helper?.mHImageConfig?.loadFixedSize(
                imgView,
                data?.imgPath ?: "",
                mHImageInfo
            )
        }
        val ivMsgStatus = helper?.getView<ImageView>(R.id.iv_chat_me_msg_status)
        // A null status counts as 0. Statuses 0 and 2 make the icon invisible (not gone) and stop
        // any spin. Status 1 shows the spinner, and 3 and 4 stop it and show the resend or failure
        // image. Any other value leaves the icon as the recycled view had it.
        when (data?.msgSendStatus ?: 0) {
            0 -> {
                helper?.setVisible(R.id.iv_chat_me_msg_status, false)
                releaseLoading(ivMsgStatus)
            }
            1 -> {
                helper?.setVisible(R.id.iv_chat_me_msg_status, true)
                startLoading(ivMsgStatus)
            }
            2 -> {
                helper?.setVisible(R.id.iv_chat_me_msg_status, false)
                releaseLoading(ivMsgStatus)
            }
            3 -> {
                releaseLoading(ivMsgStatus)
                helper?.setVisible(R.id.iv_chat_me_msg_status, true)
                ivMsgStatus?.setImageResource(R.mipmap.chat_resend)
            }
            4 -> {
                releaseLoading(ivMsgStatus)
                helper?.setVisible(R.id.iv_chat_me_msg_status, true)
                ivMsgStatus?.setImageResource(R.mipmap.chat_failure)
            }
        }

        helper?.addOnClickListener(R.id.iv_chat_me_msg_status)
        helper?.addOnClickListener(R.id.rciv_chat_me_img)
    }

    private var objectAnimator: ObjectAnimator? = null
    private fun startLoading(ivLoading: ImageView?) {
        ivLoading?.setImageResource(R.mipmap.common_loading_center)
        // Cancels an animator left on this view by an earlier bind, so only one rotation runs on
        // the icon.
        releaseLoading(ivLoading)
        // One full turn per 1000 ms, linear, repeating until releaseLoading cancels it; the field
        // keeps only the most recent animator across all rows.
        objectAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0f, 360f)
            .setDuration(1000)
        objectAnimator?.interpolator = LinearInterpolator()
        objectAnimator?.repeatCount = ValueAnimator.INFINITE
        objectAnimator?.repeatMode = ValueAnimator.RESTART
        objectAnimator?.start()
        ivLoading?.setTag(R.id.iv_chat_me_msg_status, objectAnimator)
    }

    /**
     * Finds the animator through the view's tag rather than the field, so it stops the one started
     * for this exact view.
     */
    private fun releaseLoading(ivLoading: ImageView?) {
        (ivLoading?.getTag(R.id.iv_chat_me_msg_status) as? ObjectAnimator)?.cancel()
    }

    private var mHImageInfo: HImageInfo? = null
    private fun imgConfig() {
        if (mHImageInfo != null) {
            return
        }
        mHImageInfo = HImageInfo(mContext)
        mHImageInfo?.apply {
            horizontalHeight = 82
            horizontalWidth = 136
            verticalHeight = 136
            verticalWidth = 77
        }
    }

    override fun viewType(): Int {
        return 21
    }
}
