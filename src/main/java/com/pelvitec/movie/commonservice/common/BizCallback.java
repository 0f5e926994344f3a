package com.pelvitec.movie.commonservice.common;

/**
 * Result of a business operation; each caller overrides the forms it needs.
 */
public interface BizCallback<T> {

    default void onSuccess() {
    }

    default void onSuccess(T data) {
    }

    default void onError() {
    }

    default void onError(int errorCode) {
    }

    default void onError(String msg) {
    }

    default void onProgress() {
    }
}
