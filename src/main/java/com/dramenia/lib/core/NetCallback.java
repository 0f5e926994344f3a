package com.dramenia.lib.core;

/** Result of an SDK call. */
public interface NetCallback<T> {
    void onSuccess(T data);

    void onFail(String message);
}
