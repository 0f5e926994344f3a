/*
 * Tracks the host's live activities in a list ordered by when each was last created or resumed, so
 * the last entry is the one in front. FBApp.init registers it as the application's lifecycle
 * callbacks. Every read and write holds the list's monitor.
 */
package com.dramenia.lib.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The host's started activities, newest last. */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public static ActivityStack current() {
        return INSTANCE;
    }

    /** The activity on top, or null when none is alive. */
    public Activity currentActivity() {
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity();
    }

    public Activity topActivity() {
        return currentActivity();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (activities) {
            // Removing before adding keeps each activity in the list once and moves a re-created
            // or resumed one to the end. For example, with [A, B], resuming A gives [B, A].
            activities.remove(activity);
            activities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming reuses the create path, so an activity the user returns to becomes the top
        // again.
        onActivityCreated(activity, null);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (activities) {
            // Destroyed activities leave the list, so currentActivity returns null once all of
            // them are gone.
            activities.remove(activity);
        }
    }
}
