/*
 * Builds a game center screen that shows the wallet balance, a promotion banner, a horizontal row
 * of game types and a ViewPager2 with one page per type. After Dagger injection the presenter is
 * initialised with the arguments. initWidget then binds the views, hides the content and calls
 * queryHomeGameGiftList; setCenterData later reveals and fills everything. The type row and the
 * pager are kept in step: tapping a type moves the pager, and each page change marks that type
 * selected, updates the title and scrolls the row. Whether the balance is visible is stored under
 * "eye_key" in the session cache and shared through the "bus_event_open_eye" EventBus tag.
 */
package com.pelvitec.movie.agent.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.delayclick.HOnClickListener
import com.common.use.util.StringUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.ms.banner.Banner
import com.ms.banner.holder.BannerData
import com.pelvitec.movie.agent.R
import com.pelvitec.movie.agent.di.component.DaggerGameCenterKComponent
import com.pelvitec.movie.agent.di.module.GameCenterKModule
import com.pelvitec.movie.agent.mvp.adapter.GameTabAdapter
import com.pelvitec.movie.agent.mvp.adapter.GameTypeAdapter
import com.pelvitec.movie.agent.mvp.contract.GameCenterKContract
import com.pelvitec.movie.agent.mvp.model.data.GameCenterNewHelper
import com.pelvitec.movie.agent.mvp.presenter.GameCenterKPresenter
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.common.view.BannerViewHolder
import com.pelvitec.movie.commonres.listener.OnItemClickListener
import com.pelvitec.movie.commonres.loading.LoadEntity
import com.pelvitec.movie.commonres.theme.HThemeCompat
import com.pelvitec.movie.commonres.utils.data.MoneyDataHelper
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.game.bean.GameGiftp
import com.pelvitec.movie.commonservice.utils.MoneyUtils
import com.pelvitec.movie.commonservice.wallet.bean.Bookmark
import com.pelvitec.movie.commonservice.wallet.bean.FindMyWalletp
import com.pelvitec.movie.commonservice.wallet.bean.GameCenterListp
import com.pelvitec.movie.commonservice.wallet.bean.Gamep
import com.sunfusheng.marqueeview.MarqueeView
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Reached through its ARouter path and serves as the View of GameCenterKContract. The lateinit
 * views are bound only in initWidget, so any method that touches them must run after it.
 */
@Route(path = "/agent/GameCenter2Fragment")
class GameCenter2Fragment : HLWBaseFragment<GameCenterKPresenter>(), GameCenterKContract.View {
    private lateinit var banner_game_center: Banner
    private lateinit var tv_gc_amount: TextView
    private lateinit var iv_gc_eye: ImageView
    private lateinit var rv_gc_game_type: RecyclerView
    /**
     * Created with the fragment, and its data list is what the page change callback indexes by
     * pager position, so type order and page order must match.
     */
    private val gameTypeAdapter = GameTypeAdapter()
    /**
     * Nullable because it is built only when showGameTabView gets a non-empty type list;
     * addGameHistoryListData also swaps in a new instance.
     */
    private var gameTabAdapter: GameTabAdapter? = null
    private lateinit var vp_gc_game_list: ViewPager2
    private var mvGcMsg: MarqueeView<String>? = null
    private lateinit var ll_gc_content_container: LinearLayout
    private lateinit var ll_gc_container: LinearLayout
    private lateinit var fl_gc_recharge: FrameLayout
    private lateinit var fl_gc_withdraw_container: FrameLayout
    private lateinit var fl_gc_withdraw: FrameLayout
    private lateinit var fl_gc_transfer_container: FrameLayout
    private lateinit var fl_gc_transfer: FrameLayout
    private lateinit var rtv_gc_free_vip: TextView
    private lateinit var tv_gc_game_type_name: TextView
    private lateinit var iv_gc_msg: ImageView
    private lateinit var v_status: View
    private lateinit var toolbar_gc_banner: RelativeLayout

    /**
     * Mirrors the cached "eye_key" flag; showInitView loads it with true as the default, so the
     * balance is shown until the user hides it.
     */
    private var isOpenEye: Boolean = false
    /**
     * Stays false unless the arguments carry "is_activity"; it selects the back-and-title bar, the
     * finish-on-back behaviour and the status bar handling.
     */
    private var isActivity = false

