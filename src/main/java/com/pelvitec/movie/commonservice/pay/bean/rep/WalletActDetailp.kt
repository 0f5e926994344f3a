/*
 * Activity detail bean with time window strings and nullable nested config and record lists.
 */
package com.pelvitec.movie.commonservice.pay.bean.rep

class WalletActDetailp {
    var id: Long = 0
    var userType: Int = 0
    var startTime: String = ""
    var endTime: String = ""

    var actConfigList: List<WalletActConfigp>? = null
    var recordList: List<WalletActRecordp>? = null
}
