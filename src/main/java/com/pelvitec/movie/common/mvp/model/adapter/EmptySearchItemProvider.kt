/*
 * Renders the "no results" row of the multi-type search list as view type 0. When built with
 * isSVideo true, it left-aligns the more-results text and adds a 12dp left padding to it.
 */
package com.pelvitec.movie.common.mvp.model.adapter

import android.view.Gravity
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.R
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder

class EmptySearchItemProvider(private val isSVideo: Boolean) : BaseItemProvider<MultiSearchItem, HLWBaseViewHolder>() {
    /**
     * Type 0 is also the itemType that MultiSearchHelper.addTitle gives its null-payload items, so
     * those entries render with this provider.
     */
    override fun viewType(): Int {
        return 0
    }

    override fun layout(): Int {
        return R.layout.view_search_result_not_exist
    }

    override fun convert(holder: HLWBaseViewHolder, item: MultiSearchItem?, position: Int) {
        if (isSVideo) {
            val textView = holder.getView<TextView>(R.id.tv_search_more)
            textView.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            textView.setPadding(DeviceUtils.dpToPixel(textView.context, 12f).toInt(), 0, 0, 0)
        }
    }
}
