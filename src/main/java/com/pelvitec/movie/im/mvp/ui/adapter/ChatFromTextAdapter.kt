/*
 * Binds an incoming text message: avatar and sign badge chosen by chatType, then the message body
 * placed in a rounded text view and handed to TextLink together with the context.
 */
package com.pelvitec.movie.im.mvp.ui.adapter

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.flyco.roundview.RoundTextView
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.utils.data.TextLink
import com.pelvitec.movie.im.R
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo

class ChatFromTextAdapter : BaseItemProvider<MsgInfo, HLWBaseViewHolder>() {
    override fun layout(): Int {
        return R.layout.item_chat_from_text
    }

    override fun convert(helper: HLWBaseViewHolder?, data: MsgInfo?, position: Int) {
        helper?.mHImageConfig?.providerPlaceholderAvatar()
        // 101 uses the bundled profile picture and shows the badge; 100 and all other values load
        // avatarUrl, falling back to an empty string, and hide the badge.
        when (data?.chatType) {
            100 -> {
                helper?.setImageUrl(
                    R.id.civ_chat_from_avatar,
                    data?.avatarUrl() ?: "",
                    true
                )
                helper?.getView<RoundTextView>(R.id.rtv_chat_from_avatar_sign)?.visibility =
                    View.GONE
            }
            101 -> {
                helper?.setImageUrl(
                    R.id.civ_chat_from_avatar,
                    R.mipmap.fb_chat_profile
                )
                helper?.getView<RoundTextView>(R.id.rtv_chat_from_avatar_sign)?.visibility =
                    View.VISIBLE
            }
            else -> {
                helper?.setImageUrl(
                    R.id.civ_chat_from_avatar,
                    data?.avatarUrl() ?: "",
                    true
                )
                helper?.getView<RoundTextView>(R.id.rtv_chat_from_avatar_sign)?.visibility =
                    View.GONE
            }
        }

        val contentView = helper?.getView<RoundTextView>(R.id.rtv_chat_from_content)
        contentView?.text = data?.content
        // A new TextLink is made on every bind and gets the view after its text is set; a null
        // view is passed through as null.
        TextLink().textClick(mContext, contentView)
    }

    /**
     * Matched against the dataType ChatAdapter returns for incoming text.
     */
    override fun viewType(): Int {
        return 10
    }
}
