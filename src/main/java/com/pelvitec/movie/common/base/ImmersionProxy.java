package com.pelvitec.movie.common.base;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

/**
 * The status bar font of a fragment's page: dark text on light pages, white text on dark ones.
 */
public class ImmersionProxy {

    private final Fragment mFragment;

    public ImmersionProxy(Fragment fragment) {
        this.mFragment = fragment;
    }

    public void statusBarDarkFont() {
        ImmersionBar.with(mFragment).statusBarDarkFont(true, 0.2f).init();
    }

    public void statusBarWhiteFont() {
        ImmersionBar.with(mFragment).statusBarDarkFont(false, 0.2f).init();
    }
}
