package com.pelvitec.movie.ad.mvp.model.entity

import com.pelvitec.movie.commonservice.cache.entity.SessionNotice

/**
 * The notices of one function page, and whether they have popped already.
 */
class FuncPageNotice {
    var isPop: Boolean = false
    var sessionNotices: MutableList<SessionNotice>? = null
}
