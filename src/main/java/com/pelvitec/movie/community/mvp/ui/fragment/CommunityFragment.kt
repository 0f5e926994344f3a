/*
 * Shows a horizontal tag strip and a tabbed ViewPager2 of pages, filled only when the presenter
 * calls setActivityAreaData with tags and page titles. After Dagger injection, initWidget binds
 * the views, creates both adapters and wires the post button and app-bar listener. Later,
 * initTagData sets toolbar visibility and isExpend, and initPageData attaches the pager and tab
 * strip. The shared isExpend flag drives the status view colour, status-bar font and optional
 * ExpendCallBack through configStatus. initWidget must run before setExpendCallBack,
 * setActivityAreaData or the scroll event, because all of them touch lateinit fields.
 */
package com.pelvitec.movie.community.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.recyclerview.HBOnItemClickListener
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.commonservice.ad.service.NoticePopManager
import com.pelvitec.movie.commonservice.community.listener.AppBarStateChangeListener
import com.pelvitec.movie.commonservice.dialog.service.NormalListener
import com.pelvitec.movie.commonservice.im.service.IMBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerCommunityComponent
import com.pelvitec.movie.community.di.module.CommunityModule
import com.pelvitec.movie.community.mvp.contract.CommunityContract
import com.pelvitec.movie.community.mvp.model.entity.rep.CmtActivityArea
import com.pelvitec.movie.community.mvp.presenter.CommunityPresenter
import com.pelvitec.movie.community.mvp.ui.adapter.CommunityPageAdapter
import com.pelvitec.movie.community.mvp.ui.adapter.CommunityTagAdapter
import com.pelvitec.movie.community.mvp.ui.widget.listener.ICommunity
import org.simple.eventbus.Subscriber

@Route(path = "/community/CommunityFragment")
class CommunityFragment : HLWBaseFragment<CommunityPresenter?>(), CommunityContract.View {
    /**
     * True while the app bar is not collapsed and tags exist; read by configStatus and
     * initImmersionBar, and public so other code can read or set it.
     */
    var isExpend = true
    private lateinit var vp_community: ViewPager2
    private lateinit var stl_community_tab: SmartTabLayout
    private lateinit var v_status: View
    private lateinit var iv_community_post: ImageView
    private lateinit var abl_layout_root: AppBarLayout
    private lateinit var toolbar_title: Toolbar
    private lateinit var rv_community_tag: RecyclerView
    lateinit var tagAdapter: CommunityTagAdapter
    lateinit var vpAdapter: CommunityPageAdapter
    /**
     * Last page index reported by the tab strip's onPageSelected; starts at 0 and is read by the
     * post button.
     */
    private var position = 0
    /**
     * Optional listener told the current isExpend each time configStatus runs; null means nobody
     * is told.
     */
    private var expendCallBack: ExpendCallBack? = null

    /**
     * Touches the lateinit v_status, so calling this before initWidget throws
     * UninitializedPropertyAccessException.
     */
    fun setExpendCallBack(expendCallBack: ExpendCallBack) {
        v_status.visibility = View.GONE
        this.expendCallBack = expendCallBack
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCommunityComponent//如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .communityModule(CommunityModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_community, container, false)
    }

