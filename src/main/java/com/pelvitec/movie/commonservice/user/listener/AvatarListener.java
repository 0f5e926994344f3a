package com.pelvitec.movie.commonservice.user.listener;

/**
 * Result of a picture upload: its path on the server.
 */
public interface AvatarListener {

    void getAvatarPath(String path);

    default void onFail(String msg) {
    }
}
