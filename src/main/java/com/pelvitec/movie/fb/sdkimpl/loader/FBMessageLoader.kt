/*
 * Turns incoming feedback socket messages into in-app notices, at most one per 30 seconds, using a
 * timestamp kept in the session common cache. Once that window has passed, it records the new time
 * and builds a NoticeInfo whose content summarises the message. It then caches the notice through
 * NoticeMessageCache and posts true on the notice_message tag.
 */
package com.pelvitec.movie.fb.sdkimpl.loader

import android.text.TextUtils
import com.dramenia.lib.client.FBMessageCallback
import com.dramenia.lib.socket.response.bean.FeedBackReceiveMessageInfo
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commonservice.ad.service.NoticeMessageCache
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.im.bean.NoticeInfo
import com.pelvitec.movie.fb.R
import org.simple.eventbus.EventBus

class FBMessageLoader : FBMessageCallback {
    private val RESPONSE_FEED_BACK_RECEIVE_MESSAGE = 1004
    private val FB_KEY_WORK_MESSAGE_TIME = "fb_key_work_message_time"
    override fun receiveMessage(messageInfo: FeedBackReceiveMessageInfo) {
        val currentLong: Long = SessionManager.getDefault().getCommonLongCache(FB_KEY_WORK_MESSAGE_TIME)
        // Messages inside the window are dropped, not queued: with a stored time of 10 000 ms, a
        // message at 35 000 ms is ignored, while one at 40 001 ms goes through.
        if ((System.currentTimeMillis() - currentLong) > 30 * 1000) {
            SessionManager.getDefault().putCommonCache(FB_KEY_WORK_MESSAGE_TIME, System.currentTimeMillis())
            val noticeInfo = NoticeInfo()
            val context = AppManager.getAppManager().topActivity
            noticeInfo.name = context?.getString(R.string.im_feedback_reply)
            noticeInfo.icon = R.mipmap.tab_ic_service_sel
            // Video takes priority over image, and image over text; when none is set, content is
            // left unset.
            if (!TextUtils.isEmpty(messageInfo.vodPath)) {
                noticeInfo.content = "[${context?.getString(R.string.common_video)}]"
            } else if (!TextUtils.isEmpty(messageInfo.imgPath)) {
                noticeInfo.content = "[${context?.getString(R.string.common_pic)}]"
            } else if (!TextUtils.isEmpty(messageInfo.content)) {
                noticeInfo.content = messageInfo.content
            }
            noticeInfo.status = RESPONSE_FEED_BACK_RECEIVE_MESSAGE
            noticeInfo.workCode = messageInfo.workCode
            NoticeMessageCache.cacheNotice(noticeInfo)
            EventBus.getDefault().post(true, "notice_message")
        }
    }
}
