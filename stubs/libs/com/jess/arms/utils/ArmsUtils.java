/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: small helpers for resources,
 * full-screen mode and the AppComponent.
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class ArmsUtils {
    private static final int HIDE_NAV_FLAGS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;

    private ArmsUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static String getString(Context context, int stringId) {
        return context.getResources().getString(stringId);
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context app = context.getApplicationContext();
        // This stub demands that the application extend BaseApplication. MVPArms instead accepts
        // any application that implements its App interface, and throws IllegalStateException only
        // when it does not.
        if (!(app instanceof BaseApplication)) {
            throw new IllegalStateException("The application must be " + BaseApplication.class.getName());
        }
        return ((BaseApplication) app).getAppComponent();
    }

    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void removeFullScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Hides the navigation bar; a context that is not an activity has none to hide. */
    public static void hideNavKey(Context context) {
        if (context instanceof Activity) {
            View decor = ((Activity) context).getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | HIDE_NAV_FLAGS);
        }
    }

    public static void showNavKey(Context context) {
        if (context instanceof Activity) {
            View decor = ((Activity) context).getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~HIDE_NAV_FLAGS);
        }
    }

    /** True for null, and for an empty text, collection, map or array. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) return true;
        if (obj instanceof CharSequence) return ((CharSequence) obj).length() == 0;
        if (obj instanceof Collection) return ((Collection<?>) obj).isEmpty();
        if (obj instanceof Map) return ((Map<?, ?>) obj).isEmpty();
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }
}
