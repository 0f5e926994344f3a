/*
 * Binds one actress row in the multi-type list: avatar with placeholder, name, optional details,
 * work count and, depending on type, a fan count; tapping the card opens the actress detail page.
 * type is set through the adapter and read at bind time, and it is also written into the actress
 * bean that travels in the bundle.
 */
package com.pelvitec.movie.actress.mvp.ui.adapter

import android.os.Bundle
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.common.use.util.StringUtils
import com.pelvitec.movie.actress.R
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.utils.NumberUtils
import com.pelvitec.movie.commonservice.actress.bean.PActress

class AvatarNewProvider : BaseItemProvider<MultiTypeItem, BaseViewHolder>() {
    /**
     * Only 8 and 9 change the fan line; any other value, including the default 2, leaves its
     * visibility as the view last had it.
     */
    var type: Int = 2
    override fun layout(): Int {
        return R.layout.item_new_movie_avater
    }

    override fun convert(helper: BaseViewHolder, data: MultiTypeItem, position: Int) {
        val data = data.data as PActress?
        val  config = HImageConfig(mContext)
        config.providerPlaceholderAvatar()
        config.loadSelfPlaceholderImg(helper.getView<ImageView>(R.id.iv_head),data?.headImg?:"",true)
        helper.setText(R.id.tv_name, StringUtils.emptyString(data?.name))
        val bundle = Bundle()
        // Written before parceling so the detail page receives the current type; this changes the
        // bean held by the list item itself.
        data?.moduleType = type
        bundle.putParcelable("args_actress_info", data)
        helper.setText(R.id.tv_tips, StringUtils.emptyString(data?.details))
        // Shown only when details is non-empty.
        helper.setGone(R.id.tv_tips, !data?.details.isNullOrEmpty())
        helper.setText(R.id.tv_works, mContext.getString(R.string.user_work) + data?.vodNum)
        when(type){
            9 ->{
                helper.setGone(R.id.tv_fans,true)
                // A null likeNum is formatted as 0.
                helper.setText(R.id.tv_fans, mContext.getString(R.string.svideo_fans) + NumberUtils.formatNumToW(data?.likeNum ?: 0))
            }
            8 ->{
                helper.setGone(R.id.tv_fans,false)
            }
        }

        helper.getView<CardView>(R.id.cv_item).setOnClickListener {
            StartActivityUtils.startActressDetail(bundle)
        }

    }

    override fun viewType(): Int {
        // Matches item type 1, which MultiTypeItemHelper gives to actress entries.
        return 1
    }
}
