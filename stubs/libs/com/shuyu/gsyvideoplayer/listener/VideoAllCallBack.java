// Stand-in for GSYVideoPlayer (this project uses a customised build of it; not served): the player's events, each with the url and
// the title and player as objects; every method may be left out.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    default void onStartPrepared(String url, Object... objects) {
    }

    default void onPrepared(String url, Object... objects) {
    }

    default void onClickBlank(String url, Object... objects) {
    }

    default void onPlayError(String url, Object... objects) {
    }

    default void onAutoComplete(String url, Object... objects) {
    }
}
