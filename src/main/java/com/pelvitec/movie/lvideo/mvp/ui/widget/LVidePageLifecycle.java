package com.pelvitec.movie.lvideo.mvp.ui.widget;

/**
 * The page lifecycle that a video page view follows from its list.
 */
public interface LVidePageLifecycle {
    void onPause();

    void onResume();

    void onPageResume();

    void onPageDestroy();

    void onDestroy();
}
