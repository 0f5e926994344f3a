/*
 * Holds one activity configuration: its id, owning activity id and config text.
 */
package com.pelvitec.movie.commonservice.pay.bean.rep

class WalletActConfigp {
    var id: Long = 0
    var activityId: Long = 0
    var actConfig: String = ""
}
