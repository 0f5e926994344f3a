// Stand-in for Alpha (com.alibaba.android.alpha.Task), not served: one startup step. The project runs it once
// every task it comes after has called finishTask(); it ends when it calls finishTask() itself, at once or
// later from a callback.
package com.alibaba.android.alpha;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class Task {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected String mName;
    /** Whether run() is called on the thread that starts the task rather than a worker thread. */
    protected boolean mIsCurThread;
    private Project project;
    private boolean finished;

    public Task(String name) {
        this.mName = name;
    }

    public abstract void run();

    void start(Project project) {
        this.project = project;
        if (mIsCurThread) {
            run();
        } else {
            EXECUTOR.execute(this::run);
        }
    }

    /** Ends the task, letting the tasks after it start; later calls do nothing. */
    public void finishTask() {
        Project owner;
        synchronized (this) {
            if (finished || project == null) {
                return;
            }
            finished = true;
            owner = project;
        }
        owner.onTaskFinished(this);
    }
}
