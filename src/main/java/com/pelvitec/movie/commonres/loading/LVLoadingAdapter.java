package com.pelvitec.movie.commonres.loading;

/**
 * State views of the video detail page: the app's state views on a dark background.
 */
public class LVLoadingAdapter extends GlobalViewAdapter {

    @Override
    protected int backgroundColor() {
        return 0xFF111111;
    }

    @Override
    protected int textColor() {
        return 0xFFCCCCCC;
    }
}
