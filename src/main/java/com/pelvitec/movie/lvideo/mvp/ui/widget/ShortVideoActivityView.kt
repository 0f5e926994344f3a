/*
 * Shows a fixed 32dp-high row holding a single text line, inflated into this LinearLayout, and
 * passes taps anywhere on that row to whichever HOnClickListener was registered last.
 */
package com.pelvitec.movie.lvideo.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.common.use.delayclick.HOnClickListener
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.lvideo.R

class ShortVideoActivityView: LinearLayout{

    private var onClickListener: HOnClickListener? = null
    private lateinit var tv_activity: TextView

    constructor(context: Context,attributeSet: AttributeSet?)
    :super(context,attributeSet){
        // Runs in the constructor so that tv_activity is bound before any caller can reach
        // setText.
        initView()
    }

    fun initView(){

        //加载布局
        var view: View = LayoutInflater.from(context).inflate(R.layout.view_s_v_activity, null, false)
        // Width fills the parent, and the height is 32dp converted to pixels for the current
        // screen density.
        var mayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, DeviceUtils.dpToPixel(context, 32f).toInt())
        view.layoutParams = mayoutParams
        addView(view)
        //初始化控件
        initFindViewById()

        view.setOnClickListener {
            // A tap before any listener is registered does nothing.
            onClickListener?.onClick(it)
        }
    }

    fun setText(text: String?) {
        // A null text shows as an empty string.
        tv_activity.text = text?:""
    }

    //注册点击事件
    fun setHOnClickListener(onClickListener: HOnClickListener){
        // Replaces any earlier listener, since only one is held.
        this.onClickListener = onClickListener
    }

    private fun initFindViewById() {
        tv_activity = findViewById(R.id.tv_activity)
    }
}
