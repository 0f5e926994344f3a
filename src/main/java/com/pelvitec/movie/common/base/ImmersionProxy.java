package com.pelvitec.movie.common.base;

import android.view.View;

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

    /** As statusBarDarkFont(), with the page's own view standing in for the status bar's height. */
    public void statusBarDarkFont(View statusBarView) {
        ImmersionBar.with(mFragment).statusBarView(statusBarView).statusBarDarkFont(true, 0.2f).init();
    }

    /** As statusBarWhiteFont(), with the page's own view standing in for the status bar's height. */
    public void statusBarWhiteFont(View statusBarView) {
        ImmersionBar.with(mFragment).statusBarView(statusBarView).statusBarDarkFont(false, 0.2f).init();
    }
}
