/*
 * Overlay strip with an underlined switch-line link and a close icon. Both taps go through
 * HOnClickListener's onMultiClick and are passed to onClickCallback, which is read on each click,
 * so the host can set or replace it at any time.
 */
package com.pelvitec.movie.player.mvp.ui.widget

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.common.use.delayclick.HOnClickListener
import com.pelvitec.movie.player.R

class CatonUserLineView : FrameLayout {

    private lateinit var tvCatonChangeLine: TextView
    private lateinit var ivCatonClose: ImageView

    var onClickCallback : IOnClickCallback? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    fun initView() {
        // With attachToRoot set to true, the layout's views are added under this FrameLayout,
        // where findViewById then finds them. The lateinit fields must be bound before the
        // listeners below use them.
        LayoutInflater.from(context).inflate(R.layout.view_caton_user_line, this, true)
        initFindViewById()

        val ss = SpannableString(context.getString(R.string.player_toggle_line))
        // The span covers indices 0 to the string's length, so the whole label is underlined.
        ss.setSpan(UnderlineSpan(), 0, ss.length, 0)
        tvCatonChangeLine.text = ss

        tvCatonChangeLine.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                onClickCallback?.changeUserLine()
            }
        })
        ivCatonClose.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                onClickCallback?.close()
            }
        })
    }

    private fun initFindViewById() {
        tvCatonChangeLine = findViewById(R.id.tvCatonChangeLine)
        ivCatonClose = findViewById(R.id.ivCatonClose)
    }

    interface IOnClickCallback {
        fun changeUserLine()
        fun close()
    }
}
