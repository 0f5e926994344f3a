package com.pelvitec.movie.common.base

import android.content.Context
import com.jess.arms.mvp.IView
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers and the loading dialog around a server call: the call runs on the io scheduler
 * and answers on the main thread; its subscription is kept until it ends or unDispose.
 * composeHasLoading shows the view's dialog loading while the call runs (unless showDialog is
 * false); compose and composeNoLoading show nothing.
 *
 * Each helper stands twice: the generic one is the one Java calls (the trailing typeOnly array is
 * never passed), the other, hidden from Java, lets Kotlin callers hand it on where no element type
 * is known, and still subscribe any observer after compose.
 */
@Suppress("UNCHECKED_CAST")
abstract class RxComposer {

    private val disposables = CompositeDisposable()

    fun addDispose(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Ends every call still running. */
    open fun unDispose() {
        disposables.clear()
    }

    fun <T> compose(context: Context?, view: IView?, vararg typeOnly: Array<T>): ObservableTransformer<T, T> =
        transformer(view, false)

    @JvmSynthetic
    @JvmName("composeAny")
    fun compose(context: Context?, view: IView?): ObservableTransformer<Any?, Nothing> =
        compose<Any?>(context, view) as ObservableTransformer<Any?, Nothing>

    fun <T> composeNoLoading(vararg typeOnly: Array<T>): ObservableTransformer<T, T> = transformer(null, false)

    @JvmSynthetic
    @JvmName("composeNoLoadingAny")
    fun composeNoLoading(): ObservableTransformer<Any?, Nothing> =
        composeNoLoading<Any?>() as ObservableTransformer<Any?, Nothing>

    fun <T> composeHasLoading(view: IView?, vararg typeOnly: Array<T>): ObservableTransformer<T, T> =
        transformer(view, true)

    @JvmSynthetic
    @JvmName("composeHasLoadingAny")
    fun composeHasLoading(view: IView?): ObservableTransformer<Any?, Nothing> =
        composeHasLoading<Any?>(view) as ObservableTransformer<Any?, Nothing>

    fun <T> composeHasLoading(context: Context?, view: IView?, vararg typeOnly: Array<T>): ObservableTransformer<T, T> =
        transformer(view, true)

    @JvmSynthetic
    @JvmName("composeHasLoadingAny")
    fun composeHasLoading(context: Context?, view: IView?): ObservableTransformer<Any?, Nothing> =
        composeHasLoading<Any?>(context, view) as ObservableTransformer<Any?, Nothing>

    fun <T> composeHasLoading(context: Context?, view: IView?, showDialog: Boolean, vararg typeOnly: Array<T>): ObservableTransformer<T, T> =
        transformer(view, showDialog)

    @JvmSynthetic
    @JvmName("composeHasLoadingAny")
    fun composeHasLoading(context: Context?, view: IView?, showDialog: Boolean): ObservableTransformer<Any?, Nothing> =
        composeHasLoading<Any?>(context, view, showDialog) as ObservableTransformer<Any?, Nothing>

    private fun <T> transformer(view: IView?, showDialog: Boolean): ObservableTransformer<T, T> =
        ObservableTransformer { upstream ->
            var subscription: Disposable? = null
            upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable ->
                    subscription = disposable
                    addDispose(disposable)
                    if (showDialog) view?.showDialogLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    subscription?.let { disposables.delete(it) }
                    if (showDialog) view?.hiddenDialogLoading()
                }
        }
}
