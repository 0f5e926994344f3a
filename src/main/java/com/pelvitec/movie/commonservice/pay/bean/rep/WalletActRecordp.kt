/*
 * One activity record: linked ids, state, top-up and award amounts, order id and time strings.
 */
package com.pelvitec.movie.commonservice.pay.bean.rep

class WalletActRecordp {
    var id: Long = 0
    var actId: Long = 0
    var actCId: Long = 0
    var state: Int = 0
    var topupAmount: Long = 0
    var awardAmount: Long = 0
    var orderId: String = ""
    var expirationTime: String = ""
    var nextEndTime: String = ""

}
