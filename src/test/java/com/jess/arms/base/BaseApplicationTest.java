package com.jess.arms.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/** In the manifest's Application, a BaseActivity gets its presenter and its tagged events until destroyed. */
@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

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
