package com.dramenia.lib.socket.request

/** Payload of the socket login (cmd 10002). */
class LoginInfo(val token: String)
