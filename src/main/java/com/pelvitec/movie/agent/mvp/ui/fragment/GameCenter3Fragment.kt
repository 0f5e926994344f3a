/*
 * Runs a game-center screen: a collapsing app bar holds the balance, the marquee and an ad banner,
 * and a RecyclerView below it lists game groups supplied by the presenter. initWidget binds the
 * views, hides the main container and asks the presenter, set to version 3, for the gift list.
 * setCenterData then shows the container, wires the balance, marquee, buttons and banner, and
 * passes the game entries to Game3GroupAdapter. Sport bookmark data adds or removes an adapter
 * header, which isHeaderAdded tracks and which gates polling restarts. EventBus subscribers keep
 * the balance and the eye toggle in step and start or stop polling.
 */
package com.pelvitec.movie.agent.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.delayclick.HOnClickListener
import com.flyco.roundview.RoundTextView
import com.google.android.material.appbar.AppBarLayout
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.ms.banner.BannerProgress
import com.ms.banner.holder.BannerData
import com.pelvitec.movie.agent.R
import com.pelvitec.movie.agent.di.component.DaggerGameCenterKComponent
import com.pelvitec.movie.agent.di.module.GameCenterKModule
import com.pelvitec.movie.agent.mvp.adapter.Game3GroupAdapter
import com.pelvitec.movie.agent.mvp.contract.GameCenterKContract
import com.pelvitec.movie.agent.mvp.model.data.GameCenterNewHelper
import com.pelvitec.movie.agent.mvp.presenter.GameCenterKPresenter
import com.pelvitec.movie.agent.mvp.ui.widget.SportBookmarkHeaderView
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.common.view.BannerViewHolder
import com.pelvitec.movie.commonres.loading.LoadEntity
import com.pelvitec.movie.commonres.theme.HThemeCompat
import com.pelvitec.movie.commonres.utils.data.MoneyDataHelper
import com.pelvitec.movie.commonservice.ad.bean.PBootADs
import com.pelvitec.movie.commonservice.cache.entity.SessionBrand
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.community.listener.AppBarStateChangeListener
import com.pelvitec.movie.commonservice.game.bean.GameGiftp
import com.pelvitec.movie.commonservice.utils.MoneyUtils
import com.pelvitec.movie.commonservice.wallet.bean.Bookmark
import com.pelvitec.movie.commonservice.wallet.bean.FindMyWalletp
import com.pelvitec.movie.commonservice.wallet.bean.GameCenterListp
import com.sunfusheng.marqueeview.MarqueeView

import java.util.ArrayList

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Registered under this ARouter path, so it can be created by route lookup.
 */
@Route(path = "/agent/GameCenter3Fragment")
class GameCenter3Fragment : HLWBaseFragment<GameCenterKPresenter>(), GameCenterKContract.View {

    private lateinit var cl_game3_container: CoordinatorLayout
    private lateinit var ll_gc_container: LinearLayout
    private lateinit var banner_game_center: BannerProgress
    private lateinit var rtv_game3_go_now: RoundTextView
    private lateinit var rtv_game3_more_discount: RoundTextView
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var recyclerview: RecyclerView
    private lateinit var rl_banner_ctl: RelativeLayout
    private var mvGcMsg: MarqueeView<String>? = null // 消息跑马灯
    private lateinit var iv_gc_eye: ImageView
    private lateinit var iv_game_convert: ImageView
    private lateinit var iv_gc_msg: ImageView
    private lateinit var tv_gc_amount: TextView
    private lateinit var iv_game_recharge: ImageView
    private lateinit var iv_game_withdraw_cash: ImageView
    /**
     * Overwritten from the "eye_key" cache, default true, in showInitView and by every
     * showMoneyView call, so this initial false only matters if refreshMoney fires before
     * setCenterData.
     */
    private var isOpenEye = false //默认显示账户余额

