package com.pelvitec.movie.commonservice.common

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers of a business service: the call works on io and answers on the main thread.
 *
 * Each helper stands twice, as in common's RxComposer: the generic one is the one Java calls (the
 * trailing typeOnly array is never passed), the other, hidden from Java, lets Kotlin callers hand
 * it to the services' untyped transformer parameters, where no element type can be inferred.
 */
@Suppress("UNCHECKED_CAST")
abstract class BizComposer {

    fun <T> composeNewIO(vararg typeOnly: Array<T>): ObservableTransformer<T, T> =
        ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }

    @JvmSynthetic
    @JvmName("composeNewIOAny")
    fun composeNewIO(): ObservableTransformer<Any?, Nothing> =
        composeNewIO<Any?>() as ObservableTransformer<Any?, Nothing>

    fun <T> composeNoLoading(vararg typeOnly: Array<T>): ObservableTransformer<T, T> = composeNewIO<T>()

    @JvmSynthetic
    @JvmName("composeNoLoadingAny")
    fun composeNoLoading(): ObservableTransformer<Any?, Nothing> =
        composeNewIO<Any?>() as ObservableTransformer<Any?, Nothing>
}
