package com.pelvitec.movie.im.mvp.model.socket.request

/**
 * Body of a chat frame (cmd 11000 / 11002): the receiver and the text.
 */
data class ChatMessageInfo(val toUid: Long, val content: String)
