package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.common.use.util.NetworkUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * Stops the start while the device has no network: the launcher shows its no-network view and
 * the manager retries.
 */
public class CheckNetworkTask extends HTask {

    public CheckNetworkTask(StartupTaskManager manager) {
        super("check_network_task", manager);
    }

    @Override
    protected void runTask() {
        super.runTask();
        if (NetworkUtils.isConnected()) {
            finishSuccessTask();
            return;
        }
        if (startupTaskListener != null) {
            startupTaskListener.showNetworkErrorView();
        }
        finishFailTask();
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
