// Stand-in for Alpha (com.alibaba.android.alpha.OnProjectExecuteListener), not served: told as a project and its
// tasks start and finish.
package com.alibaba.android.alpha;

public interface OnProjectExecuteListener {
    void onProjectStart();

    void onTaskStart(Task task);

    void onTaskFinish(String taskName);

    void onProjectFinish();
}
