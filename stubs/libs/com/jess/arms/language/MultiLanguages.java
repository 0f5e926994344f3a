/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: keeps the language that the user
 * chose for the app and applies it to contexts; without a choice the system language stays.
 */
package com.jess.arms.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class MultiLanguages {
    private static final String SP_NAME = "arms_language";
    private static final String KEY_TAG = "language_tag";

    private MultiLanguages() {
    }

    public static void setAppLanguage(Context context, Locale locale) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_TAG, locale.toLanguageTag()).apply();
        updateAppLanguage(context);
        updateAppLanguage(context.getApplicationContext());
    }

    /** The chosen language, or null when the user chose none. */
    public static Locale getAppLanguage(Context context) {
        String tag = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_TAG, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    /** A context whose resources speak the chosen language, for Activity.attachBaseContext. */
    public static Context attach(Context context) {
        Locale locale = getAppLanguage(context);
        if (locale == null) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    /** Switches the context's own resources to the chosen language. */
    @SuppressWarnings("deprecation")
    public static void updateAppLanguage(Context context) {
        Locale locale = getAppLanguage(context);
        if (locale == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
