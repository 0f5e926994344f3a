/*
 * Draws a row of carousel dots, one per item, with the dot at selectPosition white and every other
 * dot grey. setupViewPager ties it to a ViewPager that already has an adapter. Each page selection
 * stores the new index and refreshes every dot, so the highlight follows paging.
 */
package com.pelvitec.movie.community.mvp.ui.adapter

import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.community.bean.rep.CommunityTypeItem
import com.pelvitec.movie.community.R

/**
 * description： 轮播的指示器
 */
class IndicatorAdapter : HLWBaseAdapter<CommunityTypeItem, HLWBaseViewHolder>(R.layout.item_indicator) {

    /**
     * Compared with each holder's layoutPosition. For example, selecting page 2 lights the third
     * dot.
     */
    private var selectPosition = 0
    private var viewPager: ViewPager? = null

    /**
     * Only stores the index; the dots change on the next refresh, which PageCallBack triggers
     * itself.
     */
    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
    }

    override fun convert(holder: HLWBaseViewHolder, item: CommunityTypeItem?) {
        holder.getView<ImageView>(R.id.iv_indicator)?.apply {
            setImageResource(if (holder.layoutPosition == selectPosition) R.drawable.white_point else R.drawable.grey_point)
        }
    }

    fun setupViewPager(viewPager: ViewPager, selectPosition: Int) {
        // A pager without an adapter is rejected before any field is changed.
        if (viewPager.adapter == null) {
            throw IllegalAccessException("error ")
        }
        this.viewPager = viewPager
        this.selectPosition = selectPosition
        if (viewPager.adapter != null) {
            // Each call registers one more listener, and earlier ones stay attached.
            viewPager.addOnPageChangeListener(PageCallBack())
        }
    }

    /**
     * description： ViewPager回调
     */
    inner class PageCallBack : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            setSelectPosition(position)
            // A full refresh is needed because both the old and the new selected dot must be
            // redrawn.
            notifyDataSetChanged()
        }
    }
}
