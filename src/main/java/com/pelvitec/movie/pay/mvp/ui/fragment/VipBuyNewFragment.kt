/*
 * Extends the SVipBuyFragment screen with a title bar that changes its background as the content
 * scrolls. After the base initWidget runs, it finds the scroll view and the status bar and updates
 * the bar's background on each scroll change.
 */
package com.pelvitec.movie.pay.mvp.ui.fragment

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvitec.movie.commonres.widget.StatusBar
import com.pelvitec.movie.pay.R

@Route(path = "/pay/VipBuyNewFragment")
class VipBuyNewFragment: SVipBuyFragment() {
    private lateinit var nv_scroll: NestedScrollView
    private lateinit var sb_title: StatusBar


    override fun initWidget() {
        super.initWidget()
        nv_scroll = findViewById(R.id.nv_scroll)
        sb_title = findViewById(R.id.sb_title)

        nv_scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { nv_scroll, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (nv_scroll.scrollY > 0) {
                sb_title.setBackgroundResource(R.drawable.tv_vip_new_bg)
            } else {
                sb_title.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.transparent
                    )
                )
            }
        })
    }
}
