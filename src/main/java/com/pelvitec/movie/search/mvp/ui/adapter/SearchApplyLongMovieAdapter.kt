package com.pelvitec.movie.search.mvp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonservice.svideo.bean.SearchLongResultRep
import com.pelvitec.movie.search.R

/**
 * Long videos to pick for a film request: cover, title, and whether the row is picked or was
 * already recommended.
 */
class SearchApplyLongMovieAdapter : BaseQuickAdapter<SearchLongResultRep, BaseViewHolder>(R.layout.item_search_apply_movie) {
    override fun convert(helper: BaseViewHolder, item: SearchLongResultRep) {
        helper.setText(R.id.tv_title, item.name ?: "")
        helper.setImageResource(R.id.iv_select, if (item.select) R.mipmap.search_ic_selected else R.mipmap.search_ic_unselected)
        helper.setGone(R.id.tv_error, item.isErrorId)
        HImageConfig(mContext).loadImg(helper.getView<ImageView>(R.id.img_view), item.vodImgRs?.verticalLarge ?: "", false)
    }
}
