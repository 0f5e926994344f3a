/*
 * Hosts a community post list with a closable notice marquee and a filter toggle, acting as the
 * presenter's View. After Dagger injection, initWidget looks up the views and, only when arguments
 * exist, asks the presenter for marquee data and hands the arguments to the CommunityPageView. The
 * presenter then calls back setMarqueeData, setFilterText, setResultPosts and dismissFilterView to
 * update the screen. The filter arrow flips to its up icon on click and back when the presenter
 * reports the filter view dismissed. Events tagged "refresh_community_data" are forwarded to the
 * list.
 */
package com.pelvitec.movie.community.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.common.use.delayclick.HOnClickListener
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.commonres.widget.marquee.MarqueeLayout
import com.pelvitec.movie.commonservice.community.bean.rep.RefreshPageResponse
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerCommunityPageComponent
import com.pelvitec.movie.community.di.module.CommunityPageModule
import com.pelvitec.movie.community.mvp.contract.CommunityPageContract
import com.pelvitec.movie.community.mvp.presenter.CommunityPagePresenter
import com.pelvitec.movie.community.mvp.ui.widget.CommunityPageView
import com.pelvitec.movie.community.mvp.ui.widget.listener.ICommunity
import org.simple.eventbus.Subscriber

class CommunityPageFragment : HLWBaseFragment<CommunityPagePresenter>(), CommunityPageContract.View,
    ICommunity {

    /**
     * Readable from outside but assigned only in initWidget, so it is null until then and every
     * use goes through a safe call.
     */
    var mlMarquee: MarqueeLayout<String>? = null
        private set
    private lateinit var ll_filter: LinearLayout
    private lateinit var iv_filter: ImageView
    private lateinit var tv_filter: TextView
    private lateinit var cpv_community_page_view: CommunityPageView

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCommunityPageComponent.builder()
            .appComponent(appComponent)
            .communityPageModule(CommunityPageModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_community_page, container, false)
    }

    override fun initWidget() {
        super.initWidget()
        mlMarquee = findViewById(R.id.ml_marquee)
        ll_filter = findViewById(R.id.ll_filter)
        iv_filter = findViewById(R.id.iv_filter)
        tv_filter = findViewById(R.id.tv_filter)
        cpv_community_page_view = findViewById(R.id.cpv_community_page_view)

        // Without arguments neither the marquee request nor the list setup runs, so an instance
        // not built through newInstance stays empty.
        arguments?.let {
            mPresenter?.showMarquee()
            cpv_community_page_view.initData(it)
        }

        initFilterListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers a fragment destroyed before initWidget assigned the marquee.
        mlMarquee?.release()
    }

    override fun setMarqueeData(listName: List<*>?) {
        // Closing only hides the marquee with GONE; its data and listeners stay set.
        mlMarquee?.setCloseClickListener(object : HOnClickListener(1000) {
            override fun onMultiClick(view: View?) {
                mlMarquee?.visibility = View.GONE
            }
        })
        // The list is cast to List<String> without checking its elements. The second argument is 0
        // for more than one item and 1 otherwise, e.g. three notices pass 0 and a single notice
        // passes 1.
        mlMarquee?.setData(listName!! as List<String>, if (listName.size > 1) 0 else 1)
        mlMarquee?.setRightViewShow(true)
        mlMarquee?.setRightResource(R.mipmap.common_icon_close_ad)

        // The clicked item's index goes to the presenter's showNoticePop.
        mlMarquee?.setItemClick { _, i ->
            mPresenter?.showNoticePop(i)
        }

        // Visibility is decided last, so an empty list hides the marquee even though data and
        // listeners were installed above.
        mlMarquee?.visibility =
            if (listName.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun fullScroll() {
        cpv_community_page_view.fullScrollTop()
    }

    fun initFilterListener() {
        ll_filter.setOnClickListener {
            // start_data is read again on every click and falls back to 0 when it is missing, then
            // passed with the clicked view to the presenter.
            val startData = arguments?.getInt("start_data", 0) ?: 0
            mPresenter?.showFilterView(it, startData)
            // The arrow switches to the up icon at once and returns to the unfold icon only when
            // the presenter calls dismissFilterView.
            iv_filter.setImageResource(R.mipmap.commu_req_fliter_up)
        }
    }

    override fun dismissFilterView() {
        iv_filter.setImageResource(R.mipmap.commu_req_fliter_unfold)
    }

    override fun setFilterText(text: String) {
        tv_filter.text = text
    }

    override fun setResultPosts(data: List<*>) {
        // Unchecked cast: the elements are assumed to be Int.
        cpv_community_page_view.setResultData(data as List<Int>)
    }

    /**
     * Only events posted with this tag and a RefreshPageResponse payload reach this method.
     */
    @Subscriber(tag = "refresh_community_data")
    fun refreshData(refreshPageResponse: RefreshPageResponse) {
        cpv_community_page_view.refreshDataPosition(refreshPageResponse)
    }

    override fun provideFragment(): Fragment {
        return this
    }

    override fun setData(data: Any?) {
    }

    companion object {
        /**
         * Stores startData under "start_data", the key the filter click listener reads back.
         */
        fun newInstance(startData: Int): CommunityPageFragment {
            val tagFragment = CommunityPageFragment()
            val bundle = Bundle()
            bundle.putInt("start_data", startData)
            tagFragment.arguments = bundle
            return tagFragment
        }
    }
}
