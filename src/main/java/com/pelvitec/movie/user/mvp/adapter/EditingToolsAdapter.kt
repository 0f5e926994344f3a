/*
 * Binds each editing-tool entry to a row of the edit-tools layout. It shows the icon as a GIF, the
 * labelled name and type, star count, and remark, and opens a web page on tap. The two private
 * helpers rebuild the label-plus-value text for the name and type views on every bind.
 */
package com.pelvitec.movie.user.mvp.adapter

import android.os.Bundle
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.theme.HThemeCompat
import com.pelvitec.movie.commonres.utils.TextStyleUtils
import com.pelvitec.movie.commonservice.user.bean.EditToolsInfo
import com.pelvitec.movie.user.R

class EditingToolsAdapter : HLWBaseAdapter<EditToolsInfo, HLWBaseViewHolder>(
    R.layout.item_edit_tools
) {
    /**
     * The icon loads only when the holder supplies an image config. A null icon URL is passed as
     * an empty string.
     */
    override fun convert(helper: HLWBaseViewHolder?, item: EditToolsInfo?) {
        val ivCard = helper?.getView<ImageView>(R.id.iv_card)
        val hImageConfig = helper?.getmHImageConfig()
        if (hImageConfig != null) {
            hImageConfig.loadGifImg(ivCard!!, item?.iconUrl ?: "")
        }
        setName(helper, item?.title)
        setType(helper, item?.type)
        val ratingBar = helper?.getView<RatingBar>(R.id.rb_bar)
        // The star count is the difficulty value itself, so a difficulty of 3 draws three stars.
        // Difficulty must be non-null here.
        ratingBar?.numStars = item?.difficulty!!
        helper?.setText(R.id.tv_content, item?.remark)
        // The link URL and title go into the bundle keys "web_url" and "title".
        // "web_has_right_icon" is set to true for every tool.
        helper?.itemView?.setOnClickListener {
            var bun = Bundle()
            bun.putString("web_url", item!!.linkUrl)
            bun.putString("title", item.title)
            bun.putBoolean("web_has_right_icon", true)
            StartActivityUtils.normalWebviewActivity(bun)
        }
    }

    private fun setName(helper: HLWBaseViewHolder?, s: String?) {
        var tvName = helper?.getView<TextView>(R.id.tv_name)
        // The text is cleared first because rows are recycled. Without this, the appends below
        // would stack onto the previous item's text.
        tvName?.setText("")
        tvName?.append(mContext.getString(R.string.common_name))
        tvName?.append("：")
        tvName?.append(
            TextStyleUtils.specifyColorStyle(
                mContext,
                s,
                HThemeCompat.getThemeColorId(R.attr.text_33)
            )
        )
    }

    private fun setType(helper: HLWBaseViewHolder?, `type`: Int?) {
        var tv = helper?.getView<TextView>(R.id.tv_type)
        tv?.setText("")
        tv?.append(mContext.getString(R.string.dialog_type))
        tv?.append("：")
        // Only type 1 maps to the phone label. Any other value, including null, gets the computer
        // label.
        var strType = when (`type`) {
            1 -> {
                mContext.getString(R.string.user_phone_clip)
            }
            else -> {
                mContext.getString(R.string.user_computer_clip)
            }
        }
        tv?.append(
            TextStyleUtils.specifyColorStyle(
                mContext,
                strType,
                HThemeCompat.getThemeColorId(R.attr.text_33)
            )
        )
    }

}
