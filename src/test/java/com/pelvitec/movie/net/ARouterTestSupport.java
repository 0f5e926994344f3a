package com.pelvitec.movie.net;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** ARouter for a test's app: the generated route tables, and (once a run) the process-wide router handed this app. */
public final class ARouterTestSupport {

    private ARouterTestSupport() {
    }

    /** ARouter finds its route tables through its cache when the app version is unchanged. */
    public static void init(Application app) throws Exception {
        Set<String> tables = new HashSet<>();
        for (String name : new String[]{"Root$$app", "Providers$$app", "Root$$arouterapi", "Providers$$arouterapi"}) {
            try {
                tables.add(Class.forName(Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$" + name).getName());
            } catch (ClassNotFoundException ignored) {
            }
        }
        PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        SharedPreferences sp = app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE);
        sp.edit().putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
                .putString(Consts.LAST_VERSION_NAME, pi.versionName)
                .putInt(Consts.LAST_VERSION_CODE, pi.versionCode).commit();
        ARouter.init(app);
    }

    /**
     * As {@link #init}, then: ARouter starts once a process and keeps the first test's app, whose services
     * reach that test's server; services are made again with this one.
     */
    public static void useApp(Application app) throws Exception {
        init(app);
        for (String name : new String[]{"com.alibaba.android.arouter.core.LogisticsCenter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field context = Class.forName(name).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        }
        Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
        providers.setAccessible(true);
        ((Map<?, ?>) providers.get(null)).clear();
    }
}
