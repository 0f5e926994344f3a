package com.pelvitec.movie.net;

import android.app.Application;

import java.lang.reflect.Field;
import java.util.Map;

/** ARouter for a test's app: the process-wide router handed this app. */
public final class ARouterTestSupport {

    private ARouterTestSupport() {
    }

    /**
     * ARouter starts once a process (the app's start registers its routes) and keeps the first test's app,
     * whose services reach that test's server; services are made again with this one.
     */
    public static void useApp(Application app) throws Exception {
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
