/*
 * Binds an incoming video message: avatar and sign badge chosen by chatType, then a thumbnail with
 * a play icon, or an expired placeholder with the icon hidden. The thumbnail path is read from
 * imgPath and sized through one HImageInfo, created on the first bind and shared by later rows.
 */
package com.pelvitec.movie.im.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.flyco.roundview.RoundTextView
import com.pelvitec.movie.commonres.image.HImageInfo
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.im.R
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo

class ChatFromVideoAdapter : BaseItemProvider<MsgInfo, HLWBaseViewHolder>() {
    override fun layout(): Int {
        return R.layout.item_chat_from_video
    }

    override fun convert(helper: HLWBaseViewHolder?, data: MsgInfo?, position: Int) {
        helper?.mHImageConfig?.providerPlaceholderAvatar()
        // 101 shows the bundled profile picture and the badge; every other chatType loads
        // avatarUrl and hides the badge.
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

        imgConfig()
        helper?.getView<ImageView>(R.id.rciv_chat_from_video)?.let { imgView ->
            if (data?.isExpiredMsg() == true) {
                imgView.setImageResource(R.mipmap.plh_overdue_video)
                // setGone with false makes the play icon GONE; the next line's return exits
                // convert, so no click listener is added for an expired video.
                helper?.setGone(R.id.iv_chat_from_play, false)
                return
            }
            // Shown again here because a recycled row may have hidden it for an expired message.
            helper?.setGone(R.id.iv_chat_from_play, true)
            helper?.mHImageConfig?.loadFixedSize(
                imgView,
                data?.imgPath ?: "",
                mHImageInfo
            )
        }

        helper?.addOnClickListener(R.id.rciv_chat_from_video)
    }

    private var mHImageInfo: HImageInfo? = null
    /**
     * The body runs once per provider; after that the method returns immediately and the same
     * sizes serve every thumbnail.
     */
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

    /**
     * Must match the dataType for incoming videos.
     */
    override fun viewType(): Int {
        return 12
    }
}
