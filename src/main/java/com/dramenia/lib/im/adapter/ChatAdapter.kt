/*
 * Turns each MsgInfo into one chat row. getDefItemViewType returns the message's dataType(),
 * onCreateDefViewHolder maps that value to a layout, and convert fills the row for the same value.
 * Picture and video rows go through media, and every other row except the end-of-service one gets
 * its text. Rows sent by the user also get a resend mark, and taps on it reach the adapter's child
 * click listener.
 */
package com.dramenia.lib.im.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dramenia.FBSdk
import com.dramenia.lib.R
import com.dramenia.lib.data.db.entity.MsgInfo

/**
 * Rows of the support chat, by MsgInfo.dataType(): the user's and the staff's texts, pictures,
 * videos and notices, and the end-of-service row. Media of expired messages are not loaded.
 */
class ChatAdapter : BaseQuickAdapter<MsgInfo, BaseViewHolder>(R.layout.item_chat_me_text_fb) {
    var isOrderFinished = false

    /**
     * A dataType value missing from the layout list falls back to the user's text layout, which is
     * also the constructor's default.
     */
    override fun getDefItemViewType(position: Int): Int = data[position].dataType()

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = createBaseViewHolder(parent,
        when (viewType) {
            MsgInfo.DATA_TYPE_ME_IMAGE -> R.layout.item_chat_me_image_fb
            MsgInfo.DATA_TYPE_ME_VIDEO -> R.layout.item_chat_me_video_fb
            MsgInfo.DATA_TYPE_ME_SYSTEM -> R.layout.item_chat_me_system_fb
            MsgInfo.DATA_TYPE_FROM_TEXT -> R.layout.item_chat_from_text_fb
            MsgInfo.DATA_TYPE_FROM_IMAGE -> R.layout.item_chat_from_image_fb
            MsgInfo.DATA_TYPE_FROM_VIDEO -> R.layout.item_chat_from_video_fb
            MsgInfo.DATA_TYPE_FROM_SYSTEM -> R.layout.item_chat_from_system_fb
            MsgInfo.DATA_TYPE_ORDER_FINISH -> R.layout.item_chat_order_finish_fb
            else -> R.layout.item_chat_me_text_fb
        })

    /**
     * The end-of-service row returns here, before the status block, so it binds nothing. Text,
     * notice and unknown types fall to setText, and a null content shows as an empty string.
     */
    override fun convert(helper: BaseViewHolder, item: MsgInfo) {
        when (item.dataType()) {
            MsgInfo.DATA_TYPE_ORDER_FINISH -> return
            MsgInfo.DATA_TYPE_ME_IMAGE -> media(helper, R.id.rciv_chat_me_img, item.imgPath, item)
            MsgInfo.DATA_TYPE_ME_VIDEO -> media(helper, R.id.rciv_chat_me_video, item.imgPath, item)
            MsgInfo.DATA_TYPE_FROM_IMAGE -> media(helper, R.id.rciv_chat_from_img, item.imgPath, item)
            MsgInfo.DATA_TYPE_FROM_VIDEO -> media(helper, R.id.rciv_chat_from_video, item.imgPath, item)
            else -> helper.setText(R.id.tv_chat_content, item.content ?: "")
        }
        if (item.isMe) {
            // the resend mark shows on a message that failed to send
            val failed = item.msgSendStatus == MsgInfo.MSG_SEND_STATUS_FAIL
            helper.getView<View>(R.id.iv_chat_me_msg_status).visibility = if (failed) View.VISIBLE else View.GONE
            helper.addOnClickListener(R.id.iv_chat_me_msg_status)
        }
    }

    /**
     * Video rows also pass imgPath, so they show a cover picture. A tap on a picture or video that
     * has not expired goes to the child click listener.
     */
    private fun media(helper: BaseViewHolder, viewId: Int, cover: String?, item: MsgInfo) {
        val imageView = helper.getView<ImageView>(viewId)
        if (!item.isExpiredMsg) {
            FBSdk.getImageLoader().loadImg(imageView, cover)
            helper.addOnClickListener(viewId)
        } else {
            imageView.setImageDrawable(null)
            imageView.setOnClickListener(null)
            imageView.isClickable = false
        }
    }
}
