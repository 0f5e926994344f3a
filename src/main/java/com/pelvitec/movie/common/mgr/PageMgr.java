package com.pelvitec.movie.common.mgr;

import android.app.Activity;

import com.jess.arms.integration.AppManager;

import java.util.List;

/**
 * The app's open pages: the first one is the main page, the others are second pages opened over it.
 */
public class PageMgr {

    /**
     * Closes every page opened over the main page, so the user is back on the main page.
     */
    public void clearSecondPage() {
        List<Activity> activities = AppManager.getAppManager().getActivityList();
        for (int i = 1; i < activities.size(); i++) {
            activities.get(i).finish();
        }
    }
}