    private lateinit var sportBookmarkHeaderView: SportBookmarkHeaderView
    /**
     * Mirrors whether sportBookmarkHeaderView is attached to the adapter; it stops a double add or
     * remove and gates startSportBookmarkPolling.
     */
    private var isHeaderAdded = false
    private var isActivity = false

    /**
     * Banner ad that the go-now button and a banner click both post on "click_boot_ads".
     * showBanner sets it to the first page and each page change updates it; it stays null until a
     * non-empty banner list arrives.
     */
    private var adBanner: PBootADs? = null
    lateinit var game3GroupAdapter: Game3GroupAdapter

    /**
     * Builds the Dagger component with a module that takes this view, and the injection supplies
     * mPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerGameCenterKComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .gameCenterKModule(GameCenterKModule(this))
                .build()
                .inject(this)

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_game_center_3_collapsed, container, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after super has built the view tree, so contentLayout exists, and tints it with the
        // theme's bg_color2 attribute.
        contentLayout.setBackgroundColor(HThemeCompat.getThemeColor(R.attr.bg_color2))
        return view
    }

    override fun initImmersionBar() {
        //设置共同沉浸式样式
        super.initImmersionBar()
        mImmersionProxy.statusBarWhiteFont()
    }

    override fun initLoadingStatusViewIfNeed(view: View) {
        super.initLoadingStatusViewIfNeed(view)
        // Sets the empty-state text shown by the loading holder when no game data comes back.
        mGloadingHolder?.withData(LoadEntity(getString(R.string.nodata_game)))
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // Retries the same request that initWidget issues first.
        mPresenter?.queryHomeGameGiftList()
    }

    override fun initWidget() {
        super.initWidget()
        cl_game3_container = findViewById(R.id.cl_game3_container)
        ll_gc_container = findViewById(R.id.ll_gc_container)
        banner_game_center = findViewById(R.id.banner_game_center)
        rtv_game3_go_now = findViewById(R.id.rtv_game3_go_now)
        rtv_game3_more_discount = findViewById(R.id.rtv_game3_more_discount)
        appBarLayout = findViewById(R.id.appBarLayout)
        recyclerview = findViewById(R.id.recyclerview)
        rl_banner_ctl = findViewById(R.id.rl_banner_ctl)
        iv_gc_eye = findViewById(R.id.iv_gc_eye)
        iv_game_convert = findViewById(R.id.iv_game_convert)
        iv_gc_msg = findViewById(R.id.iv_gc_msg)
        tv_gc_amount = findViewById(R.id.tv_gc_amount)
        iv_game_recharge = findViewById(R.id.iv_game_recharge)
        iv_game_withdraw_cash = findViewById(R.id.iv_game_withdraw_cash)

        initLoadingView()   //LoadinngDialog
        // Stays hidden until setCenterData receives data, so the loading state view over
        // ll_gc_container is all the user sees meanwhile.
        cl_game3_container.visibility = View.GONE
        initLoadingStatusViewIfNeed(ll_gc_container)    // LoadingSateView
        mvGcMsg = findViewById(R.id.mv_gc_msg)    // 消息跑马灯
        banner_game_center.setIndicatorGravity(6); // 幻灯

        initGameCenterRecyclerview()

        mPresenter?.setGameCenterVersion(3)
        // Issued after initGameCenterRecyclerview, so the adapter and header view exist before any
        // presenter callback can touch them.
        mPresenter?.queryHomeGameGiftList()

        rtv_game3_go_now.setOnClickListener(object : HOnClickListener() { //01_立即前往
            override fun onMultiClick(v: View) {
                // Does nothing while no banner has been loaded.
                adBanner?.let { EventBus.getDefault().post(it, "click_boot_ads") }
            }
        })
        rtv_game3_more_discount.setOnClickListener(object : HOnClickListener() { //[游戏优惠]按钮
            override fun onMultiClick(v: View) {
                StartActivityUtils.startGamePromotion()
            }
        })

        // EXPANDED pulls the list up under the app bar with a negative margin, COLLAPSED leaves a
        // small gap, and the two middle states hide or show the banner control row.
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() { //监听AppbarLayout的收缩、展开状态
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateChangeListener.State?) {
                when (state) {
                    AppBarStateChangeListener.State.EXPANDED -> {
                        val layoutParams = recyclerview.layoutParams as CoordinatorLayout.LayoutParams //RecyclerView消失的或者明显-来的
                        // For example, at density 3 this gives a margin of about -81 px, so the
                        // list overlaps the bottom of the expanded header.
                        layoutParams.topMargin = -ArmsUtils.dip2px(mContext, 27F)
                        recyclerview.layoutParams = layoutParams
                    }
                    AppBarStateChangeListener.State.COLLAPSED -> {
                        val layoutParams = recyclerview.layoutParams as CoordinatorLayout.LayoutParams //RecyclerView出现的或者明显+来的
                        layoutParams.topMargin = ArmsUtils.dip2px(mContext, 5F)
                        recyclerview.layoutParams = layoutParams
                    }
                    AppBarStateChangeListener.State.MIDDLE_COLLAPSED_UP_3_1 -> {
                        rl_banner_ctl.visibility = View.GONE
                    }
                    AppBarStateChangeListener.State.MIDDLE_COLLAPSED_DOWN_3_2 -> {
                        rl_banner_ctl.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Shared by the bookmark-header listener and the game-item listener, so a tap on either one
     * blocks the other for 500 ms.
     */
    private var lastGameClickTime = 0L

