/*
 * Runs the home screen. On init it shows the brand host as a subtitle, the user's nickname or a
 * login prompt, the welfare banner and the marquee notices, then loads the tab list asynchronously
 * through the model. Tabs are filtered by the channel switch, and the page to show comes either
 * from a one-shot cached "home_game_select" flag or from the current item clamped to the list. The
 * tab request stores lastRequestTime and gameSelectPosition, which the "home_page_select" event
 * reads later to jump to the game tab or reload stale data. Click handlers pass straight to
 * navigation helpers or services.
 */
package com.pelvitec.movie.home.mvp.presenter

import android.net.Uri
import android.os.Bundle
import android.view.View

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.utils.DeviceUtils
import com.ms.banner.holder.BannerData
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.common.net.ResultHandleSubscriber
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.utils.HLWurlUtils
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonsdk.utils.Utils
import com.pelvitec.movie.commonservice.ad.bean.PBootADs
import com.pelvitec.movie.commonservice.ad.service.ADBizService
import com.pelvitec.movie.commonservice.ad.service.MarqueeService
import com.pelvitec.movie.commonservice.cache.entity.ISessionUser
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService
import com.pelvitec.movie.home.R
import com.pelvitec.movie.home.mvp.contract.NewerHomeContract
import com.pelvitec.movie.home.mvp.model.entity.rep.HomePageTabRep

import kotlin.math.min

import org.simple.eventbus.Subscriber

