package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import com.pelvitec.movie.common.base.HLWBaseFragment;

/**
 * One tab of the short-video page: its title and the fragment it shows.
 */
public class LittleVideoTab {
    public final String title;
    public final HLWBaseFragment tabFragment;

    public LittleVideoTab(String title, HLWBaseFragment tabFragment) {
        this.title = title;
        this.tabFragment = tabFragment;
    }
}
