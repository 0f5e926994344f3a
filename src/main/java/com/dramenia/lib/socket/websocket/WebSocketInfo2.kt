/*
 * Holds the server URI, heartbeat text, connect timeout and heartbeat interval, the last two
 * defaulting to 10 s.
 */
package com.dramenia.lib.socket.websocket

data class WebSocketInfo2(
    val serverUri: String,
    val connectTimeout: Int = 10 * 1000,
    val heartBeatRate: Long = 10 * 1000,
    val heartBeatMsg: String
)
