/*
 * Shows an attached popup with delete and set-top actions, whose views are looked up and wired in
 * onCreate. Each action dismisses the popup first and then calls the matching listener method, so
 * with no listener set the actions only dismiss. A tap on the frame dismisses without notifying
 * anyone.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.pelvitec.movie.commonservice.dialog.service.TopSetListener
import com.pelvitec.movie.dialog.R

class TopSetView : AttachPopupView {
    private lateinit var tv_delete: TextView
    private lateinit var tv_set_top: TextView
    private lateinit var fl_layout: FrameLayout

    /**
     * Optional, set through setTopSetListener, and null-checked on every click.
     */
    private var topSetListener: TopSetListener? = null

    constructor(context: Context) : super(context) {
    }

    override fun getImplLayoutId(): Int {
        return R.layout.m_top_set_view
    }

    override fun onCreate() {
        super.onCreate()
        // The lookups must come first because initView uses the lateinit views.
        initFindViewById()
        initView()
    }

    fun setTopSetListener(topSetListener: TopSetListener) {
        this.topSetListener = topSetListener
    }

    fun initView() {
        tv_delete.setOnClickListener {
            this.dismiss()
            this.topSetListener?.onDelete()
        }
        tv_set_top.setOnClickListener {
            this.dismiss()
            this.topSetListener?.onSetTop()
        }
        fl_layout.setOnClickListener {
            this.dismiss();
        }
    }

    private fun initFindViewById() {
        fl_layout = findViewById(R.id.fl_layout)
        tv_delete = findViewById(R.id.tv_delete)
        tv_set_top = findViewById(R.id.tv_set_top)
    }
}
