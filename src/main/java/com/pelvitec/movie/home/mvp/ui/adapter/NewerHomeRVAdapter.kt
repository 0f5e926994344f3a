/*
 * Draws an image tab strip kept in step with a ViewPager2 whose adapter must be
 * NewerHomeVPAdapter. setupViewPager must run before any tab is tapped, because the click handler
 * reads its two lateinit fields. A page change in the pager sets selectPosition and rebinds every
 * tab, which switches each image between bgImg and bgImgSelect; a tap on a tab moves the pager.
 */
package com.pelvitec.movie.home.mvp.ui.adapter

import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.home.R
import com.pelvitec.movie.home.mvp.model.entity.rep.HomePageTabRep
import kotlin.math.abs

class NewerHomeRVAdapter : HLWBaseAdapter<HomePageTabRep, HLWBaseViewHolder>(R.layout.item_home_tab) {

    /**
     * Index of the selected page, changed only by PageCallBack.
     */
    private var selectPosition: Int = 0

    private lateinit var viewPager2: ViewPager2
    private lateinit var vpAdapter: NewerHomeVPAdapter

    override fun convert(
        viewHolder: HLWBaseViewHolder,
        model: HomePageTabRep
    ) {

        val layoutPosition = viewHolder.layoutPosition
        val isSelect = selectPosition == viewHolder.layoutPosition
        val view = viewHolder.getView<ImageView>(R.id.iv_item_tab)

        val loadImgUrl = if (isSelect) {
            model.bgImgSelect
        } else {
            model.bgImg
        }

        val config = HImageConfig(mContext)
        config.providerPlaceholderPosterVertical()
        // Preloads the image for the opposite state, so both variants of a tab are requested.
        config.preLoadImg(if (isSelect) model.bgImg else model.bgImgSelect)
        // A null url skips loading into the view.
        if (loadImgUrl != null) {
            config.loadAutoImgSize(view, loadImgUrl)
        }

        view.setOnClickListener {
            // 同一个页面，只让ViewPager2滑动,不触发加载
            if (selectPosition != layoutPosition) {
                // initPosition is called only when tapping a different tab than the selected one.
                vpAdapter.listFragment[layoutPosition]?.initPosition()
            }
            // Smooth scroll only for jumps under 3 pages: from 0 to 2 it animates, from 0 to 3 it
            // jumps directly.
            viewPager2.setCurrentItem(layoutPosition, abs(selectPosition - layoutPosition) < 3)
        }
    }

    fun setupViewPager(viewPager: ViewPager2) {
        // The pager must already have its adapter attached; the cast on the next line also
        // requires it to be a NewerHomeVPAdapter.
        if (viewPager.adapter == null) throw  IllegalAccessException("error ")
        this.viewPager2 = viewPager
        vpAdapter = viewPager.adapter!! as NewerHomeVPAdapter
        // Each call registers another callback, so calling twice doubles the page-change handling.
        viewPager.registerOnPageChangeCallback(PageCallBack())
    }

    inner class PageCallBack : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectPosition = position
            // A full rebind is used since both the old and the new tab must switch images.
            notifyDataSetChanged()
        }
    }
}
