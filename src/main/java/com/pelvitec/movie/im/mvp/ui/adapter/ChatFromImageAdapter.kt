/*
 * Binds an incoming image message: avatar and sign badge chosen by chatType, then the picture or
 * an expired placeholder, and marks the picture as a child click target. Picture sizing comes from
 * one HImageInfo, built on the first bind and reused for every later row this provider binds.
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

class ChatFromImageAdapter : BaseItemProvider<MsgInfo, HLWBaseViewHolder>() {
    override fun layout(): Int {
        return R.layout.item_chat_from_image
    }

    override fun convert(helper: HLWBaseViewHolder?, data: MsgInfo?, position: Int) {
        helper?.mHImageConfig?.providerPlaceholderAvatar()
        // Type 101 shows a bundled profile image plus the sign badge; 100 and any other value load
        // avatarUrl and hide the badge, so a recycled row never keeps a stale badge.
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
        helper?.getView<ImageView>(R.id.rciv_chat_from_img)?.let { imgView ->
            if (data?.isExpiredMsg() == true) {
                imgView.setImageResource(R.mipmap.plh_overdue_pic)
                // This return leaves convert itself, not just the lambda, so an expired picture
                // gets no click listener in this bind.
                return
            }
            // A null imgPath is passed on as an empty path.
            helper?.mHImageConfig?.loadFixedSize(
                imgView,
                data?.imgPath ?: "",
                mHImageInfo
            )
        }

        helper?.addOnClickListener(R.id.rciv_chat_from_img)
    }

    private var mHImageInfo: HImageInfo? = null
    
    /**
     * The first call creates the info with mContext; every later call returns at once, so all rows
     * share these sizes.
     */
    private fun imgConfig(){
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
     * Must equal the dataType ChatAdapter reads for incoming image messages.
     */
    override fun viewType(): Int {
        return 11
    }
}
