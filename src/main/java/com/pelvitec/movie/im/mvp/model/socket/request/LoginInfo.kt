package com.pelvitec.movie.im.mvp.model.socket.request

/**
 * Body of the login frame (cmd 10002): the user and the chat token the server issued.
 */
data class LoginInfo(val uid: Long, val token: String)
