/*
 * Holds the server address, connect timeout, heartbeat period and the text sent as each heartbeat.
 */
package com.pelvitec.movie.im.websocket

data class WebSocketInfo(
    val serverUri: String,
    val connectTimeout: Int = 10000,
    val heartBeatRate: Long = 10000,
    val heartBeatMsg: String
)
