package com.pelvitec.movie.search.mvp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonservice.content.bean.LVideoPage
import com.pelvitec.movie.search.R

/**
 * Short videos to pick for a film request; a tap on the cover (img_view) picks or drops the row.
 */
class SearchApplyShortMovieAdapter : BaseQuickAdapter<LVideoPage, BaseViewHolder>(R.layout.item_search_apply_movie) {
    override fun convert(helper: BaseViewHolder, item: LVideoPage) {
        helper.setText(R.id.tv_title, item.title ?: "")
        helper.setImageResource(R.id.iv_select, if (item.isSelect) R.mipmap.search_ic_selected else R.mipmap.search_ic_unselected)
        helper.setGone(R.id.tv_error, item.isErrorId)
        helper.addOnClickListener(R.id.img_view)
        HImageConfig(mContext).loadImg(helper.getView<ImageView>(R.id.img_view), item.coverAddr ?: "", false)
    }
}
