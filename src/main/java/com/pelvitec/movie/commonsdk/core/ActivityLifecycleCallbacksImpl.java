/*
 * Tracks whether the app is in the foreground by counting activities between onActivityStarted and
 * onActivityStopped. When the count falls to zero outside a configuration change, it sets
 * AppManager's appIsInBackground flag. It also stores the gap from the last pause to that stop in
 * SPUtils, but only while no value is stored yet. The next start from zero clears the flag. Two
 * private helpers install a LayoutInflater.Factory2 that replaces a TextView's text with the
 * string its android:text resource id resolves to.
 */
package com.pelvitec.movie.commonsdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.LayoutInflaterCompat;

import com.common.use.util.SPUtils;
import com.jess.arms.integration.AppManager;

import timber.log.Timber;

public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "ALCallbacksImpl";

    private int activityReferences = 0;//activity的引用计数
    private boolean isAppInBackground = false;//app是否处于锁屏或后台
    /**
     * Read only to compute the pause-to-background delay in onActivityStopped.
     */
    private long startPauseTime = 0;//最近一次activity进入pause的时间戳

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.w(activity + " - onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.w(activity + " - onActivityStarted");

        // At first launch the background flag is still false, so only a return from the background
        // clears it.
        if (activityReferences == 0 && isAppInBackground) {
            isAppInBackground = false;
            AppManager.getAppManager().appIsInBackground = false;
        }

        // Incremented after the check so that the check sees the count from before this activity
        // started.
        activityReferences++;//每启动一个activity，计数+1
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.w(activity + " - onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.w(activity + " - onActivityPaused");
        // Each pause overwrites the time, so the delay is measured from the most recent pause.
        startPauseTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.w(activity + " - onActivityStopped");

        activityReferences--;
        // A rotation stops and recreates the activity, which briefly drops the count to zero;
        // isChangingConfigurations keeps that from counting as going to the background.
        if (activityReferences == 0 && !activity.isChangingConfigurations()) {
            isAppInBackground = true;
            AppManager.getAppManager().appIsInBackground = true;
            // Example: paused at 1000 ms and stopped at 1350 ms gives a needTime of 350.
            long needTime = System.currentTimeMillis() - startPauseTime;
            Timber.w("appIsInBackground needTime = " + needTime);
            // Writes only while the stored value is 0, so the first nonzero delay stays fixed for
            // later background transitions.
            if (SPUtils.getInstance().getLong("time_background_delay", 0L) == 0L) {
                SPUtils.getInstance().put("time_background_delay", needTime);
            }

        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.w(activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.w(activity + " - onActivityDestroyed");
        activity.getIntent().removeExtra("isInitToolbar");
    }

    // 用布局中 android:text 引用的资源值重新设置 TextView 的文本
    private void installLayoutFactoryByActivity(Activity activity) {

        // A LayoutInflater accepts a factory only once, so this has to run before any other
        // factory is set on the activity's inflater.
        LayoutInflaterCompat.setFactory2(activity.getLayoutInflater(), new LayoutInflater.Factory2() {
            @Nullable
            @Override
            public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
                Log.d(TAG, "installLayoutFactoryByActivity parent = " + parent + " name=" + name + " attrs=" + attrs.toString());
                LayoutInflater from;
                from = LayoutInflater.from(context);
                View view = null;
                try {
                    // A name containing a dot is a full class name and needs no prefix; a bare
                    // name like "TextView" becomes android.widget.TextView, and "ViewStub" becomes
                    // android.view.ViewStub.
                    if (name.indexOf('.') > 0) {
                        view = from.createView(name, null, attrs);
                    } else {
                        //ViewStub 在 android.view 下，其余按 android.widget 处理
                        String prefix;
                        if ("ViewStub".equals(name)) {
                            prefix = "android.view.";
                        } else {
                            prefix = "android.widget.";
                        }
                        view = from.createView(name, prefix, attrs);
                    }
                    Log.d(TAG, "报错类找不到" + view);

                    if (view instanceof TextView) {
                        // getResourceId returns 0 when android:text is literal text or absent, and
                        // then the text is left alone.
                        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
                        int resourceId = ta.getResourceId(0, 0);
                        if (resourceId != 0) {
                            String value = activity.getResources().getString(resourceId);
                            Log.d(TAG, "installLayoutFactoryByActivity解密后value:" + value);
                            ((TextView) view).setText(value);
                            // Only TextViews whose text comes from a resource are returned; any
                            // other case falls through to null, and the inflater then creates the
                            // view itself.
                            return view;
                        }

                    } else {
                        Log.d(TAG, "view 不是textview");
                    }

                } catch (ClassNotFoundException e) {
                    // An unknown class is only logged; the null returned below hands creation back
                    // to the default inflater.
                    e.printStackTrace();
                }
                return null;
            }

            @Nullable
            @Override
            public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
                // The variant without a parent always defers to the inflater's own creation.
                return null;
            }
        });
    }


    // 借助 AppCompatDelegate 创建 view，并用 android:text 引用的资源值重新设置 TextView 的文本
    private void installLayoutFactory(Activity activity) {

        LayoutInflaterCompat.setFactory2(activity.getLayoutInflater(), new LayoutInflater.Factory2() {
            @Nullable
            @Override
            public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
                LayoutInflater from;
                from = LayoutInflater.from(context);
                AppCompatActivity appCompatActivity = null;
                // Root views take the AppCompatActivity from the inflating context, and child
                // views take it from their parent's context.
                if (parent == null) {
                    if (context instanceof AppCompatActivity) {
                        appCompatActivity = (AppCompatActivity) context;
                    }
                } else {
                    if (parent.getContext() instanceof AppCompatActivity) {
                        appCompatActivity = (AppCompatActivity) parent.getContext();

                    }

                }

                // Without an AppCompatActivity no delegate exists, so creation is left to the
                // default inflater.
                if (appCompatActivity == null) return null;

                AppCompatDelegate delegate = appCompatActivity.getDelegate();

                TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
                // The AppCompat delegate turns framework tags into their AppCompat versions, such
                // as TextView into AppCompatTextView, and returns null for names it does not
                // handle.
                View view = delegate.createView(parent, name, context, attrs);

                // Only fully qualified names get this fallback; an unhandled bare name stays null.
                if (view == null && name.indexOf('.') > 0) {
                    try {
                        view = from.createView(name, null, attrs);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                if (view instanceof TextView) {
                    int resourceId = ta.getResourceId(0, 0);
                    if (resourceId != 0) {
                        // The string is resolved through the activity's resources, so only
                        // resource-backed text is replaced.
                        String value = appCompatActivity.getResources().getString(resourceId);
                        Log.d(TAG, "解密后value:" + value);
                        ((TextView) view).setText(value);
                    }
                }
                // May be null, and then the inflater falls back to its default creation.
                return view;
            }

            @Nullable
            @Override
            public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
                return null;
            }
        });
    }
}
