package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * First step of the start. The app asks for no runtime permission at start (each screen asks for
 * its own when used), so it only opens the chain.
 */
public class CheckPermissionTask extends HTask {

    public CheckPermissionTask(StartupTaskManager manager) {
        super("check_permission_task", manager);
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
