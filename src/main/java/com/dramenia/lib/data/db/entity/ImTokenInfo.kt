/*
 * Groups an IM token and user id with TCP and WebSocket hosts; only userId is required.
 */
package com.dramenia.lib.data.db.entity

data class ImTokenInfo(
    var tcpHost: String? = null,
    var token: String? = null,
    var userId: Long,
    var wsHost: String? = null
)
