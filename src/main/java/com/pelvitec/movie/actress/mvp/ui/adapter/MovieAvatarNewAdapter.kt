/*
 * Binds one PActress per grid cell straight from the list data, with no edit state. Tips and fans
 * are hidden in every cell, and a tap on the card opens her detail page with the actress as its
 * Parcelable argument.
 */
package com.pelvitec.movie.actress.mvp.ui.adapter

import android.os.Bundle
import com.common.use.util.StringUtils
import com.pelvitec.movie.actress.R
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.actress.bean.PActress

/**
 * The actress grid (ActressListPresenter): avatar, name and works of each actress, as
 * AvatarNewProvider shows them; a tap opens her page.
 */
class MovieAvatarNewAdapter : HLWBaseAdapter<PActress, HLWBaseViewHolder>(R.layout.item_new_movie_avater) {

    override fun convert(helper: HLWBaseViewHolder, data: PActress?) {
        helper.mHImageConfig.providerPlaceholderAvatar()
        // A null actress or image becomes an empty url, and the placeholder set above fills the
        // view.
        helper.setImageUrl(R.id.iv_head, data?.headImg ?: "", true)
        helper.setText(R.id.tv_name, StringUtils.emptyString(data?.name))
        // Plain concatenation of the user_work text and vodNum with nothing added between them, so
        // any separator has to be in the string resource.
        helper.setText(R.id.tv_works, mContext.getString(R.string.user_work) + data?.vodNum)
        helper.setGone(R.id.tv_tips, false)
        helper.setGone(R.id.tv_fans, false)
        helper.getView<android.view.View>(R.id.cv_item).setOnClickListener {
            val bundle = Bundle()
            // Unlike ActressCollectAdapter, no module type is set before the page opens.
            bundle.putParcelable("args_actress_info", data)
            StartActivityUtils.startActressDetail(bundle)
        }
    }
}
