/*
 * An age-confirmation popup with two tip texts, each styled through TextStyleUtils using the
 * marker "18" and the red colour. The "18 or over" button closes the popup and then passes the
 * click on to the listener from setHOnClickListener, if one has been set. The "under 18" button
 * closes the popup and exits the whole app.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import com.jess.arms.integration.AppManager
import com.lxj.xpopup.core.CenterPopupView
import com.pelvitec.movie.commonres.utils.TextStyleUtils
import com.pelvitec.movie.dialog.R

class MrWarningView(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.m_mr_warning
    }

    override fun init() {
        super.init()
        initFindViewById()
        initView()
    }

    fun initView() {
        val tips_en: String = context.resources.getString(R.string.dialog_minor_warning_tips_en)
        val sbBuilder_en: SpannableString = TextStyleUtils.setVipStyleText(context, tips_en, "18", R.color.red)
        tv_tips_en.text = sbBuilder_en

        val tips_jp: String = context.resources.getString(R.string.dialog_minor_warning_tips_jp)
        val sbBuilder_jp: SpannableString = TextStyleUtils.setVipStyleText(context, tips_jp, "18", R.color.red)
        tv_tips_jp.text = sbBuilder_jp

        tv_full_18.setOnClickListener {
            dismiss()
            // The listener is optional. Without one, the over-18 choice only closes the popup.
            mOnClickListener?.onClick(it)
        }

        tv_under_18.setOnClickListener {
            dismiss()
            // Exit goes through the app manager, so every tracked activity is finished, not only
            // this popup's host.
            AppManager.getAppManager().appExit()
        }
    }

    private var mOnClickListener: View.OnClickListener? = null

    /**
     * Store the listener before the user can tap, because it is read at click time.
     */
    fun setHOnClickListener(listener: View.OnClickListener) {
        mOnClickListener = listener
    }

    private lateinit var tv_tips_en: TextView
    private lateinit var tv_tips_jp: TextView
    private lateinit var tv_full_18: TextView
    private lateinit var tv_under_18: TextView
    private fun initFindViewById() {
        tv_tips_en = findViewById(R.id.tv_tips_en)
        tv_tips_jp = findViewById(R.id.tv_tips_jp)
        tv_full_18 = findViewById(R.id.tv_full_18)
        tv_under_18 = findViewById(R.id.tv_under_18)
    }
}
