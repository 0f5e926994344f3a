package com.pelvitec.movie.lvideo.mvp.ui.adapter;

import com.pelvitec.movie.lvideo.mvp.mgr.LVideoItemOnClick;

/**
 * The full-screen pages of a video list (followed, recommended, a detail list): videos and ads.
 */
public class AttentionLVideoAdapter extends BaseLVideoNewAdapter {
    public AttentionLVideoAdapter(LVideoItemOnClick lVideoItemOnClick) {
        super(lVideoItemOnClick);
    }
}