    private fun initGameCenterRecyclerview() {
        game3GroupAdapter = Game3GroupAdapter()
        sportBookmarkHeaderView = SportBookmarkHeaderView(mContext)
        sportBookmarkHeaderView.setOnItemClickListener { view, position, data ->
            val currentClickTime = System.currentTimeMillis()
            // With taps at 1000 ms and 1300 ms the second is dropped (300 is not over 500), and a
            // tap at 1600 ms passes (600 > 500).
            if (currentClickTime - lastGameClickTime > 500) {
                lastGameClickTime = currentClickTime
                // Passes the tapped bookmark entry to the presenter's loginMath.
                mPresenter?.loginMath(data!!)
            }
        }
        recyclerview.setNestedScrollingEnabled(true)
        recyclerview.setLayoutManager(LinearLayoutManager(activity))
        recyclerview.setHasFixedSize(true)
        recyclerview.setAdapter(game3GroupAdapter)
        // The item animator may be null or another type, so the change animation is only turned
        // off for a SimpleItemAnimator.
        recyclerview.itemAnimator?.let {
            // Turning off change animations stops notifyItemChanged from cross-fading the
            // history row.
            if (it is SimpleItemAnimator) it.supportsChangeAnimations = false
        }
        game3GroupAdapter.setOnItemGameClick { view, position, gameItem -> //各子Item - onClick
            val currentClickTime = System.currentTimeMillis()
            if (currentClickTime - lastGameClickTime > 500) {
                lastGameClickTime = currentClickTime
                // Hands the tapped game to the presenter, which queries the game wallet for it.
                mPresenter?.queryGameWallet(gameItem!!) //生成游戏链接 -RouterFore值
            }
        }
    }

    /**
     * Runs on each successful load, so the listeners and the marquee are bound again every time.
     * The banner gets only the gift entries and the list gets only the game entries, filtered from
     * the same response.
     */
    override fun setCenterData(data: List<GameCenterListp>) {
        cl_game3_container.visibility = View.VISIBLE
        initNoticePop() //底部弹框
        showInitView()  //外创ImageView
        showMarqueeView() //外创 - MarqueeView
        showGameFunView() //点击事件
        showBanner(GameCenterNewHelper.filterToGameGift(data))   //设置顶部Banner
        val gameList = GameCenterNewHelper.filterToGame(data)
        // Replaces the adapter's data list, but the bookmark header is separate and stays in
        // place.
        game3GroupAdapter.setNewData(gameList)
    }

