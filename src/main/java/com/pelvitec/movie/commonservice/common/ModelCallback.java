package com.pelvitec.movie.commonservice.common;

/**
 * Step callback: the model calls onNext when the caller may go on.
 */
public interface ModelCallback {

    void onNext();

    default void onSuccess() {
    }
}
