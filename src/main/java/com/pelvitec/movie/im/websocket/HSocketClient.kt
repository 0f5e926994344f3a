/*
 * Adapts the java_websocket client callbacks to an HSocketListener, logging each event and
 * forwarding it to whichever listener is set. An open that happens while nowReconnect is set is
 * reported as onReconnect and clears the flag; otherwise it is reported as onConnect.
 */
package com.pelvitec.movie.im.websocket

import java.net.URI
import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft
import org.java_websocket.handshake.ServerHandshake
import timber.log.Timber

class HSocketClient(serverUri: URI?, protocolDraft: Draft?, httpHeaders: Map<String, String>?, connectTimeout: Int)
    : WebSocketClient(serverUri, protocolDraft, httpHeaders, connectTimeout) {

    var socketListener: HSocketListener? = null
    /**
     * Set by the owner just before calling reconnect, so the next onOpen can tell a reconnect from
     * a first connect; only onOpen clears it.
     */
    var nowReconnect = false

    override fun onOpen(handshakedata: ServerHandshake?) {
        Timber.tag("WebSocket").i("onOpen")
        if (nowReconnect) {
            socketListener?.onReconnect()
            nowReconnect = false
            Timber.tag("WebSocket").i("reconnect success.")
        } else {
            socketListener?.onConnect()
        }
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        Timber.tag("WebSocket").i("""onClose, code:$code , reason:$reason, remote:$remote""")
        // A close is passed on through onError with its close code, so listeners get closes and
        // failures on one path.
        socketListener?.onError(code, reason)
    }

    override fun onMessage(message: String?) {
        Timber.tag("WebSocket").i("""onMessage, message:$message""")
        socketListener?.onMessage(message)
    }

    override fun onError(ex: Exception?) {
        Timber.tag("WebSocket").i("""onError, ${ex?.printStackTrace()}""")
        socketListener?.onError(102, ex?.message)
    }
}
