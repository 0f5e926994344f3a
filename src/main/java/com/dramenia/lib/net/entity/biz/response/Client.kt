/*
 * Holds the connection details and session token returned for a client: socket hosts, user id,
 * media address lists and a work order count.
 */
package com.dramenia.lib.net.entity.biz.response

import com.dramenia.lib.utils.StringUtils

class Client  {
    var tcpHost: String = ""
    /**
     * Starts at -1 until the response sets it.
     */
    var userId: Int = -1
    var wsHost: String = ""
    /**
     * Both address lists stay null until set, so readers must handle null.
     */
    var imgAddr: MutableList<String>? = null
    var videoAddr: MutableList<String>? = null
    /**
     * token
     */
    var token: String = ""
        get() {
            // Returns "" whenever StringUtils.isEmpty treats the stored value as empty.
            return if (StringUtils.isEmpty(field)) {
                ""
            } else field
        }

    var workOrderCount:Int=0

    override fun toString(): String {
        return "Client(tcpHost='$tcpHost', userId=$userId, wsHost='$wsHost', imgAddr=$imgAddr, videoAddr=$videoAddr, token=$token , workOrderCount=$workOrderCount)"
    }


}
