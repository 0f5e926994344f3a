package com.pelvitec.movie.commonservice.sys;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.common.use.util.GsonUtils;
import com.common.use.util.StringUtils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.systemsetting.bean.ApkUpgrade;

import java.util.Locale;

/**
 * App-wide state of the system settings: whether start-up and the user data have finished
 * loading, the APK upgrade answer from the server, and the app language.
 */
public class SystemConfigMrg {

    public static final SystemConfigMrg INSTANCE = new SystemConfigMrg();

    static final String KEY_APK_UPGRADE = "system_config_apk_upgrade";

    /** True once the user data of this run has loaded. */
    public static boolean isUserDataInit = false;

    private static boolean systemStartup = false;
    private static ApkUpgrade apkUpgrade;
    private static final AppLanguage appLanguage = new AppLanguage();

    public static boolean isUserDataInit() {
        return isUserDataInit;
    }

    public static void userDataInitFinish() {
        isUserDataInit = true;
    }

    public static boolean isSystemStartup() {
        return systemStartup;
    }

    public static void systemStartupFinish() {
        systemStartup = true;
    }

    /**
     * The last upgrade answer, kept in memory and in the session cache; null before any.
     */
    public static ApkUpgrade getApkUpgrade() {
        if (apkUpgrade == null) {
            String sv = SessionManager.getDefault().getCommonCache(KEY_APK_UPGRADE);
            if (StringUtils.isNotEmpty(sv)) {
                apkUpgrade = GsonUtils.fromJson(sv, ApkUpgrade.class);
            }
        }
        return apkUpgrade;
    }

    /** A null answer is ignored, so the last one is kept. */
    public static void putApkUpgrade(ApkUpgrade upgrade) {
        if (upgrade == null) {
            return;
        }
        apkUpgrade = upgrade;
        SessionManager.getDefault().putCommonCache(KEY_APK_UPGRADE, GsonUtils.toJson(upgrade));
    }

    /**
     * The new upgrade flow runs once the server has given an upgrade answer; before that the
     * channel info decides.
     */
    public static boolean isOpenNewUpgrade() {
        return getApkUpgrade() != null;
    }

    public static AppLanguage getAppLanguage() {
        return appLanguage;
    }

    /**
     * The app language: one of the supported languages, chosen by position in
     * {@link #getSupperLanguages()} and kept in the session cache. Chinese until one is chosen.
     */
    public static class AppLanguage {

        static final String KEY_LANGUAGE = "system_config_app_language";

        static final String[] LANGUAGES = {"zh", "en", "vi", "pt"};
        static final String[] TAGS = {"zh-CN", "en-US", "vi-VN", "pt-BR"};
        static final String[] NAMES = {"简体中文", "English", "Tiếng Việt", "Português"};

        /** The language code for a position; an unknown position gives Chinese. */
        public String caseSelectLanguage(int position) {
            return position >= 0 && position < LANGUAGES.length ? LANGUAGES[position] : LANGUAGES[0];
        }

        public int getSelectLanguageId() {
            String saved = SessionManager.getDefault().getCommonCache(KEY_LANGUAGE);
            for (int i = 0; i < LANGUAGES.length; i++) {
                if (LANGUAGES[i].equals(saved)) {
                    return i;
                }
            }
            return 0;
        }

        public String[] getSupperLanguages() {
            return NAMES.clone();
        }

        public String getAppLanguage() {
            return LANGUAGES[getSelectLanguageId()];
        }

        public String getLanguage() {
            return getAppLanguage();
        }

        public String getLanguageTag() {
            return TAGS[getSelectLanguageId()];
        }

        public String getDisplayLanguage() {
            return NAMES[getSelectLanguageId()];
        }

        public boolean isCN() {
            return getSelectLanguageId() == 0;
        }

        public boolean isEN() {
            return getSelectLanguageId() == 1;
        }

        public boolean isVI() {
            return getSelectLanguageId() == 2;
        }

        public boolean isBR() {
            return getSelectLanguageId() == 3;
        }

        /** Saves the language at the position and applies it to the app. */
        public void changeLanguage(Context context, int position) {
            SessionManager.getDefault().putCommonCache(KEY_LANGUAGE, caseSelectLanguage(position));
            apply(context);
        }

        /** Applies the saved language at start. */
        public void initAppLanguage(Application application) {
            apply(application);
        }

        private void apply(Context context) {
            Locale locale = Locale.forLanguageTag(getLanguageTag());
            Locale.setDefault(locale);
            if (context == null) {
                return;
            }
            Resources resources = context.getResources();
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
