// Stand-in for Alpha (com.alibaba.android.alpha.AlphaManager), not served: holds the projects added and starts
// them.
package com.alibaba.android.alpha;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AlphaManager {
    private static AlphaManager instance;
    private final List<Project> projects = new ArrayList<>();

    private AlphaManager() {
    }

    public static synchronized AlphaManager getInstance(Context context) {
        if (instance == null) {
            instance = new AlphaManager();
        }
        return instance;
    }

    public synchronized void addProject(Project project) {
        projects.add(project);
    }

    /** Starts the projects added since the last start. */
    public void start() {
        List<Project> toStart;
        synchronized (this) {
            toStart = new ArrayList<>(projects);
            projects.clear();
        }
        for (Project project : toStart) {
            project.start();
        }
    }
}
