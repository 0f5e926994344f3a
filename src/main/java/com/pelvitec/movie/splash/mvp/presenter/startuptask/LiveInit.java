/*
 * Initialises the live engine and then starts it through the StartupLive singleton, synchronously,
 * and reports success at once. There is no network call and no failure branch, so an exception
 * from either call leaves runTask before success is reported.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.common.live.StartupLive;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

public class LiveInit extends HTask {

    public LiveInit(StartupTaskManager startupTaskManager) {
        super("live_init_task", startupTaskManager);
    }

    @Override
    protected void runTask() {
        super.runTask();
        StartupLive.INSTANCE.initLiveEngine();
        StartupLive.INSTANCE.startLive();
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