@FragmentScope
class NewerHomePresenter(model: NewerHomeContract.Model, rootView: NewerHomeContract.View) :
    HLWBasePresenter<NewerHomeContract.Model, NewerHomeContract.View>(model, rootView) {

    /**
     * Server-adjusted time of the last successful tab load; 0 means none has succeeded, which
     * stops checkTimeForReRequest from reloading.
     */
    private var lastRequestTime = 0L
    /**
     * Local copy of the "home_game_select" cache flag, refreshed from the cache just before each
     * read.
     */
    private var isGameSelect = false

    /**
     * 游戏选项位置
     */
    private var gameSelectPosition = -1

    /**
     * Service lookups here can yield null, and callers reach the services through safe calls, so
     * the related UI step is then skipped.
     */
    private var mWalletModelService: WalletModelService? =
        ARouterUtils.convertServiceForUri<Any>("/agent/service/AgentModelSevice") as WalletModelService?
    private var mMarqueeService: MarqueeService? =
        ARouterUtils.convertServiceForUri<Any>("/ad/service/MarqueeServiceImpl") as MarqueeService?
    private var mADService: ADBizService? =
        ARouterUtils.convertServiceForUri<Any>("/ad/service/ADService") as ADBizService?

    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
        // All first-screen data is requested once the base presenter is initialised.
        initLoad()
    }


    /**
     * Every step except the tab list reads its data synchronously from the session or a service;
     * the tab list arrives later through the subscriber.
     */
    fun initLoad() {
        SessionManager.getDefault().getSessionBrand()?.apply {
            // Only the authority (host part) of the brand's h5Url is shown.
            mRootView?.setSubTitle(Uri.parse(h5Url).authority)
        }
        checkUserLogin()
        queryBanner()
        queryMarqueeAds()
        queryHomePageData()
    }


    private fun checkUserLogin() {
        val user: ISessionUser = SessionManager.getDefault()
        // A logged-in user whose nickname is null gets a null name, not the login prompt.
        val userName = if (user.isLogin)
            user.sessionUser?.nickName
        else
            mRootView?.hActivity?.getString(R.string.home_reg_login)
        mRootView?.setUserInfo(userName)
    }


    private fun queryBanner() {
        val titleList = arrayListOf<String>()
        val adLists = mADService?.fetchADByKey("WELFARE")
        // The banner is hidden when there are no ads, yet setBannerData is still called with a
        // null or empty list.
        mRootView?.setBannerShow(!adLists.isNullOrEmpty())
        val bannerList = adLists?.map {
            BannerData<PBootADs>().apply {
                title = it.title
                bannerUrl = it.thumbnailUrl
                data = it
                // Titles are collected inside map, so titleList keeps the same order as
                // bannerList.
                titleList.add(it.title)
            }
        }
        mRootView?.setBannerData(bannerList as ArrayList<BannerData<PBootADs>>?, titleList)
    }


    private fun queryMarqueeAds() {
        mMarqueeService?.apply {
            mRootView?.setMarqueeData(marqueeData)
        }
    }


    /**
     * showEmptyView is false for background refreshes, so a failed reload does not replace a
     * visible page with the error view.
     */
    private fun queryHomePageData(showEmptyView: Boolean = true) {
        mModel?.homepageTabList()
            ?.compose(composeHasLoading(mRootView))
            ?.subscribe(object : ResultHandleSubscriber<List<HomePageTabRep>>() {

                override fun onSuccessHandler(data: List<HomePageTabRep>?) {
                    // The time is recorded before the null check, so even a null body counts as a
                    // fresh load.
                    lastRequestTime = SessionManager.getDefault().diffServerTime
                    data?.apply {
                        // When the channel switch is on, every tab is kept; otherwise a tab is
                        // kept only if it reports isSupportYellowState.
                        val dataList = filter {
                            isOpenTheSpecialSwitch() || it.isSupportYellowState()
                        }
                        // Stays -1 when no filtered tab is a game page.
                        setGameSelectPosition(dataList.indexOfFirst {
                            it.isGamePage()
                        })
                        var curItem = mRootView.getCurrentItem()
                        isGameSelect = SessionManager.getDefault()
                            .getCommonBoolCache("home_game_select")
                        curItem = if (isGameSelect) {
                            // The flag is cleared in the cache so the jump to the game tab happens
                            // only once.
                            SessionManager.getDefault()
                                .putCommonCache(
                                    "home_game_select",
                                    false
                                )
                            isGameSelect = false
                            gameSelectPosition
                        } else {
                            // Clamps the current page to the new list, e.g. item 5 with 3 tabs
                            // becomes 2.
                            min(curItem, dataList.size - 1)
                        }
                        mRootView?.setPageData(dataList.toMutableList(), curItem)
                    }

                }

                override fun onErrorHandlerCode(code: String) {
                    super.onErrorHandlerCode(code)
                    if (showEmptyView) {
                        mRootView.showErrorView()
                    }
                }
            })
    }

    fun setGameSelectPosition(selectPosition: Int) {
        gameSelectPosition = selectPosition
    }

    fun isOpenTheSpecialSwitch(): Boolean {
        return ChannelInfoMgr.getInstance().isYellowState
    }

    fun setMarqueeText(model: SessionNotice?, itemView: View?) {
        mMarqueeService?.setMarqueeText(model, itemView)
    }

    fun onMarqueeItemClick(position: Int) {
        mMarqueeService?.topNoticeToAD(position)
    }


    fun onLoginOrRegisterClick() {
        // Logged-in users get no action; others open the login/register screen with type 1.
        if (!SessionManager.getDefault().isLogin()) {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            Utils.navigation(
                mRootView?.hActivity,
                "/user/LoginRegisterActivity",
                bundle
            )
        }
    }

    fun onChargeClick() {
        StartActivityUtils.promotionWalletBuy()
    }

    fun onCopyClick() {
        val sessionBrand = SessionManager.getDefault().getSessionBrand();
        HLWurlUtils.getUrl(sessionBrand?.h5DownUrl)
        // The copied text comes from getWebSiteUrl, not directly from h5DownUrl.
        val curUrl = HLWurlUtils.getWebSiteUrl()
        DeviceUtils.copyTextToBoard(mRootView.hActivity, curUrl)
        ToastUtils.showShort(mRootView.hActivity.getString(R.string.success_copy))
    }

    fun onCashClick() {
        StartActivityUtils.withDrawByType(2)
    }

    fun onExchangeClick() {
        Utils.navigation(
            mRootView?.hActivity,
            "/agent/QuotaConversionActivity"
        )
    }

    fun onShareClick() {
        StartActivityUtils.userPromotion()
    }

    @Subscriber(tag = "home_page_select")
    fun checkTimeForReRequest(flag: String) {
        // The game-tab jump needs a game tab found by the last successful load.
        if (gameSelectPosition != -1) {
            isGameSelect = SessionManager.getDefault()
                .getCommonBoolCache("home_game_select")
            if (isGameSelect) {
                mRootView.setPageSelect(gameSelectPosition)
            }
        }
        // re-request the tab list when the last load is at least an hour old
        if (0L != lastRequestTime && SessionManager.getDefault().getDiffServerTime() - lastRequestTime >= 3600L) {
            queryHomePageData(false)
        }
    }
}
