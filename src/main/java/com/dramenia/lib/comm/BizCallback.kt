package com.dramenia.lib.comm

/** Answer of a host app call. */
interface BizCallback<T> {
    fun onSuccess(path: T?)
    fun onError()
}
