/*
 * A header view shown when a search finds nothing. It inflates one layout to fill the view, and
 * setShortVideo can then left-align its "more" text with a 12dp left inset.
 */
package com.pelvitec.movie.commonres.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.commonres.R

class SearchResultNotExistHeaderView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {
    private lateinit var tv_search_more:TextView
    init {
        initView()
    }

    open fun initView(){
        // The layout is inflated with no parent, so its size is set explicitly to fill this view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_search_result_not_exist,null,false)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT)
        tv_search_more =  view.findViewById<TextView>(R.id.tv_search_more)
        addView(view)
    }

    /**
     * Only changes the alignment and left padding of tv_search_more; the other padding sides are
     * set to zero.
     */
    fun setShortVideo() {
        tv_search_more.apply {
            gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            setPadding(DeviceUtils.dpToPixel(context,12.0f).toInt(),0, 0 ,0)
        }
    }
}
