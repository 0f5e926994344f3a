package com.dramenia.lib.socket.websocket

/** Outcome of a socket send; a failure is also told to onError. */
interface SendCallback {
    fun onSuccess()
    fun onFailure(code: Int, msg: String?) {
        onError(code, msg)
    }

    fun onError(code: Int, msg: String?) {}
}
