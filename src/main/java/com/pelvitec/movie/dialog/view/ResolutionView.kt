/*
 * Bottom list popup of string options: the checked row gets the theme color and, if enabled, a
 * check mark, while other rows get the title color. Choosing another row reports its index and
 * text to the inherited select listener, then closes the popup.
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

class ResolutionView : BottomListPopupView {

    private var showImageSelect = true

    private var showTitle = true

    /**
     * The row and popup layouts are bound before super.init() so that the base setup uses them.
     */
    override fun init() {
        bindLayout(R.layout.m_resolution)
        bindItemLayout(R.layout.m_bottom_item)
        super.init()
    }

    constructor(context: Context):super(context)

    constructor(context: Context,showImageSelect:Boolean,showTitle:Boolean): this(context){
        this.showImageSelect = showImageSelect
        this.showTitle = showTitle
    }

    override fun bindItemView(holder: ViewHolder?, position: Int) {
        val textView = holder?.getView<TextView>(R.id.tv_text)
        val imageView = holder?.getView<ImageView>(R.id.check_view)
        if (checkedPosition == position) {
            textView?.setTextColor(ArmsUtils.getColor(context,R.color.theme))
            // INVISIBLE, not GONE, keeps the mark's space, so row text stays aligned.
            imageView?.setVisibility(if (showImageSelect) View.VISIBLE else View.INVISIBLE)
        } else {
            textView?.setTextColor(ArmsUtils.getColor(context,R.color.text_title))
            imageView?.setVisibility(View.INVISIBLE)
        }
    }

    override fun itemClick(position: Int,adapter: EasyAdapter<String>?) {
        // Tapping the checked row again does nothing and keeps the popup open. Missing adapter
        // data is reported as an empty string.
        if (checkedPosition == position) return
        if (selectListener != null) {
            selectListener.onSelect(position,adapter?.data?.get(position) ?: "")
        }
        dismiss()
    }


}
