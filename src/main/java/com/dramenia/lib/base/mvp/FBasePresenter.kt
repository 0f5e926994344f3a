package com.dramenia.lib.base.mvp

import android.content.Intent
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Presenter of an SDK page: started with the page's intent, ended with the page. */
open class FBasePresenter<V : IFBView>(rootView: V?) {
    protected val mRootView: V = rootView!!

    open fun init(dataIntent: Intent?) {
        init()
    }

    open fun init() {}

    open fun onDestroy() {}

    /** Calls on the io threads, answers on the main thread, with no loading view. */
    fun <T> composeNoLoading(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
