/*
 * Shows each class with its name and a check mark; the item's select flag drives both the selected
 * state and the mark.
 */
package com.dramenia.lib.widget.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dramenia.lib.R
import com.dramenia.lib.net.entity.biz.QaCfTypeList

/** The classes of a question type; one at a time is selected. */
class QuestionTypeAdapter : BaseQuickAdapter<QaCfTypeList, BaseViewHolder>(R.layout.item_question_type_fb) {
    override fun convert(helper: BaseViewHolder, item: QaCfTypeList) {
        helper.setText(R.id.tv_question_type, item.name)
        helper.getView<android.view.View>(R.id.tv_question_type).isSelected = item.select
        helper.setVisible(R.id.iv_question_type_check, item.select)
    }

    fun selectData(position: Int) {
        // Only the item at position stays selected; an out-of-range position clears every item.
        // Rows redraw only once the adapter is notified.
        data.forEachIndexed { index, item -> item.setSelect(index == position) }
    }
}
