/*
 * A home-screen fragment that a presenter drives through NewerHomeContract. Its top area holds a
 * subtitle, the user name, action buttons, an ad banner and a notice marquee. Below that, a
 * vertical ViewPager2 of content pages sits beside a RecyclerView tab list. Dagger injects the
 * presenter. Clicks are forwarded to presenter methods, and the presenter pushes data back through
 * the set* methods. When the pager changes page, VpCallBack scrolls the tab list, which keeps the
 * two in step.
 */
package com.pelvitec.movie.home.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.util.ArrayUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DeviceUtils
import com.ms.banner.Banner
import com.ms.banner.holder.BannerData
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.common.view.BannerViewHolder
import com.pelvitec.movie.commonres.widget.marquee.MarqueeLayout
import com.pelvitec.movie.commonservice.ad.bean.PBootADs
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice
import com.pelvitec.movie.home.R
import com.pelvitec.movie.home.di.component.DaggerNewerHomeComponent
import com.pelvitec.movie.home.di.module.NewerHomeModule
import com.pelvitec.movie.home.mvp.contract.NewerHomeContract
import com.pelvitec.movie.home.mvp.model.entity.rep.HomePageTabRep
import com.pelvitec.movie.home.mvp.presenter.NewerHomePresenter
import com.pelvitec.movie.home.mvp.ui.adapter.NewerHomeRVAdapter
import com.pelvitec.movie.home.mvp.ui.adapter.NewerHomeVPAdapter

import org.simple.eventbus.EventBus

/**
 * The ARouter annotation lets other modules open this fragment by its path string instead of by
 * class reference.
 */
@Route(path = "/home/NewerHomeFragment")
class NewerHomeFragment : HLWBaseFragment<NewerHomePresenter>(),NewerHomeContract.View {
    /**
     * These lateinit views are filled only by initFindViewById; reading any of them before it runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var cv_banner:CardView
    private lateinit var cb_newer_ad_banner: Banner
    private lateinit var rv_home_tab: RecyclerView
    private lateinit var vp_home_content: ViewPager2
    private lateinit var tv_home_sub_web: TextView
    private lateinit var tv_home_user_name: TextView
    private lateinit var tv_home_copy_share: TextView
    private lateinit var tv_home_charge: TextView
    private lateinit var tv_home_cash: TextView
    private lateinit var tv_home_exchange: TextView
    private lateinit var tv_home_share: TextView
    private lateinit var ll_newer_root: LinearLayout

    var marqueeLayout: MarqueeLayout<SessionNotice>? = null
    var vpAdapter: NewerHomeVPAdapter? = null
    var tabAdapter: NewerHomeRVAdapter? = null
    /**
     * The layout manager is kept as a field so VpCallBack can scroll the tab list with an offset.
     */
    var layoutManager: LinearLayoutManager? = null

    /**
     * Builds the Dagger component from the app-wide component and a module that is given this
     * fragment as the view, then injects into this fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerNewerHomeComponent.builder().appComponent(appComponent).newerHomeModule(NewerHomeModule(this))
            .build().inject(this)
    }

    /**
     * Incoming data is ignored; all content arrives through the contract's set* methods.
     */
    override fun setData(data: Any?) {}

