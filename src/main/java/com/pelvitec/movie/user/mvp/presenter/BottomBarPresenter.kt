/*
 * Runs a two-list editor for the bottom navigation bar: one list holds the entries in use and the
 * other offers the rest for adding. initCurBottomBar builds the in-use list from ChannelInfoMgr's
 * page navigation and records each type in loadBottomBarFilter. initProviderSelectBottomBar reads
 * that filter to leave those types out, so the two init calls must run in that order, and each
 * listener setter must run after its adapter is stored. Adapter callbacks move entries between the
 * two shared lists and reset their statuses. saveChangeBottomBar writes the in-use order to the
 * cache, and reEnterApp clears caches and closes the view.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.content.Intent
import android.os.Handler

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.commonres.CacheManager
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService
import com.pelvitec.movie.commonservice.systemsetting.bean.NavItem
import com.pelvitec.movie.commonservice.user.bean.BottomBarInfo
import com.pelvitec.movie.commonservice.user.listener.BottomBarListener
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.adapter.BottomBarAdapter
import com.pelvitec.movie.user.mvp.contract.BottomBarContract

import org.simple.eventbus.EventBus

@FragmentScope
class BottomBarPresenter constructor(model: BottomBarContract.Model, rootView: BottomBarContract.View) :
    HLWBasePresenter<BottomBarContract.Model, BottomBarContract.View>(model, rootView) {
    private var curBottomBarAdapter: BottomBarAdapter? = null
    private var providerSelectBarAdapter: BottomBarAdapter? = null
    val curBottomBars = mutableListOf<BottomBarInfo>()
    val providerSelectBottomBar = mutableListOf<BottomBarInfo>()
    /**
     * Navigation types placed in the in-use list during initCurBottomBar, including the trailing
     * "my" entry's type (0 when there is none); later edits never update it, and it is only read
     * when the selectable list is built.
     */
    private val loadBottomBarFilter = mutableListOf<Int>()
    /**
     * Resolved through the router on first access only, which in this class happens in reEnterApp.
     */
    val mLVideoModelService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl") as LVideoModelService
    }

    override fun init(dataBundle: Intent?) {
        super.init(dataBundle)
    }

    /**
     * isDefault：是否为默认数据，
     */
    fun initCurBottomBar(adapter: BottomBarAdapter,isDefault:Boolean) {
        // Stored so the listener setter, the notify calls and the selectable-list callbacks can
        // reach it; if it is never set, those calls do nothing.
        curBottomBarAdapter = adapter
        // 初始化当前在底部栏使用的导航
        val curBottomBarDatas: MutableList<NavItem> = if (isDefault){
            ChannelInfoMgr.getInstance().pageNavigation.defaultNavItems
        }else{
            ChannelInfoMgr.getInstance().pageNavigation.navItems
        }

        //我的导航项
        var myNavItem : NavItem? = null
        // The isMyNav item is held back and appended last, so [A, My, B] becomes [A, B, My]. The
        // index is the source index, so if the "my" item sits at index 0, the first entry built
        // gets UP_AND_DOWN instead of ONLY_DOWN.
        for ((index,value) in curBottomBarDatas.withIndex()) {
            if (value.isMyNav) {
                myNavItem = value
                continue
            }
            val bottomBarInfo = BottomBarInfo()
            bottomBarInfo.navItemType = value.value
            bottomBarInfo.text = value.name
            bottomBarInfo.icon = value.iconResId
            if (index == 0) {
                bottomBarInfo.moveStatus = E_NAV_BTN_ONLY_DOWN
            } else {
                bottomBarInfo.moveStatus = E_NAV_BTN_UP_AND_DOWN
            }
            bottomBarInfo.removeStatus = E_NAV_BTN_CUR_USE
            loadBottomBarFilter.add(value.value)
            curBottomBars.add(bottomBarInfo)
        }
        //刚开始进入底部导航编辑框是没有我的这个导航入口的，这边需要把我的 夹在前6中
        val bottomBarInfo = BottomBarInfo()
        // An entry is appended even when no item has isMyNav, with empty text, icon 0 and type 0,
        // so the in-use list always ends with a fixed entry that has no move or remove buttons.
        bottomBarInfo.text = myNavItem?.name ?: ""
        bottomBarInfo.icon = myNavItem?.iconResId ?: 0
        bottomBarInfo.moveStatus = E_NAV_BTN_NONE
        bottomBarInfo.removeStatus = E_NAV_BTN_NONE
        bottomBarInfo.navItemType = myNavItem?.value ?: 0
        loadBottomBarFilter.add(myNavItem?.value ?: 0)
        curBottomBars.add(bottomBarInfo)
        curBottomBarAdapter?.setNewData(curBottomBars)
        // Reports the cap of 6 and the current count, which includes the fixed last entry.
        mRootView.showCurUseNavi(MAX_BOTTOM_BAR_NUM, curBottomBars.size)
    }

    fun setCurBottomBarListener() {
        curBottomBarAdapter?.setListener(object : BottomBarListener {
            override fun moveUpBottomBarInfo(loadBottomBarInfo: BottomBarInfo, position: Int) {
                // Swaps the entry with the one above it. For [A, B, C] at position 2, C moves to
                // index 1 and B to index 2, and both get UP_AND_DOWN. At position 1 the moved
                // entry reaches index 0 and gets ONLY_DOWN.
                curBottomBars.removeAt(position)
                curBottomBars.add(position - 1, loadBottomBarInfo)
                if (position == 1) {
                    curBottomBars[position - 1].moveStatus = E_NAV_BTN_ONLY_DOWN
                } else {
                    curBottomBars[position - 1].moveStatus = E_NAV_BTN_UP_AND_DOWN
                }

                curBottomBars[position].moveStatus = E_NAV_BTN_UP_AND_DOWN
                curBottomBarAdapter?.notifyDataSetChanged()
            }

            override fun moveDownBottomBarInfo(loadBottomBarInfo: BottomBarInfo, position: Int) {

                // No move happens while the list holds 2 or fewer entries.
                if (curBottomBars.size <= MIN_BOTTOM_BAR_NUM) {
                    return
                }
                // For [A, B, C] at position 0, A moves to index 1 with UP_AND_DOWN and B, now
                // first, gets ONLY_DOWN.
                curBottomBars.removeAt(position)
                curBottomBars.add(position + 1, loadBottomBarInfo)
                if (position == 0) {
                    curBottomBars[position].moveStatus = E_NAV_BTN_ONLY_DOWN
                } else {
                    curBottomBars[position].moveStatus = E_NAV_BTN_UP_AND_DOWN
                }
                curBottomBars[position + 1].moveStatus = E_NAV_BTN_UP_AND_DOWN
                curBottomBarAdapter?.notifyDataSetChanged()
            }

            override fun subBottomBarInfo(loadBottomBarInfo: BottomBarInfo, position: Int) {
                // The entry that slides into the freed index has its move status recomputed from
                // its new position.
                curBottomBars.removeAt(position)
                if (position == 0) {
                    curBottomBars[position].moveStatus = E_NAV_BTN_ONLY_DOWN
                } else {
                    curBottomBars[position].moveStatus = E_NAV_BTN_UP_AND_DOWN
                }
                //如果减了自己那么移动状态就去掉
                if(curBottomBars[position].navItemType == 10){
                    curBottomBars[position].moveStatus = E_NAV_BTN_NONE
                }
                curBottomBarAdapter?.notifyDataSetChanged()
                // 选择数据刷新
                loadBottomBarInfo.moveStatus = E_NAV_BTN_NONE
                loadBottomBarInfo.removeStatus = E_NAV_BTN_NOT_USE
                // The removed entry goes to the front of the selectable list as not in use and
                // with no move buttons, then the counter is refreshed.
                providerSelectBottomBar.add(0, loadBottomBarInfo)

                providerSelectBarAdapter?.notifyDataSetChanged()
                mRootView.showCurUseNavi(MAX_BOTTOM_BAR_NUM, curBottomBars.size)
            }

            // Left empty because entries are only added from the selectable list's callbacks.
            override fun addBottomBarInfo(loadBottomBarInfo: BottomBarInfo, position: Int) {

            }
        })
    }

    fun initProviderSelectBottomBar(adapter: BottomBarAdapter) {
        this.providerSelectBarAdapter = adapter
        // The map is keyed by navigation type, and its keys are checked against
        // loadBottomBarFilter.
        val serviceDatas = ChannelInfoMgr.getInstance().pageNavigation.supperNavItemMap
        // 初始化选择导航数据 1、从表中读取全部数据
        for ((key,value) in serviceDatas) {
            // 跳过已在底部栏使用的导航
            if (loadBottomBarFilter.contains(key)) {
                continue
            }
            val bottomBarInfo = BottomBarInfo()
            bottomBarInfo.navItemType = value.value
            bottomBarInfo.text = value.name
            bottomBarInfo.icon = value.iconResId
            bottomBarInfo.moveStatus = E_NAV_BTN_NONE
            bottomBarInfo.removeStatus = E_NAV_BTN_NOT_USE
            providerSelectBottomBar.add(bottomBarInfo)
        }

        providerSelectBarAdapter?.setNewData(providerSelectBottomBar)
    }

    fun setProviderSelectBottomBarListener() {
        providerSelectBarAdapter?.setListener(object : BottomBarListener {
            override fun moveUpBottomBarInfo(loadBottomBarInfo: BottomBarInfo, position: Int) {

            }

            override fun moveDownBottomBarInfo(loadBottomBarInfo: BottomBarInfo, position: Int) {
            }

            override fun subBottomBarInfo(loadBottomBarInfo: BottomBarInfo, position: Int) {
            }

            override fun addBottomBarInfo(loadBottomBarInfo: BottomBarInfo, position: Int) {
                // The cap of 6 counts the fixed last entry, so at most 5 movable entries fit, and
                // the toast is formatted with 6.
                if (curBottomBars.size >= MAX_BOTTOM_BAR_NUM) {
                    mRootView.showMessage(String.format(mRootView.hActivity.getString(R.string.toast_bottom_bar_tips), MAX_BOTTOM_BAR_NUM))
                    return
                }
                providerSelectBottomBar.removeAt(position)
                providerSelectBarAdapter?.notifyDataSetChanged()
                // 添加到最后一项之前
                if (curBottomBars.size == 1) {
                    loadBottomBarInfo.moveStatus = E_NAV_BTN_ONLY_DOWN
                } else {
                    loadBottomBarInfo.moveStatus = E_NAV_BTN_UP_AND_DOWN
                }

                loadBottomBarInfo.removeStatus = E_NAV_BTN_CUR_USE
                // Inserting at size - 1 keeps the fixed entry last: [A, B, My] becomes [A, B, N,
                // My]. When only the fixed entry is present, N goes to index 0 with ONLY_DOWN.
                curBottomBars.add(curBottomBars.size - 1, loadBottomBarInfo)
                curBottomBarAdapter?.notifyDataSetChanged()
                mRootView.showCurUseNavi(MAX_BOTTOM_BAR_NUM, curBottomBars.size)
            }
        })
    }
    /**
     * 保存修改的底部栏
     */
    fun saveChangeBottomBar(){
        val list = mutableListOf<NavItem>()
        val navList = ChannelInfoMgr.getInstance().pageNavigation.supperNavItemMap
        // Each in-use entry is looked up by navItemType in the map, and its navPosition is set on
        // that stored NavItem. Types absent from the map, such as 0, are skipped, which leaves a
        // gap in the positions.
        for ((index,value) in curBottomBars.withIndex()){
            val item = navList[value.navItemType]
            if (item != null){
                item.navPosition = index
                list.add(item)
            }
        }

        ChannelInfoMgr.getInstance().pageNavigation.putCachePageNav(list)
    }

    fun reEnterApp(){
        //重新加载底部导航，首页清空本地预缓存,
        mRootView?.showLoadingView()
        //清空个人中心本地缓存
        CacheManager.cleanUserCache()
        mLVideoModelService.clearSVideoData()
        // 通知重新加载页面导航
        EventBus.getDefault().post(5,"reload_page_data")
        // The no-argument Handler uses the calling thread's Looper, so this method needs a thread
        // that has one. The view hides its loading state and closes after 1000 ms.
        Handler().postDelayed({
            mRootView?.hiddenLoading()
            mRootView?.killMyself()
        },1000)



    }

    companion object {
        /**
         * moveStatus and removeStatus are separate fields, so UP_AND_DOWN and NOT_USE both being
         * 1, and ONLY_DOWN and CUR_USE both being 2, do not clash.
         */
        const val MAX_BOTTOM_BAR_NUM = 6
        const val MIN_BOTTOM_BAR_NUM = 2
        const val E_NAV_BTN_NONE = 0
        const val E_NAV_BTN_UP_AND_DOWN = 1
        const val E_NAV_BTN_ONLY_DOWN = 2
        const val E_NAV_BTN_NOT_USE = 1
        const val E_NAV_BTN_CUR_USE = 2
    }
}
