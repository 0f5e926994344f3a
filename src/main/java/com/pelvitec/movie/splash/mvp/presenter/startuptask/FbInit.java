/*
 * Configures the StartupFB singleton, starts it and reports success, all in one synchronous step
 * with no network call and no failure branch.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.common.live.StartupFB;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

public class FbInit extends HTask {

    public FbInit(StartupTaskManager startupTaskManager) {
        super("fb_init_task", startupTaskManager);
    }

    @Override
    protected void runTask() {
        super.runTask();
        // configSDK runs before startFB. An exception from either call leaves runTask before
        // success is reported.
        StartupFB.INSTANCE.configSDK();
        StartupFB.INSTANCE.startFB();
        finishSuccessTask();
    }

    @Override
    protected boolean isNetTask() {
        return false;
    }

    @Override
    protected boolean hasNeedStartup() {
        return true;
    }

    @Override
    public int runTaskType() {
        return 1;
    }
}