    /**
     * attachToRoot is false, so the caller decides where the inflated view is attached.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_newer_home_1, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The super call runs first so contentLayout exists before it is recolored; context!!
        // throws if the fragment is not attached.
        val onCreateView = super.onCreateView(inflater, container, savedInstanceState)
        // 修改根布局颜色
        contentLayout.setBackgroundColor(ContextCompat.getColor(context!!,R.color.white_quantum))
        return onCreateView
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Asks for dark status bar icons so they stay readable on the light background.
        mImmersionProxy.statusBarDarkFont()
    }

    override fun onPageResume() {
        super.onPageResume()
        // Reapplies the bar style each time the page resumes.
        initImmersionBar()
    }

    override fun initWidget() {
        super.initWidget()
        // Views must be looked up first, because every later init step reads the lateinit fields.
        initFindViewById()
        initMarqueeLayout()
        initClickListener()
        initViewPagerAndTab()
    }

    private fun initMarqueeLayout() {
        marqueeLayout = findViewById(R.id.ml_layout)
        marqueeLayout?.setRightViewShow(false)
        // The presenter writes each notice's text into the supplied TextView; the position
        // argument is not used here.
        marqueeLayout?.setMarqueeProvider { data, textView, position -> mPresenter?.setMarqueeText(data,textView) }
        marqueeLayout?.setItemClick { data, position -> mPresenter?.onMarqueeItemClick(position)  }
    }

    private fun initClickListener() {
        // 跳登录
        tv_home_user_name.setOnClickListener { mPresenter?.onLoginOrRegisterClick() }
        // 复制分享链接
        tv_home_copy_share.setOnClickListener { mPresenter?.onCopyClick() }
        // 充值
        tv_home_charge.setOnClickListener { mPresenter?.onChargeClick() }
        // 提现
        tv_home_cash.setOnClickListener { mPresenter?.onCashClick() }
        // 兑换
        tv_home_exchange.setOnClickListener { mPresenter?.onExchangeClick() }
        // 分享
        tv_home_share.setOnClickListener { mPresenter?.onShareClick() }
    }

    private fun initViewPagerAndTab() {
        // Content pages are paged vertically, matching the vertical tab list beside them.
        vp_home_content.orientation = ViewPager2.ORIENTATION_VERTICAL
        vpAdapter = NewerHomeVPAdapter(childFragmentManager, lifecycle)
        vp_home_content.adapter = vpAdapter
        vp_home_content.registerOnPageChangeCallback(VpCallBack())
        // 关闭 ViewPager2 内部 RecyclerView 的越界效果
        for (i in 0 until vp_home_content.childCount) {
            val view = vp_home_content.getChildAt(i)
            if (view is RecyclerView) {
                view.overScrollMode = View.OVER_SCROLL_NEVER
                break
            }
        }
        tabAdapter = NewerHomeRVAdapter()
        // The tab adapter is handed the pager it works with.
        tabAdapter?.setupViewPager(vp_home_content)
        layoutManager = LinearLayoutManager(context)
        rv_home_tab.layoutManager = layoutManager
        rv_home_tab.adapter = tabAdapter
    }

    override fun showErrorView() {
        ll_newer_root.visibility = View.GONE
        // Hides the whole content root before showing the base error view; setPageData makes it
        // visible again.
        super<HLWBaseFragment>.showErrorView()
    }

    override fun setSubTitle(subTitle: String?) {
        // A null subtitle leaves the current text unchanged; setUserInfo below follows the same
        // rule.
        subTitle?.let { tv_home_sub_web.text = it }
    }

    override fun setUserInfo(userName: String?) {
        userName?.let { tv_home_user_name.text = it }
    }

    override fun setBannerShow(show: Boolean) {
        cb_newer_ad_banner.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Null or empty data leaves the banner untouched, so earlier pages are neither replaced nor
     * restarted.
     */
    override fun setBannerData(data: List<BannerData<PBootADs>>?, titles: List<String>) {
        data?.let {
            if (it.isNotEmpty()){
                cb_newer_ad_banner
                    .setAutoPlay(true)
                    .setPages(it, BannerViewHolder())
                    .setBannerStyle(1)
                    .setIndicatorGravity(6)
                    .setOnBannerClickListener { data, position ->
                        if (!ArrayUtils.hasNotItem(data, position)) {
                            val bannerData = data[position] as BannerData<*>
                            EventBus.getDefault().post(bannerData.data, "click_boot_ads")
                        }
                    }
                    .start()
            }
        }
    }

    override fun setMarqueeData(data: List<SessionNotice>?) {
        // The cast requires cv_banner's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        val params = cv_banner.layoutParams as LinearLayout.LayoutParams
        marqueeLayout?.let { ml->
            if ( data.isNullOrEmpty())  {
                params.setMargins(params.leftMargin, 0, params.rightMargin, DeviceUtils.dpToPixel(context, 8F).toInt())
                ml.visibility = View.GONE
            } else  {
                params.setMargins(params.leftMargin, 0, params.rightMargin, 0)
                ml.visibility = View.VISIBLE
            }
        }
        // A non-null empty list is still passed to the marquee; only null skips the call.
        data?.let { marqueeLayout?.setData(it) }
    }

    inner class VpCallBack: ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // For example, selecting page 3 scrolls the tab list so that tab 3 sits 400 pixels
            // below the list's top edge.
            layoutManager?.scrollToPositionWithOffset(position,400)
        }
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // After the base retry handling, the presenter reloads the page data.
        mPresenter?.initLoad()
    }

    /**
     * The same list feeds both adapters, so tab i matches page i. The jump to selectPosition has
     * no animation, and the root becomes visible again after an error.
     */
    override fun setPageData(pageData: MutableList<HomePageTabRep>, selectPosition: Int) {
        ll_newer_root.visibility = View.VISIBLE
        vpAdapter?.initData(pageData)
        tabAdapter?.setNewData(pageData)
        vp_home_content.setCurrentItem(selectPosition,false)
    }

    override fun getCurrentItem(): Int {
        // Lets the presenter read which page is showing.
        return vp_home_content.currentItem
    }

    override fun setPageSelect(gameSelectPosition: Int) {
        // The jump has no animation; if the page changes, onPageSelected still runs, so the tabs
        // follow.
        vp_home_content.setCurrentItem(gameSelectPosition,false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the marquee after the base teardown.
        marqueeLayout?.release()
    }

    /**
     * Each id must resolve to a view of the field's declared type, or the assignment throws.
     */
    private fun initFindViewById() {
        ll_newer_root =  findViewById(R.id.ll_newer_root)
        cv_banner = findViewById(R.id.cv_banner)
        cb_newer_ad_banner = findViewById(R.id.cb_newer_ad_banner)
        rv_home_tab = findViewById(R.id.rv_home_tab)
        vp_home_content = findViewById(R.id.vp_home_content)
        tv_home_sub_web = findViewById(R.id.tv_home_sub_web)
        tv_home_user_name = findViewById(R.id.tv_home_user_name)
        tv_home_copy_share = findViewById(R.id.tv_home_copy_share)
        tv_home_charge = findViewById(R.id.tv_home_charge)
        tv_home_cash = findViewById(R.id.tv_home_cash)
        tv_home_exchange = findViewById(R.id.tv_home_exchange)
        tv_home_share = findViewById(R.id.tv_home_share)
    }
}
