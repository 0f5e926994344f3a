/*
 * Answers the feedback SDK's CommonFeedback hooks from app state. It builds the SDK user from the
 * current session and restarts the feedback startup when a token expires. It hands log-path lookup
 * to LogCtl, rebroadcasts unread counts on the event bus, and triggers notice pops on the SDK's
 * extra init step.
 */
package com.pelvitec.movie.fb.sdkimpl.loader

import com.dramenia.lib.comm.BizCallback
import com.dramenia.lib.core.CommonFeedback
import com.dramenia.lib.data.comm.FBUser
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.live.StartupFB
import com.pelvitec.movie.commonservice.ad.service.NoticeBizService
import com.pelvitec.movie.commonservice.ad.service.NoticePopManager
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.fb.sdkimpl.utils.LogCtl
import org.simple.eventbus.EventBus

class CommonFeedbackImpl: CommonFeedback {

    /**
     * Looked up through ARouter on first access, which happens in otherInit.
     */
    val noticeBizService by lazy {
        ARouterUtils.convertServiceForUri("/ad/service/NoticeBizService") as NoticeBizService
    }

    override fun synFUser(): FBUser {
        return  FBUser().apply {
            // userId is always copied; nickname and avatar become null when the session has no
            // user.
            userId = SessionManager.getDefault().userId
            uname = SessionManager.getDefault().sessionUser?.nickName
            avatarUrl = SessionManager.getDefault().sessionUser?.avatarPath
        }
    }

    override fun tokenExpired() {
        StartupFB.restartFB()
    }

    override fun fetchLogPath(callback: BizCallback<String>?) {
        LogCtl().fetchLogPath(callback)
    }

    override fun notifyMsgCount(unreadMsgCount: Int) {
        // Posted with the tag feed_back, so subscribers must register for that tag to receive the
        // Int count.
        EventBus.getDefault().post(unreadMsgCount,"feed_back")
    }

    override fun otherInit() {
        noticeBizService.funcPagePop(21)
        NoticePopManager.getInstance().nextNewGroupPop(AppManager.getAppManager().topActivity)
    }
}
