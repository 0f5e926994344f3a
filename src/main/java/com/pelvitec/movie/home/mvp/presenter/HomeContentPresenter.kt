/*
 * Turns a home tab's parcelled page items into the ordered, typed list shown by the view, and
 * routes a tap on any item by its targetType. Each route reads a formatted targetValue string.
 * That is a plain integer for channels and game pages, four fields joined by && for modules, and
 * two integers joined by ## for a game login. Most routes post a PagerData or an ad object on
 * EventBus, while game pages navigate directly and game login goes through the wallet service.
 * initParameter must run first, since it builds the helper and looks up both router services.
 */
package com.pelvitec.movie.home.mvp.presenter

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.use.util.StringUtils
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commondata.entity.PagerData
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonsdk.utils.Utils
import com.pelvitec.movie.commonservice.ad.bean.PBootADs
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.wallet.bean.GameLoginp
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService
import com.pelvitec.movie.home.mvp.contract.HomeContentContract
import com.pelvitec.movie.home.mvp.model.entity.rep.HomePageTabRep
import com.pelvitec.movie.home.mvp.model.entity.rep.PageItem
import com.pelvitec.movie.home.mvp.ui.adapter.content.HomeContentItemHelper
import org.simple.eventbus.EventBus

@FragmentScope
class HomeContentPresenter constructor(model: HomeContentContract.Model, rootView: HomeContentContract.View
)
    : HLWBasePresenter<HomeContentContract.Model, HomeContentContract.View>(model, rootView) {

    lateinit var dataHelper: HomeContentItemHelper
    /**
     * Looked up by router path in initParameter; any click that reaches loginGame before then
     * fails on the uninitialised property.
     */
    lateinit var  mWalletModelService: WalletModelService
    lateinit var popupWindowService: PopupWindowService

    override fun initParameter(dataBundle: Bundle?) {
        dataHelper = HomeContentItemHelper()
        mWalletModelService = ARouterUtils.convertServiceForUri("/agent/service/AgentModelSevice") as WalletModelService
        popupWindowService = ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService

        dataBundle?.let {
            // Type 1 items are added with imgSize as their view type. Type 2 items with modules
            // add a header of type 7 followed by each module video as type 6. Type 2 items with no
            // modules, and all other types, are skipped.
            it.getParcelable<HomePageTabRep>("data_list")?.itemList?.let { items ->
                items.forEach { item ->
                    when (item.type) {
                        1 -> { //1-轮播图;
                            dataHelper.addItem(item, item.imgSize)
                        }
                        2 -> { //2-分片;
                            if(!item.moduleVods.isNullOrEmpty()) {
                                dataHelper.addItem(item, 7)
                                dataHelper.addList(item.moduleVods!!, 6)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        // Called even when the bundle is null, in which case the loop adds nothing to the fresh
        // helper.
        mRootView.setContentData(dataHelper.typeItemLinkedList)
    }
    
    /**
     * 统一跳转逻辑
     * @param baseQuickAdapter
     * @param position 点击位置
     */
    fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, position: Int) {
        (baseQuickAdapter.getItem(position) as MultiTypeItem?)?.run {
            (data as PageItem?)?.run {
                // Values with no branch here fall through and do nothing.
                when (targetType) {
                    0, null -> { //不跳转;
                        return
                    }

                    1, 2, 9 -> {
                        pageBootAdsClick(this)
                    }
                    3 -> { // 3-频道;
                        gotoChannel(targetValue)
                    }
                    4 -> { // 4-模块;
                        gotoModule(targetValue)
                    }
                    5 -> { //5-击进入游戏大厅;
                        gotoBigGamePage(this)
                    }
                    6 -> { //6-击进入小游戏频道;
                        gotoSmallGamePage(this)
                    }
                    7 -> { //7-击进入专属游戏（游戏列表）;
                        loginGame(targetValue)
                    }
                    8 -> { //8-击进入短视频频道;
                        gotoShortVideo()
                    }
                }
            }
        }
    }

    private fun getH5Url(url: String?): String {
        // A value that doesn't start with http is treated as relative and appended to the brand's
        // h5DownUrl, so page/1 becomes h5DownUrl followed by page/1; a full http or https value is
        // returned as it is.
        if (!StringUtils.emptyString(url).startsWith("http")) {
            return StringBuilder().apply {
                append(SessionManager.getDefault().sessionBrand?.h5DownUrl)
                append(url)
            }.toString()
        }
        return url?:""
    }


    /**
     * 点击轮播图广告进入不同类型的界面
     * @param pageItem
     */
    private fun pageBootAdsClick(pageItem: PageItem) {
        PBootADs().apply {
            // Only reached for targetType 1, 2 or 9. Types 1 and 2 differ only in outer versus
            // in-app browser, and type 9 passes the raw value as a column.
            when(pageItem.targetType) {
                1 ->{
                    targetType = PBootADs.AD_TARGET_OUTER_BROWER
                    androidUrl =  getH5Url(pageItem.targetValue)
                }
                2 ->{
                    targetType = PBootADs.AD_TARGET_IN_BROWER
                    androidUrl =  getH5Url(pageItem.targetValue)
                }
                9 ->{
                    targetType = PBootADs.AD_TARGET_COLUMN
                    targetValue = pageItem.targetValue
                }
            }
            // Set on every ad, whatever its type, before it is posted under click_boot_ads.
            isNoRecord = true
            paramsSwitch = pageItem.paramsSwitch
            EventBus.getDefault().post(this, "click_boot_ads")
        }
    }

    /**
     * 打开频道
     * @param targetValue
     */
    private fun gotoChannel(targetValue: String?) {
        targetValue?.let {
            val bundle = Bundle()
            // targetValue must be a decimal integer, because toInt throws on anything else.
            bundle.putInt("column_plate_id", it.toInt())
            EventBus.getDefault().post(
                    PagerData("/home/HomeFragment", bundle), "into_activity")
       }
    }

    /**
     * 打开分组 模块
     * @param targetValue
     */
    private fun gotoModule(targetValue: String?) {
        targetValue?.let {
           // The format is plate&&module&&title&&type, so 3&&15&&Hot&&1 gives plate 3, module 15,
           // title Hot and type 1. Any other field count is ignored, and the numeric fields must
           // parse as integers.
           val module = targetValue.split("&&")
            if (module.size == 4) {
                val bundle = Bundle()
                bundle.putInt("args_plate_id", module[0].toInt())
                bundle.putInt("args_module_id", module[1].toInt())
                bundle.putInt("args_module_type", module[3].toInt())
                bundle.putString("args_module_title", module[2])
                // Module type 2 opens the actress page of the module, with the keys that page reads.
                // Every other type opens the group list with the bundle.
                if(bundle.getInt("args_module_type") == 2) {
                    // 跳转明星专区
                    val actress = Bundle()
                    // The actress page reads its own keys (type, module_id, title), so these
                    // values are copied from the module fields rather than reusing the bundle.
                    actress.putInt("type", 2)
                    actress.putInt("module_id", module[1].toInt())
                    actress.putString("title", module[2])
                    EventBus.getDefault().post(
                            PagerData("/actress/ActressClassifyNewFragment", actress), "into_activity")
                } else {
                    // 跳转更多视频
                    EventBus.getDefault().post(
                            PagerData("/home/GroupMoreflowFragment", bundle), "into_activity")
                }
            }
        }
    }

    /**
     * 打开大类游戏
     * @param item
     */
    private fun gotoBigGamePage(item: PageItem) {
        // Big games and small games share gotoGamePage and differ only in the page type, 5 or 6.
        gotoGamePage(item, 5)
    }

    /**
     * 打开小游戏
     * @param item
     */

    private fun gotoSmallGamePage(item: PageItem) {
        gotoGamePage(item, 6)
    }

    //登录游戏
    private fun loginGame(targetValue: String?) {
        targetValue?.let {
            // The format is two integers joined by ##, so 12##4 gives gameTowPlatformId 12 and
            // platformId 4; any other field count is ignored.
            val platform = targetValue.split("##")
            if (platform.size == 2) {
                val gameTowPlatformId = Integer.parseInt(platform[0])
                val platformId = Integer.parseInt(platform[1])
                // Shown before the request, and hidden in onFinish, whatever the outcome.
                popupWindowService?.showLoading(mRootView.hActivity)
                mWalletModelService.login(composeNoLoading(), object : NetModelCallback<GameLoginp> {
                    override fun onSuccess(data: GameLoginp?) {
                        // openType 2 opens the applet from params, type and configInfo. Otherwise
                        // the URL is appId, then ?, then params (g and a=1 give g?a=1), and
                        // platformId is cached under game_platformid before the game opens.
                        if (data != null && data.openType == 2) {
                            StartActivityUtils.gameH5Applets(data.params, data.type, data.configInfo)
                        } else {
                            val gameH5Url = data?.appId + '?' + data?.params
                            SessionManager.getDefault().putCommonCache("game_platformid", platformId)
                            StartActivityUtils.gameApplets(gameH5Url)
                        }
                    }
                    override fun onFail(msg: String?) {
                        // A failure shows its message as a toast, but only when the message is not
                        // null.
                        msg?.let { ToastUtils.showShort(it) }
                    }
                    override fun onFinish() {
                        super.onFinish()
                        popupWindowService?.hiddenLoading()
                    }
                }, gameTowPlatformId, platformId, "")
            }
        }
    }

    private fun gotoShortVideo() {
        val bundle = Bundle()
        // Tells the short-video page to show a back control.
        bundle.putBoolean("arg_l_video_has_back", true)
        EventBus.getDefault().post(
                PagerData("/little_video/LVideoFragment", bundle), "into_activity")
    }

    /**
     *  打开游戏
     */
    private fun gotoGamePage(item: PageItem, pageType: Int) {
        item.targetValue?.let {
            val bundle = Bundle()
            bundle.putInt("type", pageType)
            // targetValue must parse as an integer; this route navigates directly instead of
            // posting on EventBus.
            bundle.putInt("game_book_mark_id", Integer.parseInt(it))
            bundle.putString("game_title", item.name ?: "")
            Utils.navigation(mRootView.hActivity, "/game/GameCenterHorizontalActivity", bundle)
        }
    }

    companion object Companion {

    }
}
