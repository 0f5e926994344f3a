/*
 * Shows single-choice options in item_select, the text view's selected state following each
 * option's select flag.
 */
package com.pelvitec.movie.commonres.adapter

import com.pelvitec.movie.commonres.R
import com.pelvitec.movie.commonres.entity.SelectData
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder

/**
 * Single-choice options; the chosen one is shown selected.
 */
class SelectAdapter : HLWBaseAdapter<SelectData, HLWBaseViewHolder>(R.layout.item_select) {

    override fun convert(helper: HLWBaseViewHolder, item: SelectData) {
        helper.setText(R.id.tv_content, item.getContent())
        // Set on every bind, both true and false, so a recycled view doesn't stay selected for an
        // unchosen option.
        helper.getView<android.view.View>(R.id.tv_content).isSelected = item.select
    }
}
