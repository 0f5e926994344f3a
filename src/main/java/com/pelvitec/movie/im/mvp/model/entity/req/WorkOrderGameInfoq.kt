package com.pelvitec.movie.im.mvp.model.entity.req

/**
 * A game order a work order is about (IMOrderInfo.content as JSON): platform, amount in cents,
 * time.
 */
class WorkOrderGameInfoq {
    var platformName: String? = ""
    var tradeAmount: Long = 0
    var createTime: String? = ""
}
