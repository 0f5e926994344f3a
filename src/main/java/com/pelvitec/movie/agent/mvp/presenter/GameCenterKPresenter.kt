/*
 * Drives the game center screen: it loads the home gift list, then the sport bookmarks, then the
 * game list, in that fixed chain so the gift data is ready when the list is built, and hands each
 * result to the view. Sport bookmarks are refreshed by a Runnable posted on a main-looper Handler
 * every 30 seconds while replies keep returning data, and onDestroy removes the pending Runnable.
 * Game launches pass the payment-password service first, then a login request whose openType picks
 * a web view, an H5 applet or an applet. Scroll helpers move the list and title RecyclerViews, and
 * record a target beyond the visible range in mToPosition and mShouldScroll.
 */
package com.pelvitec.movie.agent.mvp.presenter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.use.util.ArrayUtils
import com.common.use.util.StringUtils
import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.agent.mvp.contract.GameCenterKContract
import com.pelvitec.movie.agent.mvp.model.data.GameCenterNewHelper
import com.pelvitec.movie.agent.mvp.model.data.TopSmoothScroller
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonservice.ad.service.ADBizService
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.game.bean.GameGiftp
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener
import com.pelvitec.movie.commonservice.pay.service.PayGamePwService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.wallet.bean.Bookmark
import com.pelvitec.movie.commonservice.wallet.bean.GameCenterListp
import com.pelvitec.movie.commonservice.wallet.bean.GameLoginp
import com.pelvitec.movie.commonservice.wallet.bean.Gamep
import com.pelvitec.movie.commonservice.wallet.bean.MatchLogin
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService
import org.simple.eventbus.Subscriber

