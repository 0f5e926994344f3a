package com.dramenia.lib.net.entity

/** Reply envelope of the feedback SDK's HTTP calls; code "0000" is success. */
class BaseRep<out T>(
    val code: String? = null,
    val description: String? = null,
    val data: T? = null
) {
    fun isSuccess(): Boolean = SUCCESS == code

    companion object {
        const val SUCCESS = "0000"
    }
}