    /**
     * The header is shown only while the first bookmark has matches; null, empty or match-less
     * data removes it. setData is reached only with non-empty data.
     */
    override fun setSportBookmarkData(data: List<Bookmark>?) {
        if (data.isNullOrEmpty()
            || data[0].matchList.isNullOrEmpty()
        ) {
            if (isHeaderAdded) {
                game3GroupAdapter.removeHeaderView(sportBookmarkHeaderView)
                isHeaderAdded = false
            }
            return
        }

        if (!isHeaderAdded) {
            game3GroupAdapter.addHeaderView(sportBookmarkHeaderView)
            isHeaderAdded = true
        }

        sportBookmarkHeaderView.setData(data)
    }

    fun startSportBookmarkPolling() {
        // Polling restarts only while the header is attached, since results have nowhere to show
        // otherwise.
        if (!isHeaderAdded) return

        mPresenter?.restartSportBookmarkPolling()
    }

    fun stopSportBookmarkPolling() {
        // Stopping runs even without a header, since the header may be removed while polling runs.
        mPresenter?.stopSportBookmarkPolling()
    }

    /**
     * Builds one BannerData per gift and one title per page, using " " for a null subtitle so
     * titles stay aligned with pages. The day theme marks each page with background 1.
     */
    private fun showBanner(banners: List<GameGiftp>) { //设置顶部Banner
        val bannerDatas: MutableList<BannerData<PBootADs>> = ArrayList()
        val bannerTitles: MutableList<String> = ArrayList()
        for (bannerAdBean in banners) {
            val bannerData: BannerData<PBootADs> = BannerData()
            bannerData.bannerUrl = bannerAdBean.frontPageImg
            bannerData.data = bannerAdBean.toPBootADs()
            if (HThemeCompat.isThemeDay()) {
                bannerData.background = 1
            }
            bannerDatas.add(bannerData)
            bannerTitles.add(bannerAdBean.subtitle ?: " ")
        }
        // On an empty list adBanner keeps whatever value it had before.
        if (!bannerDatas.isNullOrEmpty()) {
            adBanner = bannerDatas[0].data
        }
        banner_game_center
            .setBannerTitles(bannerTitles)
            .setAutoPlay(true)
            .setBannerStyle(9)
            .setOffscreenPageLimit(bannerDatas.size)
            .setPages(bannerDatas, BannerViewHolder())  //设置banner样式
            .setOnClickBannerListener(object : HOnClickListener(1000) {
                override fun onMultiClick(v: View) {
                    adBanner?.let { EventBus.getDefault().post(it, "click_boot_ads") }
                }
            })
            .start()
        banner_game_center.setOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    // Keeps adBanner on the visible page, so the shared click handlers post the ad
                    // the user is looking at.
                    adBanner = bannerDatas[position].data
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
    }

    private fun showInitView() { //外层 -ImageView
        // Reads the saved eye state, defaulting to showing the balance.
        isOpenEye = SessionManager.getDefault().getCommonBoolCache("eye_key", true)
        showMoneyView(isOpenEye)
        // Writes the opposite of the current state to the cache, flips the flag, then broadcasts
        // it so other "bus_event_open_eye" subscribers can follow.
        iv_gc_eye.setOnClickListener {
            if (isOpenEye) { //true ->cacheFlag: false
                SessionManager.getDefault().putCommonCache("eye_key", false)
            } else { //false ->cacheFlag: true
                SessionManager.getDefault().putCommonCache("eye_key", true)
            }
            isOpenEye = !isOpenEye  //true -> false
            EventBus.getDefault().post(isOpenEye, "bus_event_open_eye")
            showMoneyView(isOpenEye)
        }
        val sessionBrand = SessionManager.getDefault().sessionBrand
        // The conversion button is hidden only when the brand says so, and nothing here shows it
        // again.
        if (sessionBrand != null && sessionBrand.closeGameConversion()) {
            iv_game_convert.visibility = View.GONE
        }
    }

