package com.pelvitec.movie.commonservice.ad.service

import com.pelvitec.movie.commonservice.im.bean.NoticeInfo
import java.util.LinkedList

/**
 * The in-app notices (chat and feedback messages) waiting to be shown, oldest first.
 */
object NoticeMessageCache {

    private val notices = LinkedList<NoticeInfo>()

    /** A copy of the waiting notices; changing it does not change the cache. */
    @Synchronized
    fun getNoticeInfo(): LinkedList<NoticeInfo> = LinkedList(notices)

    @Synchronized
    fun cacheNotice(noticeInfo: NoticeInfo?) {
        if (noticeInfo != null) notices.add(noticeInfo)
    }

    @Synchronized
    fun cacheNotice(noticeInfos: Collection<NoticeInfo>?) {
        if (noticeInfos != null) notices.addAll(noticeInfos)
    }

    @Synchronized
    fun clearNoticeInfo() {
        notices.clear()
    }
}
