/*
 * Reports the outcome of one sendMsg call: success, or a coded error.
 */
package com.pelvitec.movie.im.websocket

interface HSocketSendListener {
    fun onError(errorCode: Int, errorMsg: String?)
    fun onSuccess()

    companion object
}
