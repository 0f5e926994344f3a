package com.pelvitec.movie.commonsdk.core;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.delegate.AppLifecycles;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts ARouter. ARouter finds its route tables by scanning the app's dex files; where there is
 * none to scan (the JVM), the tables are handed to it by name: ARouter's own (its interceptor and
 * autowired services, which init looks up) before init, the build's (arouter-compiler's
 * ARouter$$Root$$app) after it.
 */
public class AppLifecyclesImpl implements AppLifecycles {

    /** The build's routes (arouter-compiler's table for the module name "app", see scripts/routes.sh). */
    static final String APP_ROOT = "com.alibaba.android.arouter.routes.ARouter$$Root$$app";
    /** arouter-api's own routes. */
    static final String AROUTER_ROOT = "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi";

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups(AROUTER_ROOT).entrySet()) {
            try {
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ARouter's route group " + group.getKey(), e);
            }
        }
        ARouter.init(application);
        for (Class<? extends IRouteGroup> group : groups(APP_ROOT).values()) {
            try {
                ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Route group " + group.getName(), e);
            }
        }
    }

    /** The groups of a root table by name; none when the table is not there (a build without routes). */
    static Map<String, Class<? extends IRouteGroup>> groups(String rootName) {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        try {
            ((IRouteRoot) Class.forName(rootName).getConstructor().newInstance()).loadInto(groups);
        } catch (ClassNotFoundException e) {
            return groups;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Route table " + rootName, e);
        }
        return groups;
    }

    @Override
    public void onTerminate(Application application) {
    }
}
