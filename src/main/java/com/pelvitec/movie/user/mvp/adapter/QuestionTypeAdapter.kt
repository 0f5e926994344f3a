/*
 * Binds question categories as checkable rows and tracks a single selection through each item's
 * select flag. selectData clears every flag, then sets only the one at the given position.
 */
package com.pelvitec.movie.user.mvp.adapter

import android.widget.CheckedTextView
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.user.bean.QaCfTypeList
import com.pelvitec.movie.user.R

class QuestionTypeAdapter :
    HLWBaseAdapter<QaCfTypeList, HLWBaseViewHolder>(R.layout.item_question_type) {


    override fun convert(helper: HLWBaseViewHolder?, data: QaCfTypeList?) {
        // The checked state mirrors the item's select flag, and a null flag shows as unchecked.
        helper?.getView<CheckedTextView>(R.id.tv_agree_download)
            ?.setChecked(data?.select ?: false)
        helper?.getView<CheckedTextView>(R.id.tv_agree_download)
            ?.setText(data?.cfName ?: "")
    }

    /**
     * Only the flags change here. The adapter is not notified, so the caller must refresh for the
     * rows to redraw.
     */
    fun clearSelectData() {
        for (listBean in data) {
            if (listBean.select)
                listBean.select = false
        }
    }

    /**
     * An out-of-range position leaves every item unselected, because the clear runs first.
     */
    fun selectData(position: Int) {
        clearSelectData()
        for (i in mData.indices) {
            if (i == position) {
                mData[i].select = true
                break
            }
        }

    }
}
