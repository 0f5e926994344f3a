package com.pelvitec.movie.commonservice.common;

/**
 * Result of a server call made by a model service.
 */
public interface NetModelCallback<T> {

    default void onSuccess(T data) {
    }

    default void onFail(String error) {
    }

    /**
     * Failure with the server's code; by default handled as a plain failure with the message.
     */
    default void onFail(String code, String error) {
        onFail(error);
    }

    /** A call that failed before an answer came; by default a plain failure with its message. */
    default void onError(Throwable throwable) {
        onFail(throwable == null ? null : throwable.getMessage());
    }

    /** Called after the last answer of a call. */
    default void onFinish() {
    }
}
