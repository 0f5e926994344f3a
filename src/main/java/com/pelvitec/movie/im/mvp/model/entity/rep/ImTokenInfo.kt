package com.pelvitec.movie.im.mvp.model.entity.rep

/**
 * The chat socket's login: token, user and the web socket address (wsHost, "ws://host:port").
 */
data class ImTokenInfo(
    var token: String? = null,
    var userId: Long = 0L,
    var wsHost: String? = null
)
