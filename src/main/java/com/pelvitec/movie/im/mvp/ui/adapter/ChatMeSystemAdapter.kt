/*
 * Binds the current user's own chat row of view type 23: a placeholder-backed avatar, the message
 * text and a status icon chosen by getMsgSendStatus. Status 1 spins the icon, 3 and 4 show the
 * resend and failure images, and 0 and 2 hide it. Values outside 0 to 4 leave the icon as the
 * previous bind left it. The spinner's animator is stored in the icon view's keyed tag, so a
 * recycled view carries it into the next bind, where releaseLoading stops it.
 */
package com.pelvitec.movie.im.mvp.ui.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.im.R
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo

class ChatMeSystemAdapter : BaseItemProvider<MsgInfo, HLWBaseViewHolder>() {

    /**
     * Holds the animator this provider started most recently, shared by all rows; each view's own
     * animator is kept in its tag.
     */
    private var objectAnimator: ObjectAnimator? = null

    override fun layout(): Int {
        return R.layout.item_chat_me_system
    }

    override fun viewType(): Int {
        return 23
    }

    override fun convert(helper: HLWBaseViewHolder?, data: MsgInfo?, position: Int) {
        //更换默认 头像
        helper?.mHImageConfig?.providerPlaceholderAvatar()
        //头像
        helper?.setImageUrl(R.id.civ_chat_me_avatar, data?.avatarUrl() ?: "",true)

        helper?.setText(R.id.rtv_chat_me_content,data?.getContent())
        val ivMsgLoading = helper?.getView<ImageView>(R.id.iv_chat_me_msg_status)
        // A null message counts as status 0, so the icon is hidden.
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

        // Registers the icon as a child click, so taps reach the owning adapter's child-click
        // handler whatever state is shown.
        helper?.addOnClickListener(R.id.iv_chat_me_msg_status)
    }

    private fun startLoading(ivLoading:ImageView?) {
        ivLoading?.setImageResource(R.mipmap.common_loading_center)
        // Cancels any animator still tied to this recycled view before a new one starts, so two
        // rotations never drive the same icon.
        releaseLoading(ivLoading)
        objectAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0f, 360f).setDuration(1000)
        objectAnimator?.interpolator = LinearInterpolator()
        objectAnimator?.repeatCount = ValueAnimator.INFINITE
        objectAnimator?.repeatMode = ValueAnimator.RESTART
        objectAnimator?.start()
        ivLoading?.setTag(R.id.iv_chat_me_msg_status, objectAnimator)
    }

    private fun releaseLoading(ivLoading: ImageView?) {
        (ivLoading?.getTag(R.id.iv_chat_me_msg_status) as? ObjectAnimator)?.cancel()
        ivLoading?.setTag(R.id.iv_chat_me_msg_status, null)
        ivLoading?.rotation = 0f
    }
}
