package com.pelvitec.movie.commonres.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.jess.arms.integration.AppManager;

/**
 * The launcher icon the user picked. Each icon is a launcher alias of the main screen named
 * "&lt;package&gt;.IconAlias&lt;index&gt;"; picking one enables its alias and disables the others, and the
 * choice is kept.
 */
public class ChangeIconUtils {

    public static final int ICON_COUNT = 6;
    private static final String PREFS = "change_icon";
    private static final String KEY_POSITION = "icon_position";
    private static final String LAUNCHER_CLASS = "com.pelvitec.movie.mvp.ui.activity.MainActivity";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Class of the screen that starts the app. */
    public static String getLauncherClass() {
        return LAUNCHER_CLASS;
    }

    /** Index of the icon in use, 0 by default. */
    public static int getSetIconPosition() {
        return prefs(AppManager.getAppManager().getApp()).getInt(KEY_POSITION, 0);
    }

    public static String aliasName(Context context, int index) {
        return context.getPackageName() + ".IconAlias" + index;
    }

    /** Switches the launcher icon to the one at index and remembers it. */
    public static void setIcon(Activity activity, int index) {
        if (activity == null || index < 0 || index >= ICON_COUNT) {
            return;
        }
        PackageManager pm = activity.getPackageManager();
        for (int i = 0; i < ICON_COUNT; i++) {
            ComponentName alias = new ComponentName(activity, aliasName(activity, i));
            try {
                pm.setComponentEnabledSetting(alias,
                        i == index ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
            } catch (Exception e) {
                // an alias the manifest does not declare
            }
        }
        prefs(activity).edit().putInt(KEY_POSITION, index).apply();
    }
}
