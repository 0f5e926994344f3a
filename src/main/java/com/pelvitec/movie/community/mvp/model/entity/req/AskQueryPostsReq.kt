package com.pelvitec.movie.community.mvp.model.entity.req

/**
 * A page of requests for films with their filters; null leaves a filter out.
 */
class AskQueryPostsReq {
    var status: Int? = null
    var orderType: Int? = null
    var bounty: Int? = null
    var queryType: Int? = null
    var lastDay: Int? = null
}