    @Override
    open override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The base class builds the view; contentLayout comes from the base class and gets the
        // white background afterwards.
        val view: View? = super.onCreateView(inflater, container, savedInstanceState)
        contentLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_quantum))

        return view
    }

    override fun initTitleBarView() {
        super.initTitleBarView()
    }

    override fun initWidget() {
        super.initWidget()
        // Views are found through requireView, so this must run after the fragment's view exists.
        v_status = requireView().findViewById(R.id.v_status)
        iv_community_post = requireView().findViewById(R.id.iv_community_post)
        abl_layout_root = requireView().findViewById(R.id.abl_layout_root)
        toolbar_title = requireView().findViewById(R.id.toolbar_title)
        rv_community_tag = requireView().findViewById(R.id.rv_community_tag)
        stl_community_tab = requireView().findViewById(R.id.stl_community_tab)
        vp_community = requireView().findViewById(R.id.vp_community)

        // Creates tagAdapter and vpAdapter here, so they exist before any presenter data arrives.
        initView()

        // On page index 4 the post screen opens with an extra message string and the value 1; on
        // any other index it opens with defaults.
        iv_community_post.setOnClickListener {
            if (position == 4) {
                StartActivityUtils.communitySendPost(activity, null, getString(R.string.community_svip_can_post), 1)
            } else {
                StartActivityUtils.communitySendPost(activity)
            }
        }

        // Reacts only while toolbar_title is visible, which initTagData sets only for a non-empty
        // tag list; COLLAPSED clears isExpend and every other state sets it.
        abl_layout_root.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                if (toolbar_title.visibility == View.VISIBLE) {
                    when (state) {
                        State.COLLAPSED -> {
                            isExpend = false
                            configStatus()
                        }
                        else -> {
                            isExpend = true
                            configStatus()
                        }
                    }
                }
            }
        })
    }

    /**
     * Expanded gives a dark status background with white status-bar font; collapsed gives white
     * with dark font. The callback is then told the same state.
     */
    fun configStatus() {
        if (isExpend) {
            v_status.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_bg_dark_2))
        } else {
            v_status.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_quantum))
        }
        initImmersionBar()

        expendCallBack?.callExpend(isExpend)
    }

    private fun initView() {
        initRecyclerView()
        initViewPager(childFragmentManager, lifecycle)
    }

    private fun initRecyclerView() {
        // Horizontal, not reversed, so tags scroll left to right.
        rv_community_tag.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tagAdapter = CommunityTagAdapter()
        tagAdapter.setOnItemChildClickListener(object : HBOnItemClickListener() {
            override fun onMultiItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                // Unchecked cast: the presenter gets the adapter typed to CmtActivityArea together
                // with the clicked index.
                mPresenter?.onItemClickListener(baseQuickAdapter as BaseQuickAdapter<CmtActivityArea, BaseViewHolder>, i)
            }
        })
        rv_community_tag.adapter = tagAdapter
    }

    private fun initViewPager(fm: FragmentManager, lifecycle: Lifecycle) {
        // Only created here; it is attached to vp_community in initPageData once page titles are
        // known.
        vpAdapter = CommunityPageAdapter(fm, lifecycle)
    }

    /**
     * A null or empty list hides the toolbar and clears isExpend; a list of 3 tags is handed to
     * tagAdapter, shows the toolbar and sets isExpend. Both branches end in configStatus, so
     * colours and the callback match the result.
     */
    private fun initTagData(tags: MutableList<CmtActivityArea>?) {
        var visibility = View.VISIBLE
        if (tags.isNullOrEmpty()) {
            visibility = View.GONE
            isExpend = false
        } else {
            isExpend = true
            tagAdapter.setNewData(tags)
        }

        toolbar_title.visibility = visibility
        configStatus()
    }

    private fun initPageData(pages: MutableList<String>) {
        // The adapter is attached and filled before setViewPager, so the tab strip reads the
        // loaded pages; the pager then jumps to index 1.
        vp_community.adapter = vpAdapter
        vpAdapter.initData(pages)
        stl_community_tab.setViewPager(vp_community)
        vp_community.currentItem = 1
        // The listener is added after that jump, so position changes only on later selections;
        // only onPageSelected does anything.
        stl_community_tab.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            override fun onPageSelected(mPosition: Int) {
                position = mPosition
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })
    }

    /**
     * Runs the base setup first, then picks the font from isExpend.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        if (isExpend)
            mImmersionProxy.statusBarWhiteFont()
        else
            mImmersionProxy.statusBarDarkFont()
    }

    /**
     * EventBus handler for the scroll_top_commnity tag; it asks the fragment cached for the
     * current page to scroll, and does nothing if none is cached.
     */
    @Subscriber(tag = "scroll_top_commnity")
    fun scrollTopCommunity(position: Int) {
        vpAdapter.fragmentMap.get(vp_community.currentItem)?.fullScroll()
    }

    override fun onPageResume() {
        super.onPageResume()
        // Reapplies the status-bar font from isExpend each time the page resumes.
        initImmersionBar()
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // Asks the presenter to query the activity areas again.
        mPresenter?.initQueryActivityArea()
    }

    override fun setActivityAreaData(list: MutableList<CmtActivityArea>?, pages: MutableList<String>) {
        // Tags are handled first, so toolbar visibility and isExpend are set before the pages
        // attach.
        initTagData(list)
        initPageData(pages)
    }

    override fun showNoticePop(pageId: Int) {
        // With chat closed in RunEnv, no pop is queued and the base handling is skipped too.
        if (RunEnv.getInstance().closeChat()) {
            return
        }
        // Resolves the IM service by its ARouter path, then queues a pop whose listener calls
        // sayHello before letting the base class handle pageId.
        val mIMBizService: IMBizService = ARouterUtils.convertServiceForUri("/chat/service/IMBizServiceImpl")
        val listener = NormalListener {
            mIMBizService.sayHello()
        }
        NoticePopManager.getInstance().pushPop(listener)
        super.showNoticePop(pageId)
    }

    override fun providerPageId(): Int {
        // Page id handed to the base class.
        return 24
    }

    override fun setData(data: Any?) {

    }

    /**
     * Receives the isExpend value from configStatus.
     */
    interface ExpendCallBack {
        fun callExpend(isExpend: Boolean)
    }

    companion object {

    }
}
