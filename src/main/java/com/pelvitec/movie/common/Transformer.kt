package com.pelvitec.movie.common

import com.pelvitec.movie.common.base.RxComposer

/**
 * The schedulers and loading dialog of RxComposer for code that has no presenter (services,
 * dialogs, adapters). Every call shares one instance, so unDispose ends all calls made through it.
 */
class Transformer<T> private constructor() : RxComposer() {

    companion object {
        private val INSTANCE = Transformer<Any?>()

        @JvmStatic
        fun getInstance(): Transformer<Any?> = INSTANCE

        /** The same instance, typed for the caller; typeOnly is never passed. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> getInstance(vararg typeOnly: Array<T>): Transformer<T> = INSTANCE as Transformer<T>
    }
}
