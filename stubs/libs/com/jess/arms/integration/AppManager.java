/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: keeps the app's live activities
 * in the order they were created, through activity lifecycle callbacks that BaseApplication
 * registers, and finishes them on request.
 */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static volatile AppManager sAppManager;

    /** Set by the app's own lifecycle callbacks when its last visible activity stops or one starts again. */
    public boolean appIsInBackground;

    private Application mApplication;
    private final List<Activity> mActivityList = new LinkedList<>();
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    public AppManager init(Application application) {
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
        mApplication = application;
        synchronized (mActivityList) {
            mActivityList.clear();
        }
        mCurrentActivity = null;
        appIsInBackground = false;
        application.registerActivityLifecycleCallbacks(this);
        return this;
    }

    public Application getApp() {
        return mApplication;
    }

    /** The most recently created activity that is still alive, or null. */
    public Activity getTopActivity() {
        synchronized (mActivityList) {
            return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }

    /** The activity that was resumed last and has not paused since, or else the top activity. */
    public Activity getCurrentActivity() {
        return mCurrentActivity != null ? mCurrentActivity : getTopActivity();
    }

    public List<Activity> getActivityList() {
        synchronized (mActivityList) {
            return new ArrayList<>(mActivityList);
        }
    }

    public boolean activityClassIsLive(Class<?> activityClass) {
        for (Activity activity : getActivityList()) {
            if (activity.getClass().equals(activityClass)) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every activity except those of the given classes. */
    public void killAll(Class<?>... excludeActivityClasses) {
        for (Activity activity : getActivityList()) {
            boolean keep = false;
            for (Class<?> c : excludeActivityClasses) {
                keep |= activity.getClass().equals(c);
            }
            if (!keep) {
                activity.finish();
            }
        }
    }

    /** Finishes every activity and ends the process. */
    public void appExit() {
        killAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (mActivityList) {
            mActivityList.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (mActivityList) {
            mActivityList.remove(activity);
        }
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }
}
