package com.dramenia.lib.net.result

import com.dramenia.FBSdk
import com.dramenia.lib.net.entity.BaseRep
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Splits a reply into success (code "0000", with its data) and failure (its code, then its
 * description). A transport error counts as code "-1". Code "0206" also tells the host that the
 * server no longer knows the SDK's token.
 */
abstract class ResultObserver<T> : Observer<BaseRep<T>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(rep: BaseRep<T>) {
        if (rep.isSuccess()) {
            onSuccessHandler(rep.data)
        } else {
            onErrorHandlerCode(rep.code)
            onErrorHandlerMsg(rep.description ?: "")
        }
    }

    override fun onError(e: Throwable) {
        onErrorHandlerCode(CODE_NET)
        onErrorHandlerMsg(e.message ?: "")
    }

    override fun onComplete() {}

    abstract fun onSuccessHandler(data: T?)

    open fun onErrorHandlerCode(code: String?) {
        if (CODE_NO_SESSION == code) FBSdk.commonFeedback?.tokenExpired()
    }

    open fun onErrorHandlerMsg(msg: String) {}

    companion object {
        const val CODE_NET = "-1"
        const val CODE_NO_SESSION = "0206"
    }
}
