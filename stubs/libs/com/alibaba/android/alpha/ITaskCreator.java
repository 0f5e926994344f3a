// Stand-in for Alpha (com.alibaba.android.alpha.ITaskCreator), not served: makes a project's task from its name.
package com.alibaba.android.alpha;

public interface ITaskCreator {
    Task createTask(String taskName);
}
