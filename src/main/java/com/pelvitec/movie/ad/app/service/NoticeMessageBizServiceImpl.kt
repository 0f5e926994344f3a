/*
 * Shows queued notices one at a time as popups over the top activity, moving on after a click, a
 * timeout, or a skip when the current screen suppresses the notice. popNoticeMessage starts the
 * chain only while isShowNoticeMessaging is false, and popNoticeMsg clears the flag once the cache
 * is empty or no activity is on top. Every timed step goes through mHandler, so
 * destoryNoticeMessage cancels whichever step is pending.
 */
package com.pelvitec.movie.ad.app.service

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonsdk.utils.Utils
import com.pelvitec.movie.commonservice.ad.service.NoticeMessageBizService
import com.pelvitec.movie.commonservice.ad.service.NoticeMessageCache
import com.pelvitec.movie.commonservice.common.HBizService
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.fb.FBBizService
import com.pelvitec.movie.commonservice.im.bean.NoticeInfo
import com.pelvitec.movie.commonservice.utils.ARouterUtils

@Route(path = "/ad/service/NoticeMessageBizService", name = "通知消息")
class NoticeMessageBizServiceImpl : HBizService() , NoticeMessageBizService{

    /**
     * Set while a chain is running; showNoticeMessaging can also set or clear it from outside.
     */
    var isShowNoticeMessaging = false
    private val mPopupWindowService: PopupWindowService by lazy {
        ARouterUtils.convertServiceForUri<PopupWindowService>("/dialog/service/PopupWindowService")
    }

    private val fbBizService: FBBizService by lazy {
        ARouterUtils.convertServiceForUri<FBBizService>("/fb/service/FBBizServiceImpl")
    }


    override fun popNoticeMessage() {
        if(isShowNoticeMessaging) return
         isShowNoticeMessaging = true
        popNoticeMsg()
    }

    override fun destoryNoticeMessage() {
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun showNoticeMessaging(show: Boolean) {
        isShowNoticeMessaging = show
    }

    var mHandler: Handler = Handler()

    var activity : Activity? = null

    private fun popNoticeMsg() {
        activity = AppManager.getAppManager().getTopActivity()
        val noticeInfoS = NoticeMessageCache.getNoticeInfo()
        if (noticeInfoS.isNullOrEmpty() || activity == null){
            isShowNoticeMessaging = false
            return
        }
        // Takes one entry off the cached collection, then rewrites the cache with what remains, so
        // the next pass sees one fewer notice.
        var info = noticeInfoS.pop()
        NoticeMessageCache.clearNoticeInfo()
        NoticeMessageCache.cacheNotice(noticeInfoS)
        if (!isOrderNotice(info)) {
            // The top activity was checked as present above.
            showNotice(activity!!, info)
        }else{
            // Cancelling first means only the one-second retry stays queued.
            destoryNoticeMessage()
            handlerNoticeMsg()
        }

    }

    /**
     * Runs when a shown notice times out and schedules the next one a further second later, so an
     * unclicked popup is followed about 7 seconds after it appeared.
     */
    private var mRunnable = Runnable { handlerNoticeMsg() }

    private fun showNotice(context: Activity, noticeInfo: NoticeInfo) {
        mPopupWindowService.noticeView(context,noticeInfo) {
            // Cancelling first removes the pending 6-second timeout, so a clicked notice schedules
            // the next one only once.
            destoryNoticeMessage()
            noticeOnclick(noticeInfo)
            handlerNoticeMsg()
        }
        mHandler.postDelayed(mRunnable, 6000)
    }

    /**
     * 当前在对应的聊天界面时 不显示提示
     */
    fun isOrderNotice(noticeInfo: NoticeInfo): Boolean {
        // Status 1004 is suppressed only while the top activity is exactly this chat-order class;
        // status 1007 is suppressed on any HLWBaseActivity that reports isChatActivity.
        if (activity?.javaClass?.name.orEmpty() == "com.dramenia.lib.mvp.ui.activity.ChatOrderActivity"
            && noticeInfo.status == 1004 ){
            return true
        }
        if (activity is HLWBaseActivity<*> && (activity as HLWBaseActivity<*>).isChatActivity() && noticeInfo.status == 1007 ) {
            return true
        }
        return false
    }

    /**
     * 处理每 1S执行一个
     */
    private fun handlerNoticeMsg() {
        mHandler.postDelayed({ popNoticeMsg() }, 1000)
    }

    private fun noticeOnclick(noticeInfo: NoticeInfo) {
        // Clicks do nothing while the top screen reports itself as a webview; statuses other than
        // the four below are ignored too.
        if (activity is HLWBaseActivity<*> && (activity as HLWBaseActivity<*>).isWebview()) return
        when (noticeInfo.status) {
            //聊天消息
            1007 -> {
                StartActivityUtils.startChatSession(noticeInfo.fromId.toInt(),true)
            }
            1004 -> {
                fbBizService.startChatOrder(AppManager.getAppManager().getTopActivity(),noticeInfo.workCode?:"")
            }
            // Statuses 3 and 4 open the same system screen with identical extras.
            3 -> {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                bundle.putInt("from", 1)
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/SystemActivity", bundle)
            }
            4 -> {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                bundle.putInt("from", 1)
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/SystemActivity", bundle)
            }
        }
    }
}
