package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * Step after the uninstall check. No code of the app reads a mode that it would set, so it only
 * finishes.
 */
public class CRModeTask extends HTask {

    public CRModeTask(StartupTaskManager manager) {
        super("cr_mode_task", manager);
    }

    @Override
    protected void runTask() {
        super.runTask();
        finishSuccessTask();
    }

    @Override
    protected boolean isNetTask() {
        return false;
    }

    @Override
    protected int runTaskType() {
        return 2;
    }
}
