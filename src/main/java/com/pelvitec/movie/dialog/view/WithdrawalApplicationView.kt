/*
 * A bottom list popup that highlights the checked row and reports the tapped row's position and
 * text. Tapping the row that is already checked does nothing.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jess.arms.utils.ArmsUtils
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.impl.BottomListPopupView
import com.pelvitec.movie.dialog.R

class WithdrawalApplicationView @JvmOverloads constructor(context: Context) :
    BottomListPopupView(context) {
    private var showTitle: Boolean = true
    private var showImageSelect: Boolean = true

    override fun init() {
        // Both layouts are set before super.init() runs.
        bindLayout(R.layout.m_withdrawal_application)
        bindItemLayout(R.layout.m_bottom_item)
        super.init()
    }

    override fun bindItemView(holder: ViewHolder?, position: Int) {
        val textView = holder?.getView<TextView>(R.id.tv_text)
        val check = holder?.getView<ImageView>(R.id.check_view)

        // Unchecked rows get the title color and a hidden check mark. The checked row gets the
        // theme color, and its check mark shows only when showImageSelect is true.
        if (checkedPosition != position) {
            textView?.setTextColor(ArmsUtils.getColor(context, R.color.text_title))

            check?.visibility = View.INVISIBLE
        } else {
            textView?.setTextColor(ArmsUtils.getColor(context, R.color.theme))

            check?.visibility = if (showImageSelect) View.VISIBLE else View.INVISIBLE

        }
    }

    override fun itemClick(position: Int, adapter: EasyAdapter<String>?) {
        // Tapping the checked row returns without notifying or closing.
        if (checkedPosition == position) return
        if (selectListener != null) {
            selectListener.onSelect(
                position,
                adapter?.getData()?.get(position) ?: ""
            )
        }
        dismiss()
    }


}