    /**
     * Injection supplies mPresenter, which onActivityCreated dereferences with !!, so this must
     * run before that.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerGameCenterKComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .gameCenterKModule(GameCenterKModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activity_game_center_2_collapsed, container, false)

    /**
     * The theme background is applied only after the base class's onCreateView has run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        contentLayout.setBackgroundColor(HThemeCompat.getThemeColor(R.attr.bg_color2))
        return view
    }

    /**
     * init(arguments) comes before initWidget, which ends by calling queryHomeGameGiftList, so the
     * presenter has its arguments before the first query.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mPresenter!!.init(arguments)
        initWidget()
    }

    override fun initTitleBarView() {
        // The key is read only when present; without it, the embedded mode with no title is used.
        if (arguments != null && requireArguments().containsKey("is_activity")) {
            isActivity = arguments?.getBoolean("is_activity")!!
        }

        if (isActivity) {
            mTitleBarView.hasBackAndTitle(getString(R.string.agent_game))
            mTitleBarView.chooseTransparentTheme()
        } else {
            mTitleBarView.hasNoTitle()
        }
    }

    override fun onLeftTitleClick() {
        if (isActivity) {
            activity?.finish()
        } else {
            super.onLeftTitleClick()
        }
    }

    /**
     * In both modes a dark theme gets white status bar text and a light theme gets dark text; only
     * embedded mode passes v_status to the immersion proxy.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        if (isActivity) {
            val themeDark = HThemeCompat.isThemeDark()
            if (themeDark) {
                mImmersionProxy.statusBarWhiteFont()
            } else {
                mImmersionProxy.statusBarDarkFont()
            }
        } else {
            val themeDark = HThemeCompat.isThemeDark()
            if (themeDark) {
                mImmersionProxy.statusBarWhiteFont(v_status)
            } else {
                mImmersionProxy.statusBarDarkFont(v_status)
            }
        }
    }

    override fun initLoadingStatusViewIfNeed(view: View) {
        super.initLoadingStatusViewIfNeed(view)
        // Sets the text shown by the loading holder for its no-data state.
        mGloadingHolder?.withData(LoadEntity(getString(R.string.nodata_game)))
    }

    override fun showLoadingView() {
        // Runs the HLWBaseFragment implementation, then also shows the loading dialog;
        // hiddenLoading mirrors this.
        super<HLWBaseFragment>.showLoadingView()
        loadingDialog.showDialog()
    }

    override fun hiddenLoading() {
        super<HLWBaseFragment>.hiddenLoading()
        loadingDialog.hiddenDialog()
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // A retry repeats the same query that initWidget issues.
        mPresenter?.queryHomeGameGiftList()
    }

    override fun initWidget() {
        super.initWidget()
        banner_game_center = findViewById(R.id.banner_game_center)
        tv_gc_amount = findViewById(R.id.tv_gc_amount)
        iv_gc_eye = findViewById(R.id.iv_gc_eye)
        rv_gc_game_type = findViewById(R.id.rv_gc_game_type)
        vp_gc_game_list = findViewById(R.id.vp_gc_game_list)
        ll_gc_content_container = findViewById(R.id.ll_gc_content_container)
        ll_gc_container = findViewById(R.id.ll_gc_container)

        fl_gc_recharge = findViewById(R.id.fl_gc_recharge)
        fl_gc_withdraw_container = findViewById(R.id.fl_gc_withdraw_container)
        fl_gc_withdraw = findViewById(R.id.fl_gc_withdraw)
        fl_gc_transfer_container = findViewById(R.id.fl_gc_transfer_container)
        fl_gc_transfer = findViewById(R.id.fl_gc_transfer)
        rtv_gc_free_vip = findViewById(R.id.rtv_gc_free_vip)
        tv_gc_game_type_name = findViewById(R.id.tv_gc_game_type_name)
        iv_gc_msg = findViewById(R.id.iv_gc_msg)
        v_status = findViewById(R.id.v_status)
        toolbar_gc_banner = findViewById(R.id.toolbar_gc_banner)

        initLoadingView()
        mvGcMsg = findViewById(R.id.mv_gc_msg)
        mvGcMsg?.setTextColor(HThemeCompat.getThemeColor(R.attr.text_main))

        // The content stays hidden while loading and is made visible only in setCenterData; the
        // loading status view is attached to the outer ll_gc_container instead.
        ll_gc_content_container.visibility = View.GONE
        initLoadingStatusViewIfNeed(ll_gc_container)
        mPresenter?.queryHomeGameGiftList()
    }

    private fun showInitView() {
        isOpenEye = SessionManager.getDefault().getCommonBoolCache("eye_key", true)
        showMoneyView(isOpenEye)

        //关闭了游戏币兑换
        val sessionBrand = SessionManager.getDefault().sessionBrand
        // When the brand disables game coin conversion, the transfer button is hidden. Recharge
        // and withdraw then widen to 160 dp (320 px at density 2.0), and withdraw is pinned to the
        // right edge.
        if (sessionBrand != null && sessionBrand.closeGameConversion()) {
            fl_gc_recharge.layoutParams.width = ArmsUtils.dip2px(requireContext(), 160f)
            fl_gc_recharge.setBackgroundResource(R.mipmap.game_btn_charge2)
            (fl_gc_withdraw_container.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            fl_gc_withdraw.layoutParams.width = ArmsUtils.dip2px(requireContext(), 160f)
            fl_gc_withdraw.setBackgroundResource(R.mipmap.game_btn_withdraw2)
            fl_gc_transfer_container.visibility = View.GONE
        }

        // The cache gets the negation of the old value before the flag flips. The new value is
        // posted on "bus_event_open_eye" so other subscribers of that tag can follow, and the
        // local view is then redrawn.
        iv_gc_eye.setOnClickListener {
            if (isOpenEye) {
                SessionManager.getDefault().putCommonCache("eye_key", false)
            } else {
                SessionManager.getDefault().putCommonCache("eye_key", true)
            }
            isOpenEye = !isOpenEye
            EventBus.getDefault().post(isOpenEye, "bus_event_open_eye")
            showMoneyView(isOpenEye)
        }
    }

    private fun showMarqueeView() {
        val gameMarqueeMsg = SessionManager.getDefault().sessionBrand?.gameMarqueeMsg
        // A null or empty message list hides both the marquee and its icon.
        if (gameMarqueeMsg.isNullOrEmpty()) {
            iv_gc_msg.visibility = View.GONE
            mvGcMsg?.visibility = View.GONE
        } else {
            iv_gc_msg.visibility = View.VISIBLE
            mvGcMsg?.visibility = View.VISIBLE
            mvGcMsg?.startWithList(gameMarqueeMsg)
        }
    }

    /**
     * Also reachable by EventBus under "bus_event_open_eye". It stores the flag and re-reads the
     * balance from MoneyDataHelper; when the flag is false the amount is masked as "****", and the
     * eye icon switches to match.
     */
    @Subscriber(tag = "bus_event_open_eye")
    fun showMoneyView(isDisplay: Boolean) {
        this.isOpenEye = isDisplay
        val balance = MoneyDataHelper.getFindMyWalletInfo().balance
        tv_gc_amount.text = if (this.isOpenEye) MoneyUtils.getRealMoneyCent(balance) else "****"
        iv_gc_eye.setImageResource(if (this.isOpenEye) R.mipmap.game_number_display else R.mipmap.game_number_hide)
    }

