package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * A start-up task of type 1 that makes one service call: the task succeeds with its answer; a failed
 * call is told to the splash and fails the task.
 */
abstract class ServiceCallTask<T> extends HTask {

    ServiceCallTask(String name, StartupTaskManager manager) {
        super(name, manager);
    }

    /** Makes the call (mCompose is set), answering the callback. */
    protected abstract void call(NetModelCallback<T> callback);

    /** What the task does with a successful answer before it finishes. */
    protected void onAnswer(T data) {
    }

    @Override
    protected void runTask() {
        super.runTask();
        call(new NetModelCallback<T>() {
            @Override
            public void onSuccess(T data) {
                onAnswer(data);
                finishSuccessTask();
            }

            @Override
            public void onFail(String msg) {
                if (startupTaskListener != null) {
                    startupTaskListener.onTaskError(msg);
                }
                finishFailTask();
            }
        });
    }

    @Override
    protected int runTaskType() {
        return 1;
    }
}
