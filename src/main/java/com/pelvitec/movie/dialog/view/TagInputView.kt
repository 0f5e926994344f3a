/*
 * Shows a bottom popup for typing a tag. The send button is selected and enabled only while the
 * text is non-empty, and a tap hands the text to mTagInputListener and then closes the popup. init
 * binds the views first and then attaches the listeners.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.common.use.delayclick.HOnClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.pelvitec.movie.commonres.widget.HEditText
import com.pelvitec.movie.commonservice.dialog.service.TagInputListener
import com.pelvitec.movie.dialog.R

/**
 * 加标签
 */
class TagInputView constructor(context: Context) : BottomPopupView(context) {
    /**
     * If this is still null when send is tapped, the text is dropped and the popup closes anyway.
     */
    var mTagInputListener: TagInputListener? = null
     override fun getImplLayoutId(): Int {
        return R.layout.m_input_tag_view
    }

    override fun init() {
        super.init()
        initFindViewById()
        initView()
    }

    private fun initView() {
        editComment.addTextChangedListener( object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var length = s.toString().length
                // Selected and enabled both follow the length, so "" gives false and "a" gives
                // true; before the first edit, the layout decides the button state.
                tvSend.setSelected(length > 0);
                tvSend.setEnabled(s.toString().length > 0);
            }

        })
        // The click is handled in HOnClickListener's onMultiClick rather than a plain onClick.
        tvSend.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                //保存标签
                mTagInputListener?.getInputData(editComment.text.toString())
                dismiss()
            }
        })
    }

    /**
     * Must run before initView, which uses both lateinit views.
     */
    private fun initFindViewById() {
        editComment = findViewById<HEditText>(R.id.editComment)
        tvSend = findViewById<TextView>(R.id.tvSend)
    }


    private lateinit var editComment: HEditText
    private lateinit var tvSend: TextView
}
