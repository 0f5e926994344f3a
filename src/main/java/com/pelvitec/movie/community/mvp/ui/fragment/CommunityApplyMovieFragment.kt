/*
 * Shows a paged list with a dismissable marquee notice strip and a filter row above it. initWidget
 * binds the views, then asks the presenter for the marquee text, which comes back through
 * setMarqueeData. Taps on a notice go back to the presenter by position. Opening the filter hands
 * the row to the presenter and flips the arrow up, and the presenter's dismissFilterView and
 * setFilterText restore the arrow and show the chosen label.
 */
package com.pelvitec.movie.community.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.common.use.delayclick.HOnClickListener
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.base.HLWBasePageFragment
import com.pelvitec.movie.commonres.utils.GridLayoutDecoration
import com.pelvitec.movie.commonres.widget.marquee.MarqueeItemClick
import com.pelvitec.movie.commonres.widget.marquee.MarqueeLayout
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerCommunityApplyMovieComponent
import com.pelvitec.movie.community.di.module.CommunityApplyMovieModule
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieContract
import com.pelvitec.movie.community.mvp.presenter.CommunityApplyMoviePresenter

class CommunityApplyMovieFragment : HLWBasePageFragment<CommunityApplyMoviePresenter>(),
    CommunityApplyMovieContract.View {

    /**
     * Nullable, so every marquee call is skipped if the layout has no ml_marquee.
     */
    private var mlMarquee: MarqueeLayout<String>? = null
    private lateinit var ll_filter: LinearLayout
    private lateinit var iv_filter: ImageView
    private lateinit var tv_filter: TextView

    fun getMlMarquee(): MarqueeLayout<String>? {
        return mlMarquee
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCommunityApplyMovieComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .communityApplyMovieModule(CommunityApplyMovieModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.activity_community_apply_movie, container, false)
    }

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        ptrRecyclerView?.addItemDecoration(
            GridLayoutDecoration(
                0,
                1,
                DeviceUtils.dpToPixel(context, 8f).toInt()
            )
        )
        // Turns on scroll-to-top for the list after the base setup has created it.
        ptrRecyclerView.enableScrollTop()
    }

    // The loading and empty states cover the list alone, so the filter above it stays within reach.
    override fun initLoadingStatusViewIfNeed() {
        initLoadingStatusViewIfNeed(ptrRecyclerView)
    }

    override fun setData(data: Any?) {}

    override fun initWidget() {
        super.initWidget()
        mlMarquee = findViewById(R.id.ml_marquee) as MarqueeLayout<String>?
        ll_filter = requireView().findViewById(R.id.ll_filter)
        iv_filter = requireView().findViewById(R.id.iv_filter)
        tv_filter = requireView().findViewById(R.id.tv_filter)

        // The marquee request comes after the views are bound, because its reply writes into
        // mlMarquee.
        mPresenter?.showMarquee()
        initFilterListener()
    }

    override fun setMarqueeData(listName: List<String>?) {
        // The close button only hides the strip and leaves its data in place.
        mlMarquee?.setCloseClickListener(object : HOnClickListener(1000) {
            override fun onMultiClick(v: View?) {
                getMlMarquee()?.setVisibility(View.GONE)
            }
        })
        // The second argument is 0 when there are two or more names and 1 for a single name; for
        // example, three notices pass 0.
        mlMarquee?.setData(listName!!, if (listName.size > 1) 0 else 1)
        mlMarquee?.setRightViewShow(true)
        mlMarquee?.setRightResource(R.mipmap.common_icon_close_ad)
        mlMarquee?.setItemClick(MarqueeItemClick<String> { view, position ->
            mPresenter?.showNoticePop(position)
        })

        // An empty list hides the strip; otherwise the strip is shown.
        mlMarquee?.setVisibility(if (listName.isNullOrEmpty()) View.GONE else View.VISIBLE)
    }

    fun initFilterListener() {
        // The arrow turns up on every tap, and only dismissFilterView turns it back.
        ll_filter.setOnClickListener {
            mPresenter?.showFilterView(it!!)
            iv_filter.setImageResource(R.mipmap.commu_req_fliter_up)
        }
    }

    override fun dismissFilterView() {
        iv_filter.setImageResource(R.mipmap.commu_req_fliter_unfold)
    }

    /**
     * Shows whatever label the presenter passes and leaves the arrow unchanged.
     */
    override fun setFilterText(text: String) {
        tv_filter.text = text
    }
}