    private fun showMarqueeView() {
        val sessionBrand: SessionBrand? = SessionManager.getDefault().sessionBrand
        // A missing session brand gives null, which counts as empty and hides the marquee and its
        // icon.
        val marqueeViews = sessionBrand?.getGameMarqueeMsg()

        if (marqueeViews.isNullOrEmpty()) { //消息字符串不存在
            iv_gc_msg.visibility = View.GONE
            mvGcMsg?.visibility = View.GONE
        } else {
            iv_gc_msg.visibility = View.VISIBLE //LayoutVisible
            mvGcMsg?.visibility = View.VISIBLE
            mvGcMsg?.startWithList(marqueeViews)
        }
    }

    /**
     * isDisplay: true      显示账户余额
     * isDisplay: false     隐藏账户余额
     */
    @Subscriber(tag = "bus_event_open_eye")
    fun showMoneyView(isDisplay: Boolean) { //设置账户金额
        isOpenEye = isDisplay
        val fundWalletBalance = MoneyDataHelper.getFindMyWalletInfo().balance
        tv_gc_amount.text = if (isOpenEye) MoneyUtils.getRealMoneyCent(fundWalletBalance) else "****"
        iv_gc_eye.setImageResource(if (isOpenEye) R.mipmap.g_i_eye_open else R.mipmap.g_i_eye_close)
    }

    @Subscriber(tag = "refresh_wallet_balance")
    fun refreshMoney(wallet: FindMyWalletp) { // 刷新余额
        showMoneyView(isOpenEye)
    }

    @Subscriber(tag = "SportBookmarkLiving")
    fun sportBookmarkLiving(openLiving: Boolean) {
        if (openLiving) {
            startSportBookmarkPolling()
        } else {
            stopSportBookmarkPolling()
        }
    }

    /**
     * Rebinds the recharge, withdraw and conversion buttons, each with HOnClickListener's
     * delayed-click guard.
     */
    private fun showGameFunView() { //点击事件
        iv_game_recharge.setOnClickListener(object : HOnClickListener() { //[充值]
            override fun onMultiClick(v: View) {
                StartActivityUtils.promotionWalletBuy()
            }
        })
        iv_game_withdraw_cash.setOnClickListener(object : HOnClickListener() { //[提现]
            override fun onMultiClick(v: View) {
                StartActivityUtils.withDraw()
            }
        })
        iv_game_convert.setOnClickListener(object : HOnClickListener() { //[额度转换]
            override fun onMultiClick(v: View) {
                StartActivityUtils.quotaConversion()
            }
        })
    }

    override fun showDialog() {
        loadingDialog.showDialog()
    }

    override fun hiddenDialog() {
        loadingDialog.hiddenDialog()
    }

    override fun setData(data: Any?) {}

    override fun addGameHistoryListData(data: GameCenterListp) {
        // Inserts at data index 0 and redraws everything, because every later position shifts by
        // one.
        game3GroupAdapter.data.add(0, data)
        game3GroupAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces data index 0, whose adapter position is offset by the header count: with the
     * bookmark header attached it is position 1, without it 0.
     */
    override fun setGameHistoryListData(data: GameCenterListp) {
        game3GroupAdapter.data[0] = data
        game3GroupAdapter.notifyItemChanged(game3GroupAdapter.headerLayoutCount)
    }

    override fun getItemNum(): Int {
        return 1
    }

    override fun smoothMoveToTop() {
    }

    override fun getPosition(): Int {
        return 0
    }

    override fun setPosition(position: Int) {
    }

    override fun providerPageId(): Int {
        return 10
    }

    override fun getTitleData(): List<GameCenterListp> {
        // Returns the adapter's own data list, not a copy made here.
        return game3GroupAdapter.data
    }

    override fun setTitleData(data: List<GameCenterListp>) {
    }

    override fun addTitleData(data: GameCenterListp) {
    }
}
