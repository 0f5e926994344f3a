package com.pelvitec.movie.community.mvp.model.entity.req

/**
 * A page of posts of one tab (pageId) with its filters; null leaves a filter out.
 */
class QueryPostReq {
    var pageId: Int = 0
    var orderType: Int? = null
    var postsMsgType: Int? = null
    var sameCity: Int? = null
}
