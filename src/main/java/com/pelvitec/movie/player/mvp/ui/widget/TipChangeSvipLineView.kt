/*
 * Static tip view that inflates view_tip_change_svip_line into itself from either constructor, so
 * it works whether it is created in code or declared in a layout.
 */
package com.pelvitec.movie.player.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvitec.movie.player.R

class TipChangeSvipLineView : FrameLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_tip_change_svip_line, this, true)
    }
}
