package com.pelvitec.movie.common;

import androidx.fragment.app.Fragment;

/**
 * Which main-page fragment the bottom navigation shows, and the page opened in front of it (by
 * name) until the user goes back to the main page.
 */
public class HFragmentMgr {

    private static final HFragmentMgr INSTANCE = new HFragmentMgr();

    private Fragment menuFragment;

    private String frontFragment;

    public static HFragmentMgr getInstance() {
        return INSTANCE;
    }

    public void changeMenuFragment(Fragment fragment) {
        this.menuFragment = fragment;
    }

    public Fragment getMenuFragment() {
        return menuFragment;
    }

    public void changeFrontFragment(String name) {
        this.frontFragment = name;
    }

    public void clearFrontFragment() {
        this.frontFragment = null;
    }

    public String getFrontFragment() {
        return frontFragment;
    }
}
