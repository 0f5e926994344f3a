/*
 * Groups the given session notices by show position once, at construction, and keeps a pop flag
 * per position. fetchNoticeById then returns a position's list on every call when forced, or
 * otherwise only the first time.
 */
package com.pelvitec.movie.ad.app.service

import com.pelvitec.movie.ad.mvp.model.entity.FuncPageNotice
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice

class FuncPagePop (private var funcPageNotices: ArrayList<SessionNotice>) {

    private var pageNoticeMap: MutableMap<Int, FuncPageNotice> = mutableMapOf()

    /**
     * Keys keep the order in which each position first appears; e.g. positions 2, 5, 2 give key 2
     * with two notices, then key 5.
     */
    private fun groupBy(messages: ArrayList<SessionNotice>): MutableMap<Int, ArrayList<SessionNotice>?> {
        val collector = linkedMapOf<Int, ArrayList<SessionNotice>?>()
        for (element in messages) {
            val key = element.showPosition
            val group = collector[key]
            val list = if (null != group) {
                group
            } else {
                val list1 = arrayListOf<SessionNotice>()
                collector[key] = list1
                list1
            }
            list.add(element)
        }

        return collector
    }

    fun fetchNoticeById(pageId: Int, alwaysShow: Boolean): MutableList<SessionNotice>? {
        val pageNotice = pageNoticeMap[pageId]
        if (alwaysShow) {
            return pageNotice?.sessionNotices
        }
        // An unknown id makes this comparison false, so it yields an empty list rather than null,
        // as does every later non-forced call for a known id.
        return if (false == pageNotice?.isPop) {
            pageNotice?.isPop = true
            pageNotice?.sessionNotices
        } else {
            arrayListOf()
        }
    }


    private fun pageNotice() {
        val messageMap = groupBy(funcPageNotices)
        for (key in messageMap.keys) {
            val notice = FuncPageNotice()
            notice.isPop = false
            notice.sessionNotices = messageMap[key]
            pageNoticeMap[key!!] = notice
        }
    }

    init {
        pageNotice()
    }


}
