/*
 * A blocking popup whose single button closes it and then exits the app through the app manager,
 * leaving no path back into the app from this screen.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.widget.TextView
import com.jess.arms.integration.AppManager
import com.lxj.xpopup.core.CenterPopupView
import com.pelvitec.movie.dialog.R

class NoAccessView(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.m_no_access
    }

    override fun init() {
        super.init()
        initFindViewById()
        initView()
    }

    fun initView() {
        tv_btn.setOnClickListener {
            dismiss()
            AppManager.getAppManager().appExit()
        }
    }

    private lateinit var tv_btn: TextView
    private fun initFindViewById() {
        tv_btn = findViewById(R.id.tv_btn)
    }
}
