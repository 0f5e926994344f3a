// Stand-in for Alpha (com.alibaba.android.alpha.Project), not served: a graph of named tasks, each starting when
// the tasks it comes after have finished; the listener hears of each step and of the end.
package com.alibaba.android.alpha;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Project {
    private final Map<String, Task> tasks;
    private final Map<String, List<String>> predecessors;
    private final OnProjectExecuteListener listener;
    private final Map<String, Integer> waiting = new HashMap<>();
    private int unfinished;

    private Project(Builder builder) {
        this.tasks = builder.tasks;
        this.predecessors = builder.predecessors;
        this.listener = builder.listener;
    }

    void start() {
        List<Task> ready = new ArrayList<>();
        synchronized (this) {
            unfinished = tasks.size();
            for (Map.Entry<String, Task> entry : tasks.entrySet()) {
                int count = predecessors.get(entry.getKey()).size();
                waiting.put(entry.getKey(), count);
                if (count == 0) {
                    ready.add(entry.getValue());
                }
            }
        }
        if (listener != null) {
            listener.onProjectStart();
        }
        if (tasks.isEmpty()) {
            finishProject();
        }
        startAll(ready);
    }

    private void startAll(List<Task> ready) {
        for (Task task : ready) {
            if (listener != null) {
                listener.onTaskStart(task);
            }
            task.start(this);
        }
    }

    void onTaskFinished(Task task) {
        if (listener != null) {
            listener.onTaskFinish(task.mName);
        }
        List<Task> ready = new ArrayList<>();
        boolean allDone;
        synchronized (this) {
            for (Map.Entry<String, List<String>> entry : predecessors.entrySet()) {
                if (entry.getValue().contains(task.mName)) {
                    int left = waiting.get(entry.getKey()) - 1;
                    waiting.put(entry.getKey(), left);
                    if (left == 0) {
                        ready.add(tasks.get(entry.getKey()));
                    }
                }
            }
            allDone = --unfinished == 0;
        }
        startAll(ready);
        if (allDone) {
            finishProject();
        }
    }

    private void finishProject() {
        if (listener != null) {
            listener.onProjectFinish();
        }
    }

    public static class Builder {
        private final Map<String, Task> tasks = new LinkedHashMap<>();
        private final Map<String, List<String>> predecessors = new HashMap<>();
        private ITaskCreator creator;
        private String last;
        private OnProjectExecuteListener listener;

        public Builder withTaskCreator(ITaskCreator creator) {
            this.creator = creator;
            return this;
        }

        /** Adds the task the creator makes for the name; a name it does not know finishes at once. */
        public Builder add(String taskName) {
            Task task = creator.createTask(taskName);
            if (task == null) {
                task = new Task(taskName) {
                    @Override
                    public void run() {
                        finishTask();
                    }
                };
                task.mIsCurThread = true;
            }
            tasks.put(taskName, task);
            predecessors.put(taskName, new ArrayList<>());
            last = taskName;
            return this;
        }

        /** The task added last starts only after these have finished. */
        public Builder after(String... taskNames) {
            predecessors.get(last).addAll(Arrays.asList(taskNames));
            return this;
        }

        public Builder setOnProjectExecuteListener(OnProjectExecuteListener listener) {
            this.listener = listener;
            return this;
        }

        public Project create() {
            for (List<String> names : predecessors.values()) {
                for (String name : names) {
                    if (!tasks.containsKey(name)) {
                        throw new IllegalStateException("no task named " + name);
                    }
                }
            }
            return new Project(this);
        }
    }
}
