/*
 * Robolectric tests that start the app as its manifest declares, then check routing and foreground
 * tracking. The first test walks every route group registered under the app root, loads each
 * group's routes into a map and completes a Postcard for every path. It asserts that ARouter
 * resolves each path to the destination its RouteMeta names. The second test drives one activity
 * through stop and start and reads the background flag that AppManager keeps.
 */
package com.pelvitec.movie.commonsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.integration.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/** The app's start as the manifest gives it: commonsdk's ConfigModule starts ARouter and the foreground tracking. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    @Test
    public void startFindsEveryRouteOfTheBuildByPath() throws Exception {
        // If the running application is not a BaseApplication, nothing below started through the
        // ConfigModule, so the test stops here.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        // activity routes pass through ARouter's interceptor service, which its init looks up
        assertTrue(ARouter.getInstance().build("/arouter/service/interceptor").navigation() instanceof InterceptorService);
        for (Class<? extends IRouteGroup> groupClass : AppLifecyclesImpl.groups(AppLifecyclesImpl.APP_ROOT).values()) {
            Map<String, RouteMeta> routes = new HashMap<>();
            // Each group class is built through its no-argument constructor and fills the map with
            // path-to-RouteMeta entries.
            groupClass.getConstructor().newInstance().loadInto(routes);
            for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
                Postcard postcard = ARouter.getInstance().build(route.getKey());
                // completion fills the Postcard's destination from ARouter's route table, and the
                // assertion message names the path that failed.
                LogisticsCenter.completion(postcard);
                assertEquals(route.getKey(), route.getValue().getDestination(), postcard.getDestination());
            }
        }
    }

    @Test
    public void lastStoppedActivitySendsTheAppToTheBackground() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertFalse(AppManager.getAppManager().appIsInBackground);
        // Stopping the only started activity sets the flag, and starting it again clears it.
        controller.pause().stop();
        assertTrue(AppManager.getAppManager().appIsInBackground);
        controller.start();
        assertFalse(AppManager.getAppManager().appIsInBackground);
    }
}
