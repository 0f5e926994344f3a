package com.dramenia.lib.socket.websocket

import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft
import org.java_websocket.handshake.ServerHandshake
import java.net.URI

/** The web socket client; its events go to the listener (WebSocketManager2). */
class WebSocketConnection(uri: URI, draft: Draft, headers: Map<String, String>?, connectTimeout: Int) :
    WebSocketClient(uri, draft, headers, connectTimeout) {

    private var listener: SocketEventListener? = null

    fun setListener(listener: SocketEventListener) {
        this.listener = listener
    }

    override fun onOpen(handshakedata: ServerHandshake?) {
        listener?.onConnected()
    }

    override fun onMessage(message: String?) {
        listener?.onMessage(message)
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        listener?.onDisconnected()
    }

    override fun onError(ex: Exception?) {
        listener?.onError(99, ex?.message)
    }
}
