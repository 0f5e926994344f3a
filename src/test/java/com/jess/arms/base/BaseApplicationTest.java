package com.jess.arms.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The framework's start: the Application finds the ConfigModule named in the manifest's meta-data
 * and runs it, a BaseActivity gets its presenter and its tagged events, and a Retrofit service
 * obtained from the AppComponent reaches the configured server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.ManifestApp.class)
public class BaseApplicationTest {

    static final List<String> calls = new ArrayList<>();

    /** The manifest entry that the app's own manifest gives each module's GlobalConfiguration. */
    public static class ManifestApp extends BaseApplication {
        @Override
        protected void attachBaseContext(Context base) {
            calls.clear();
            ApplicationInfo info = shadowOf(base.getPackageManager())
                    .getInternalMutablePackageInfo(base.getPackageName()).applicationInfo;
            if (info.metaData == null) info.metaData = new Bundle();
            info.metaData.putString(Module.class.getName(), "ConfigModule");
            super.attachBaseContext(base);
        }
    }

    public static class Module implements ConfigModule {
        @Override
        public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
            calls.add("applyOptions");
            builder.baseurl("http://127.0.0.1:" + startServer() + "/");
        }

        @Override
        public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
            lifecycles.add(new AppLifecycles() {
                @Override
                public void attachBaseContext(Context base) {
                    calls.add("attachBaseContext");
                }

                @Override
                public void onCreate(Application application) {
                    calls.add("onCreate");
                }

                @Override
                public void onTerminate(Application application) {
                }
            });
        }

        @Override
        public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
            calls.add("injectActivityLifecycle");
        }

        @Override
        public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
            calls.add("injectFragmentLifecycle");
        }
    }

    interface PingApi {
        @GET("api/app/ping")
        Observable<Map<String, Object>> ping();
    }

    static int startServer() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/api/app/ping", exchange -> {
                byte[] body = ("{\"path\":\"" + exchange.getRequestURI().getPath() + "\"}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
            return server.getAddress().getPort();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Presenter implements IPresenter {
        boolean destroyed;

        @Override
        public void onDestroy() {
            destroyed = true;
        }
    }

    public static class ScreenActivity extends BaseActivity<Presenter> {
        final List<Object> notices = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void setupActivityComponent(@NonNull AppComponent appComponent) {
            BaseActivity_MembersInjector.injectMPresenter(this, new Presenter());
        }

        @Override
        public int initView(Bundle savedInstanceState) {
            return 0;
        }

        @Subscriber(tag = "notice_message")
        private void showNotice(boolean isShow) {
            notices.add(isShow);
        }
    }

    @Test
    public void applicationRunsTheManifestsConfigModules() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(List.of("injectActivityLifecycle", "attachBaseContext", "applyOptions",
                "injectFragmentLifecycle", "onCreate"), calls);
        AppComponent component = ArmsUtils.obtainAppComponentFromContext(app);
        assertSame(app, component.application());
        assertSame(app, AppManager.getAppManager().getApp());

        PingApi api = component.repositoryManager().obtainRetrofitService(PingApi.class);
        assertSame(api, component.repositoryManager().obtainRetrofitService(PingApi.class));
        assertEquals("/api/app/ping", api.ping().blockingFirst().get("path"));
    }

    @Test
    public void activityGetsItsPresenterAndTaggedEventsUntilDestroyed() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity activity = controller.get();
        Presenter presenter = activity.mPresenter;
        assertTrue(presenter != null);
        assertSame(activity, AppManager.getAppManager().getTopActivity());

        EventBus.getDefault().post(true, "notice_message");
        EventBus.getDefault().post(false, "other_tag");
        EventBus.getDefault().post("text", "notice_message");
        EventBus.getDefault().post(false);
        assertEquals(List.of(true), activity.notices);

        controller.destroy();
        EventBus.getDefault().post(true, "notice_message");
        assertEquals(List.of(true), activity.notices);
        assertTrue(presenter.destroyed);
        assertNull(activity.mPresenter);
        assertNull(AppManager.getAppManager().getTopActivity());
    }
}