    /**
     * The posted wallet is ignored: the balance is read again from MoneyDataHelper while the
     * current visibility is kept.
     */
    @Subscriber(tag = "refresh_wallet_balance")
    fun refreshMoney(wallet: FindMyWalletp) {
        showMoneyView(isOpenEye)
    }

    private fun showGameFunView() {
        // The free VIP label follows the channel's game VIP switch; the three buttons below each
        // open their own screen through StartActivityUtils.
        val openGameVip = ChannelInfoMgr.getInstance().isOpenGameVip()
        if (openGameVip) {
            rtv_gc_free_vip.visibility = View.VISIBLE
        } else {
            rtv_gc_free_vip.visibility = View.GONE
        }

        fl_gc_recharge.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                StartActivityUtils.promotionWalletBuy()
            }
        })
        fl_gc_withdraw.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                StartActivityUtils.withDraw()
            }
        })
        fl_gc_transfer.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                StartActivityUtils.quotaConversion()
            }
        })
    }

    /**
     * Each delivery of center data re-runs the whole setup. The banner takes the entries picked by
     * filterToGameGift, while the type row and the pager both get the single list from
     * filterToGame, so row position and page position refer to the same entry.
     */
    override fun setCenterData(data: MutableList<GameCenterListp>) {
        ll_gc_content_container.visibility = View.VISIBLE
        initNoticePop()
        showInitView()
        showMarqueeView()
        showGameFunView()

        //游戏广告轮播
        val bannerData = GameCenterNewHelper.filterToGameGift(data)
        showGameBannerView(bannerData)

        //游戏类型
        val titleData = GameCenterNewHelper.filterToGame(data)
        showGameTypeView(titleData)
        //游戏内容
        showGameTabView(titleData)
    }

    private fun showGameBannerView(bannerData: List<GameGiftp>) {
        // With no banner entries the whole banner toolbar is hidden and nothing is configured.
        if (bannerData.isEmpty()) {
            toolbar_gc_banner.visibility = View.GONE
            return
        }
        toolbar_gc_banner.visibility = View.VISIBLE
        val bannerList = arrayListOf<BannerData<Any>>()
        val title = arrayListOf<String>()
        bannerData.forEach {
            val bannerData1 = BannerData<Any>()
            bannerData1.bannerUrl = it.imgUrl
            bannerData1.data = it.toPBootADs()
            bannerList.add(bannerData1)
            // A missing subtitle becomes a single space, so the title list keeps one entry per
            // page.
            title.add(it.subtitle ?: " ")
        }
        // The offscreen limit equals the page count, so every banner page stays loaded; a click on
        // any page opens the same game promotion screen.
        banner_game_center
            .setBannerTitles(title)
            .setAutoPlay(true)
            .setOffscreenPageLimit(bannerList.size)
            .setPages(bannerList, BannerViewHolder())
            .setBannerStyle(5)
            .setOnClickBannerListener(object : HOnClickListener(1000) {
                override fun onMultiClick(v: View?) {
                    StartActivityUtils.startGamePromotion()
                }
            }).start()
    }


    /**
     * Tapping a type only sets the pager's current item; the selection flag, title and scrolling
     * are then handled by the page change callback in showGameTabView.
     */
    private fun showGameTypeView(gameTypes: List<GameCenterListp>) {
        //游戏类型
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv_gc_game_type.layoutManager = layoutManager
        rv_gc_game_type.setHasFixedSize(true)
        rv_gc_game_type.adapter = gameTypeAdapter
        gameTypeAdapter.setNewData(gameTypes)
        gameTypeAdapter.setOnItemClickListener { _, _, position ->
            vp_gc_game_list.currentItem = position
        }
    }

    private fun showGameTabView(gameTypes: List<GameCenterListp>) {
        // With an empty list nothing is shown and the pager gets no adapter.
        if (gameTypes.isEmpty()) {
            return
        }
        // The first type starts selected and its bookmarkName fills the title, matching the
        // pager's starting page 0.
        gameTypes[0].isSelect = true
        val selectGame = gameTypes[0]
        tv_gc_game_type_name.text = selectGame.bookmarkName

        gameTabAdapter = GameTabAdapter(this)
        // Tapping a game in a page asks the presenter for that game's wallet; data is forced
        // non-null.
        gameTabAdapter?.setOnItemClick(object : OnItemClickListener<Gamep> {
            override fun onItemClick(view: View?, position: Int, data: Gamep?) {
                //查询游戏余额
                mPresenter?.queryGameWallet(data!!)
            }
        })
        vp_gc_game_list.adapter = gameTabAdapter
        gameTabAdapter?.setData(gameTypes)
        gameTabAdapter?.notifyDataSetChanged()
        vp_gc_game_list.currentItem = 0
        // On a page change the presenter clears every selection flag, then the type at the same
        // index is marked. For example, swiping to page 2 selects gameTypeAdapter.data[2], shows
        // its bookmarkName, scrolls the row to index 2 and refreshes page 2.
        vp_gc_game_list.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mPresenter?.clearSelectData(gameTypeAdapter.data)
                val gameCenterListp = gameTypeAdapter.data[position]
                gameCenterListp.isSelect = true
                tv_gc_game_type_name.text = gameCenterListp.bookmarkName
                gameTypeAdapter.notifyDataSetChanged()
                rv_gc_game_type.smoothScrollToPosition(position)
                gameTabAdapter?.notifyItemChanged(position)
            }
        })
    }

    override fun setData(data: Any?) {

    }

    override fun showDialog() {
        loadingDialog.showDialog()
    }

    override fun hiddenDialog() {
        loadingDialog.hiddenDialog()
    }

    override fun smoothMoveToTop() {

    }

    /**
     * Reports the number of game types currently in the row.
     */
    override fun getItemNum(): Int = gameTypeAdapter.data.size

    /**
     * Does nothing while the row is empty. If the first entry's platformCode, after
     * StringUtils.emptyString, equals "game_ad", the new entry goes second so the ad stays first.
     * For example, [game_ad, A, B] plus X becomes [game_ad, X, A, B]; otherwise X goes first.
     */
    override fun addTitleData(data: GameCenterListp) {
        if (gameTypeAdapter.data.size > 0) {
            if (StringUtils.emptyString(gameTypeAdapter.data[0].platformCode) == "game_ad") {
                gameTypeAdapter.data.add(1, data)
                gameTypeAdapter.notifyDataSetChanged()
            } else {
                gameTypeAdapter.data.add(0, data)
                gameTypeAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The new entry is inserted at the head of the pager's list, so a page that was selected at
     * index 2 is now at index 3. The loop keeps the last flagged index (0 if none), and the pager
     * is then rebuilt on the same list with a fresh adapter and restored to that page.
     */
    override fun addGameHistoryListData(data: GameCenterListp) {
        gameTabAdapter?.gameCenterList?.add(0, data)
        // Keep the current list, the adapter is replaced below
        val gameCenterList = gameTabAdapter?.gameCenterList
        var selectIndex = 0
        gameCenterList?.forEachIndexed { index, item ->
            if ((item as GameCenterListp).isSelect) {
                selectIndex = index
            }
        }
        gameTabAdapter = GameTabAdapter(this)
        gameTabAdapter?.setOnItemClick(object : OnItemClickListener<Gamep> {
            override fun onItemClick(view: View?, position: Int, data: Gamep?) {
                //查询游戏余额
                mPresenter?.queryGameWallet(data!!)
            }
        })
        vp_gc_game_list.adapter = gameTabAdapter
        gameTabAdapter?.setData(gameCenterList)
        gameTabAdapter?.notifyDataSetChanged()
        vp_gc_game_list.currentItem = selectIndex
    }

    /**
     * Replaces the head entry of the pager's list in place and posts it on
     * "bus_event_refresh_history" without rebuilding the adapter.
     */
    override fun setGameHistoryListData(data: GameCenterListp) {
        gameTabAdapter?.gameCenterList?.set(0, data)
        EventBus.getDefault().post(gameTabAdapter?.gameCenterList?.get(0), "bus_event_refresh_history")
    }

    override fun getTitleData(): MutableList<GameCenterListp> = gameTypeAdapter.data

    override fun setTitleData(data: MutableList<GameCenterListp>) {

    }

    override fun setSportBookmarkData(data: List<Bookmark>?) {
        // this page has no sport bookmark header (the presenter calls this on every load)
    }

    override fun setPosition(position: Int) {

    }

    override fun getPosition(): Int = 0

    /**
     * Returns true whatever isActivity holds.
     */
    override fun asActivity(): Boolean = true

    override fun useLoadingView(): Boolean = false

    override fun onPageResume() {
    }

    override fun providerPageId(): Int {
        // A fixed page id returned to the base class; it is the same in both activity and embedded
        // mode.
        return 10
    }
}