@ActivityScope
class GameCenterKPresenter constructor(model: GameCenterKContract.Model, rootView: GameCenterKContract.View) :
        HLWBasePresenter<GameCenterKContract.Model, GameCenterKContract.View>(model, rootView) {


    /**
     * Looked up by route path on first use, so the lookup runs only when a query or login first
     * needs it; the cast throws if the route yields another type.
     */
    private val walletModelService: WalletModelService by lazy {
        ARouterUtils.convertServiceForUri("/agent/service/AgentModelSevice") as WalletModelService
    }
    private lateinit var mADService: ADBizService
    private val payGamePwService: PayGamePwService by lazy {
        ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI") as PayGamePwService
    }
    /**
     * Assigned in init from the view's activity, so queryGameList and refreshHistoryRecord need
     * init to have run first or this lateinit access throws.
     */
    private lateinit var gameCenterNewHelper: GameCenterNewHelper
    /**
     * Filled by queryHomeGameGiftList before the chain reaches queryGameList; stays null when the
     * gift request fails, and then no gift row is added.
     */
    private var gameGifts: List<GameGiftp>? = null
    /**
     * Last game passed to loginGame; exitRecord reads its id.
     */
    private var gamep: Gamep? = null

    /**
     * Set true by a successful loginGame; this class never clears it.
     */
    var isJumpGame: Boolean = false

    /**
     * 自动滚动
     */
    var mShouldScroll: Boolean = false
    /**
     * Written only inside this class, by smoothMoveToPosition, when the target lay after the last
     * visible item; always set together with mShouldScroll.
     */
    var mToPosition: Int = 0
      private set
    /**
     * Set by refreshInfo so the next successful queryGameList scrolls the list to the top once,
     * then clears it.
     */
    var userInfoRefresh: Boolean = false
    /**
     * Only version 3 changes the gift query, sending game type "0" instead of an empty string.
     */
    private var gameCenterVersion = 1

    fun setGameCenterVersion(gameCenterVersion: Int) {
        this.gameCenterVersion = gameCenterVersion
    }

    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
        mADService = ARouterUtils.convertServiceForUri("/ad/service/ADService") as ADBizService
        gameCenterNewHelper = GameCenterNewHelper(mRootView.getHActivity())
    }


    /**
     * Entry point of the loading chain; the loading view shown here is hidden by queryGameList.
     * Success and failure both continue to querySportBookmark, so a failed gift request only drops
     * the gift row.
     */
    fun queryHomeGameGiftList() {
        mRootView.showLoadingView()
        val gameType = if (gameCenterVersion == 3) "0" else ""
        walletModelService.queryHomeGameGiftList(gameType, composeNoLoading(), object : NetModelCallback<List<GameGiftp>> {
            override fun onSuccess(data: List<GameGiftp>?) {
                gameGifts = data
                querySportBookmark()
            }

            override fun onFail(code: String?) {
                querySportBookmark()
            }
        })

    }

    /**
     * 查询球类书签（赛事入口）并触发后续首页数据加载
     */
    private fun querySportBookmark() {
        walletModelService.querySportBookmark(composeNoLoading(), object : NetModelCallback<List<Bookmark>> {
            override fun onSuccess(data: List<Bookmark>?) {
                // 先更新球类书签区域，再加载列表
                mRootView.setSportBookmarkData(data)
                queryGameList()
                // 如果有书签数据，启动30秒定时刷新
                if (ArrayUtils.isNotEmpty(data)) {
                    startSportBookmarkPolling()
                }
            }

            override fun onFail(code: String?) {
                // 接口失败时不影响首页列表加载，隐藏球类书签区域
                mRootView.setSportBookmarkData(null)
                queryGameList()
                // 即使接口失败，也启动轮询，30秒后重试
                startSportBookmarkPolling()
            }
        })
    }

    /**
     * 启动球类书签定时轮询，30秒后执行首次查询
     */
    private fun startSportBookmarkPolling() {
        // Removing first keeps at most one pending poll, so repeated starts from the load chain
        // and from each poll never stack up.
        mHandler.removeCallbacks(mPollRunnable)
        mHandler.postDelayed(mPollRunnable, 30000L)
    }

    /**
     * 重新启动定时轮询
     * 用于外部在需要时重新激活定时刷新
     */
    fun restartSportBookmarkPolling() {
        mHandler.removeCallbacks(mPollRunnable)
        // Unlike the first start, fires after one second; any pending 30-second poll is dropped so
        // only this one runs.
        mHandler.postDelayed(mPollRunnable, 1000L)
    }

    /**
     * 停止球类书签定时轮询
     * 用于外部在页面退出后台等场景下停止轮询
     */
    fun stopSportBookmarkPolling() {
        mHandler.removeCallbacks(mPollRunnable)
    }

    /**
     * 定时轮询执行：只刷新球类书签数据，不重建列表
     */
    private fun pollSportBookmark() {
        // Each successful non-empty reply reposts the Runnable, which forms the 30-second loop; an
        // empty reply or a failure posts nothing, so polling stays idle until querySportBookmark
        // or restartSportBookmarkPolling posts again.
        walletModelService.querySportBookmark(composeNoLoading(), object : NetModelCallback<List<Bookmark>> {
            override fun onSuccess(data: List<Bookmark>?) {
                mRootView.setSportBookmarkData(data)
                // 如果有书签数据，启动下一次轮询；无数据时暂停轮询
                if (ArrayUtils.isNotEmpty(data)) {
                    startSportBookmarkPolling()
                }
            }

            override fun onFail(code: String?) {
                // 接口失败时隐藏球类书签区域，不启动轮询（等下次刷新触发）
                mRootView.setSportBookmarkData(null)
            }
        })
    }

    fun queryGameList() {
        val reflush = arrayOf(1)
        walletModelService.queryGameListNew(composeNoLoading(), object : NetModelCallback<List<List<GameCenterListp>>> {
            override fun onSuccess(data: List<List<GameCenterListp>>) {
                mRootView.hiddenLoading()
                // Only the first inner list is used. Example: the helper returns [A, B]; with
                // history games and gifts present the rows become [gift, history, A, B], since
                // each later insert goes to index 0.
                if (data.isNotEmpty() && data[0].isNotEmpty()) {
                    val mathData3 = data[0] as ArrayList<GameCenterListp>
                    gameCenterNewHelper.setGameMapList(mathData3)
                    val centerData = gameCenterNewHelper.handleGameCenterData(mathData3).toMutableList()
                    // Tags the first helper-built group before the history and gift rows are put
                    // in front of it, so the tag stays on that group after it shifts to index 1 or
                    // 2.
                    centerData[0].platformCode = "game_to_scroll"
                    val history = gameCenterNewHelper.getHistoryGame()
                    if (history.games != null && history.games!!.isNotEmpty()) {
                        centerData.add(0, history)
                    }

                    val gameGifts = this@GameCenterKPresenter.gameGifts
                    if (gameGifts != null && gameGifts.isNotEmpty()) {
                        centerData.add(0, gameCenterNewHelper.getGameGift(gameGifts))
                    }
                    // The same list goes to both the content and title views, so their indexes
                    // match; setSelectPositionData then marks the view's current position in that
                    // shared list.
                    mRootView.setCenterData(centerData)
                    mRootView.setTitleData(centerData)
                    setSelectPositionData(centerData, mRootView.getPosition())

                    if (userInfoRefresh) {
                        userInfoRefresh = false
                        mRootView.smoothMoveToTop()
                    }
                } else {
                    mRootView.showEmptyView()
                }
                // Checked after both branches, so the empty view also shows when data arrived but
                // the view ends up holding no items.
                if (mRootView.getItemNum() == 0) {
                    mRootView.showEmptyView()
                }
            }

            // Hides the loading view shown by queryHomeGameGiftList, as the success path does.
            override fun onFail(msg: String) {
                mRootView.hiddenLoading()
                mRootView.showErrorView()
                mRootView.showMessage(msg)
            }
        }, reflush)
    }


    /**
     * Launches a match through the same openType choice as loginGame, but with a Gamep built only
     * for the password check (wallet type 1); every launch branch passes true for single wallet,
     * no history or session cache is updated, and failure does nothing.
     */
    fun loginMath(mathLogin: MatchLogin) {
        val gamep = Gamep()
        gamep.platformId = mathLogin.platformId
        gamep.walletType = 1
        payGamePwService.onPwGameOnClick(gamep, mRootView.getHActivity(), object : PayPwListener {
            override fun pay() {
                walletModelService.loginSportMath(composeNoLoading(), mathLogin, object : NetModelCallback<GameLoginp> {
                    override fun onSuccess(data: GameLoginp?) {
                        if (data != null && data.openType == 4) {
                            val bundle = Bundle()
                            bundle.putBoolean("game_is_single_wallet", true)
                            bundle.putString("web_url", data.params)
                            bundle.putString("title", "game")
                            bundle.putBoolean("html_text", true)
                            bundle.putBoolean("show_title_statusbar", false)
                            bundle.putBoolean("show_title", false)
                            bundle.putBoolean("web_is_load_game", true)
                            bundle.putBoolean("game_is_single_wallet", true)
                            StartActivityUtils.normalWebviewActivity(bundle)
                        } else if (data != null && data.openType == 2) {
                            StartActivityUtils.gameH5Applets(data.params, data.type, data.configInfo, true)
                        } else {
                            // Used for any other openType or null data; Kotlin templates render
                            // null fields as the text "null" in the appId?params path.
                            StartActivityUtils.gameApplets("${data?.appId}?${data?.params}", 7, true)
                        }

                    }

                    override fun onFail(code: String?) {

                    }
                })

            }
        })

    }

    /**
     * 登录游戏，成功后按打开方式进入游戏
     */
    fun loginGame(gamep: Gamep) {
        // Stored so exitRecord can later send this game's id.
        this.gamep = gamep
        // runOnUiThread lets the dialog show even if this is called off the main thread; onFail
        // and onFinish both hide it.
        mRootView.hActivity.runOnUiThread { mRootView.showDialog() }
        walletModelService.login(composeNoLoading(), object : NetModelCallback<GameLoginp> {
            override fun onSuccess(data: GameLoginp?) {
                // Games whose platformCode is "history" do not trigger refreshHistoryRecord; every
                // other successful login updates the history row.
                if ("history" != StringUtils.emptyString(gamep.platformCode)) {
                    refreshHistoryRecord()
                }
                isJumpGame = true
                // Caches the platform id in the session before the launch starts.
                SessionManager.getDefault().putCommonCache("game_platformid", gamep.platformId)
                if (data != null && data.openType == 4) {
                    val bundle = Bundle()
                    bundle.putBoolean("game_is_single_wallet", true)
                    bundle.putString("web_url", data.params)
                    bundle.putString("title", "game")
                    bundle.putBoolean("html_text", true)
                    bundle.putBoolean("show_title_statusbar", false)
                    bundle.putBoolean("show_title", false)
                    bundle.putBoolean("web_is_load_game", true)
                    // Unlike loginMath, the single-wallet flag comes from the game itself, here
                    // and in both other branches.
                    bundle.putBoolean("game_is_single_wallet", gamep.isSingleWallet)
                    StartActivityUtils.normalWebviewActivity(bundle)
                } else if (data != null && data.openType == 2) {
                    StartActivityUtils.gameH5Applets(data.params, data.type, data.configInfo, gamep.isSingleWallet)
                } else {
                    StartActivityUtils.gameApplets("${data?.appId}?${data?.params}", 7, gamep.isSingleWallet)
                }

            }

            override fun onFail(code: String?) {
                mRootView.hiddenDialog()
            }

            override fun onFinish() {
                super.onFinish()
                mRootView.hiddenDialog()
            }
        }, gamep.id, gamep.platformId, gamep.addition)


    }

    /**
     * Reports leaving the game stored by loginGame; both outcomes are ignored.
     */
    fun exitRecord() {
        walletModelService.exitRecord(composeNoLoading(), object : NetModelCallback<Any> {
            override fun onSuccess(data: Any?) {

            }

            override fun onFail(code: String?) {

            }
        },
                gamep?.id!!)
    }

    /**
     * 清楚所有的选中状态
     *
     * @param data
     */
    fun clearSelectData(data: List<GameCenterListp>?) {

        // Clears isSelect on each item so a later setSelectPositionData leaves exactly one
        // selected.
        for (i in data!!.indices) {
            data[i]?.isSelect = false
        }
    }

    fun setSelectPositionData(data: List<GameCenterListp>, position: Int) {

        // A position of -1 or past the end leaves all items unselected; for example, position 5 on
        // a 5-item list does nothing.
        if (position >= data.size || position == -1) {
        } else {
            data[position].isSelect = true
        }
    }

    fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        // Layout positions of the first and last attached children give the visible range.
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        // All three branches start the same scroll; only the last one also stores the target and
        // raises mShouldScroll for a follow-up move.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            smoothScrollToPosition(mRecyclerView, position)
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见项之后，最后一个可见项之前
            smoothScrollToPosition(mRecyclerView, position)
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            smoothScrollToPosition(mRecyclerView, position)
            // 记录需要滚动的位置
            mToPosition = position
            mShouldScroll = true
        }
    }

    private fun smoothScrollToPosition(mRecyclerView: RecyclerView, position: Int) {
        // The scroller built from the activity carries the target position; nothing happens when
        // the RecyclerView has no layout manager.
        val smoothScroller = TopSmoothScroller(mRootView.getHActivity())
        smoothScroller.setTargetPosition(position)
        val layoutManager = mRecyclerView.getLayoutManager()
        layoutManager?.startSmoothScroll(smoothScroller)
    }


    fun smoothScrollTo1Position(mRecyclerView: RecyclerView, position: Int) {
        // Jumps without animation and puts the item at the top edge with offset 0; the cast
        // requires a LinearLayoutManager.
        val linearLayoutManager = mRecyclerView.getLayoutManager() as LinearLayoutManager
        linearLayoutManager.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Rows from queryGameList may start with the gift row, so an existing history row sits at
     * index 0 or 1; if found there its data is replaced in place, otherwise a new title and
     * history row are added.
     */
    fun refreshHistoryRecord() {
        val history = gameCenterNewHelper.getHistoryGame()

        val titleData = mRootView.getTitleData()
        if (!titleData.isNullOrEmpty()) {
            if (titleData[0].platformCode == "history") {
                mRootView.setGameHistoryListData(history)
                return
            } else {
                if (titleData.size > 1 && titleData[1].platformCode == "history") {
                    mRootView.setGameHistoryListData(history)
                    return
                }
            }
        }

        mRootView.addTitleData(history)
        mRootView.addGameHistoryListData(history)
    }

    /**
     * EventBus subscriber: statuses 2, 3 and 4 reset the selected position to 0 and arm
     * userInfoRefresh; the list itself is not reloaded here.
     */
    @Subscriber(tag = "refresh_userInfo")
    fun refreshInfo(status: Int) {
        if (status == 2 || status == 3 || status == 4) {
            mRootView.setPosition(0)
            userInfoRefresh = true
        }
    }

    /**
     * Takes the child at position minus the first visible index and the child at lastPosition
     * minus position, then scrolls by half the difference of their bottoms; for example, bottoms
     * 300 and 100 scroll down 100 pixels. Nothing scrolls when the view or either child is
     * missing.
     */
    fun titleScrollCenter(layoutManager: LinearLayoutManager, recyclerView: RecyclerView?, position: Int) {
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        val firstView = recyclerView?.getChildAt(position - firstPosition)?.getBottom()
        val lastView = recyclerView?.getChildAt(lastPosition - position)?.getBottom()
        if (recyclerView != null && firstView != null && lastView != null) {
            recyclerView.smoothScrollBy(0, (firstView - lastView) / 2)
        }
    }

    /**
     * 查询游戏钱包
     *
     * @param gamep
     */
    fun queryGameWallet(gamep: Gamep) {
        // Delegates straight to verifyPayPw.
        verifyPayPw(gamep)

    }

    /**
     * 验证钱包密码
     *
     * @param gamep
     */
    fun verifyPayPw(gamep: Gamep) {
        // loginGame runs only when the password service calls pay().
        payGamePwService.onPwGameOnClick(gamep, mRootView.getHActivity(), object : PayPwListener {
            override fun pay() {
                loginGame(gamep)
            }
        })
    }

    /**
     * 球类书签定时轮询Runnable
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val mPollRunnable = Runnable { pollSportBookmark() }

    override fun onDestroy() {
        // 移除所有回调，防止内存泄漏和无效轮询
        mHandler.removeCallbacks(mPollRunnable)
        super.onDestroy()
    }
}
