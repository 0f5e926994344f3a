/*
 * Receives connection, reconnection, text message and error events from the socket layer.
 */
package com.pelvitec.movie.im.websocket

interface HSocketListener {
    fun onConnect()
    fun onReconnect()
    fun onMessage(message: String?)
    fun onError(errorCode: Int, errorMsg: String?)

    companion object
}
