/*
 * Base class for each named startup step that the alpha Task scheduler runs. The constructor
 * copies the loading view and listener from the manager passed in. run() first checks the startup
 * gate, then builds an Rx transformer for network steps, then reads the manager's shared status
 * map to either call resolveService and runTask or finish at once. Subclasses report their outcome
 * through finishSuccessTask or finishFailTask, which write true or false under mName before
 * finishing.
 */
package com.pelvitec.movie.splash.mvp.presenter.base;

import com.alibaba.android.alpha.Task;
import com.common.use.util.StringUtils;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.common.Transformer;

import io.reactivex.ObservableTransformer;

import timber.log.Timber;

public abstract class HTask extends Task {
    protected ObservableTransformer mCompose;
    protected StartupTaskListener startupTaskListener;
    protected IView mView;
    protected StartupTaskManager mStartupTaskManager;


    public HTask(String name, StartupTaskManager instance) {
        super(name);
        mStartupTaskManager = instance;
        // init() runs inside the constructor, so a subclass override executes before that
        // subclass's own field initializers, and it must call super.init() or mView and
        // startupTaskListener stay null.
        init();
    }

    protected void init() {
        mIsCurThread = true;
        mView = mStartupTaskManager.getLoadingView();
        startupTaskListener = mStartupTaskManager.getStartupTaskListener();
    }

    protected void initCompose() {
        // run() already checks isNetTask first, so this guard only matters when a subclass calls
        // initCompose directly; a non-network task keeps mCompose null.
        if (!isNetTask()) return;
        mCompose = Transformer.getInstance().composeNoLoading();
    }

    /**
     * With the default false, isNetStartup passes even when check_startup_task has not recorded
     * true. Returning true makes the task record a failure without running unless that status is
     * true.
     */
    protected boolean hasNeedStartup() {
        return false;
    }

    protected boolean isNetTask() {
        return true;
    }

    protected void resolveService() {
    }

    protected void runTask() {
        Timber.tag("HTask").i("taskName:" + mName + " run task !");
    }


    /**
     * A name absent from the status map or mapped to null returns false, so run() just finishes.
     * hotfix_task is one such name, because initTaskStatus never seeds it.
     */
    protected boolean isExecTask() {
        //没有定义的任务
        if (!StartupTaskManager.getInstance().getStartupTaskRunStatusMap().containsKey(mName)) {
            return false;
        }

        Boolean bRunStatus = (Boolean) StartupTaskManager.getInstance().getStartupTaskRunStatusMap().get(mName);
        if (bRunStatus == null) {
            return false;
        }
        boolean status = bRunStatus;
        Timber.tag("HTask").i("taskName: " + mName + " , task run status ==> " + status);

        if (runTaskType() == 1) {
            return !status;
        } else if (StartupTaskManager.getInstance().getStartupType() == 3) {
            return !status;
        } else {
            return true;
        }
    }

    private boolean isNetStartup() {
        if (StringUtils.equalsIgnoreCase(mName, "check_startup_task")) {
            return true;
        } else {
            Boolean startup = StartupTaskManager.getInstance().checkStartupTaskStatus();
            if (startup != null && startup) {
                return true;
            }
            return !hasNeedStartup();
        }
    }

    @Override
    public void run() {
        // Recording false makes checkAllTaskStatus fail this pass, which leads the manager to
        // schedule another run.
        if (!isNetStartup()) {
            Timber.tag("HTask").i("%s ： startup is not exec !!!", mName);
            runNotStartupTask();
            finishFailTask();
            return;
        }

        if (isNetTask()) {
            initCompose();
        }

        if (isExecTask()) {
            resolveService();
            runTask();
        } else {
            // Finishes without changing the status entry, so an entry that is already true stays
            // true.
            finishTask();
        }
    }

    protected void runNotStartupTask() {
    }

    protected void startupTaskSuccess() {
        StartupTaskManager.getInstance().getStartupTaskRunStatusMap().put(mName, true);
    }

    protected void startupTaskFail() {
        StartupTaskManager.getInstance().getStartupTaskRunStatusMap().put(mName, false);
    }

    protected void finishSuccessTask() {
        startupTaskSuccess();
        finishTask();
    }

    protected void finishFailTask() {
        startupTaskFail();
        finishTask();
    }

    @Override
    public void finishTask() {
        super.finishTask();
        // This runs after the scheduler is notified. For a type-2 task under startup type 3, the
        // entry becomes true even right after finishFailTask wrote false, because finishFailTask
        // calls this method after startupTaskFail.
        if (runTaskType() == 2) {
            if (StartupTaskManager.getInstance().getStartupType() == 3) {
                StartupTaskManager.getInstance().getStartupTaskRunStatusMap().put(mName, true);
            }
        }
    }

    // 1: runs only while not yet finished; 2: see finishTask / isExecTask
    protected int runTaskType() {
        return 1;
    }

}
