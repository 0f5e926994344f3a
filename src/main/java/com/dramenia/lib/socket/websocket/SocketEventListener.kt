package com.dramenia.lib.socket.websocket

/** Events of the web socket connection. */
interface SocketEventListener {
    fun onConnected()
    fun onDisconnected()
    fun onMessage(message: String?)
    fun onError(code: Int, errorMessage: String?)
}
