/*
 * Binds the current user's own text message row of view type 20: the avatar, the send-status icon
 * and the message text. When the hide flag is set, the text first goes through
 * HideUtils.hideChatInfo. Each bind first calls releaseLoading, so the icon has no animator and
 * zero rotation before the status branch picks the spinner, resend, failure or hidden state. The
 * spinner's animator sits in the icon view's keyed tag, where the next bind of that recycled view
 * finds and cancels it.
 */
package com.pelvitec.movie.im.mvp.ui.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.flyco.roundview.RoundTextView
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.utils.HideUtils
import com.pelvitec.movie.commonres.utils.data.TextLink
import com.pelvitec.movie.im.R
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo

class ChatMeTextAdapter : BaseItemProvider<MsgInfo, HLWBaseViewHolder>() {

    /**
     * Read on every bind; setHide only changes rows bound afterwards, since nothing here refreshes
     * the list.
     */
    private var hide = false

    override fun layout(): Int {
        return R.layout.item_chat_me_text
    }

    override fun viewType(): Int {
        return 20
    }

    override fun convert(helper: HLWBaseViewHolder?, data: MsgInfo?, position: Int) {
        //更换默认 头像
        helper?.mHImageConfig?.providerPlaceholderAvatar()
        //头像
        helper?.setImageUrl(R.id.civ_chat_me_avatar, data?.avatarUrl() ?: "",true)

        val ivMsgLoading = helper?.getView<ImageView>(R.id.iv_chat_me_msg_status)
        // Runs for every status, so startLoading needs no cancel of its own, and states 0, 2, 3
        // and 4 never keep a leftover rotation.
        releaseLoading(ivMsgLoading)
        when (data?.getMsgSendStatus() ?: 0) {
            0 -> {
                helper?.setVisible(R.id.iv_chat_me_msg_status,false)
            }
            1 ->{
                helper?.setVisible(R.id.iv_chat_me_msg_status,true)
                startLoading(ivMsgLoading)
            }
            2 -> {
                helper?.setVisible(R.id.iv_chat_me_msg_status,false)
            }
            3 -> {
                helper?.setVisible(R.id.iv_chat_me_msg_status,true)
                ivMsgLoading?.setImageResource(R.mipmap.chat_resend)
            }
            4 -> {
                helper?.setVisible(R.id.iv_chat_me_msg_status,true)
                helper?.setVisible(R.id.iv_chat_me_msg_status,true)
                helper?.getView<ImageView>(R.id.iv_chat_me_msg_status)?.setImageResource(R.mipmap.chat_failure)
            }
        }

        helper?.addOnClickListener(R.id.iv_chat_me_msg_status)

        val tvContent = helper?.getView<RoundTextView>(R.id.rtv_chat_me_content)
        // When hiding, null content becomes an empty string first; otherwise null is set as is.
        tvContent?.text = if(hide) HideUtils.hideChatInfo(data?.getContent() ?: "") else data?.getContent()
        // Runs after the text is assigned, with a new TextLink on each bind.
        TextLink().textClick(mContext, tvContent)
    }

    private fun startLoading(ivLoading:ImageView?) {
        ivLoading?.setImageResource(R.mipmap.common_loading_center)
        // One full turn every 1000 ms at constant speed, repeating until the row is bound
        // again.
        val objectAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0f, 360f).setDuration(1000)
        // Tagging ties the animator to this view, so a later releaseLoading on the same view can
        // find and cancel it.
        ivLoading?.setTag(R.id.iv_chat_me_msg_status, objectAnimator)
        objectAnimator?.interpolator = LinearInterpolator()
        objectAnimator?.repeatCount = ValueAnimator.INFINITE
        objectAnimator?.repeatMode = ValueAnimator.RESTART
        objectAnimator?.start()
    }

    private fun releaseLoading(ivLoading: ImageView?) {
        (ivLoading?.getTag(R.id.iv_chat_me_msg_status) as? ObjectAnimator)?.cancel()
        ivLoading?.setTag(R.id.iv_chat_me_msg_status, null)
        ivLoading?.rotation = 0f
    }

    fun setHide(hide: Boolean) {
        this.hide = hide
    }
}
