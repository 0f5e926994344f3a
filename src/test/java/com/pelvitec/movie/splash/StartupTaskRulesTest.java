/*
 * Checks StartupTaskManager's rules for which tasks are marked to run again, along with two single
 * tasks run directly, inside a Robolectric application. setUp resets the manager's task status and
 * initialises it as launch type 2, with a listener that writes error and no-network callbacks into
 * the shared calls buffer. Each test then reads the run-status map through status() and compares
 * the recorded calls. The third test re-initialises the same manager as type 3 partway through, so
 * order within that test matters.
 */
package com.pelvitec.movie.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.common.use.util.Utils;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskListener;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.ChannelInfoTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.CheckNetworkTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * The rules the start rests on: which task reruns after what, what a task does before the session
 * is started, and what happens without a network.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTaskRulesTest {

    /**
     * Collects listener callbacks in order, each followed by a space, so a test can compare the
     * whole sequence, e.g. "no-network ".
     */
    private final StringBuilder calls = new StringBuilder();
    private StartupTaskManager manager;

    /**
     * Only onTaskError and showNetworkErrorView record anything; the modal and splash-ad callbacks
     * are ignored and never show up in calls.
     */
    private final StartupTaskListener listener = new StartupTaskListener() {
        @Override
        public void onModalOpen() {
        }

        @Override
        public void onModalClose() {
        }

        @Override
        public void onTaskError(String errorMsg) {
            calls.append("error ");
        }

        @Override
        public void showNetworkErrorView() {
            calls.append("no-network ");
        }

        @Override
        public void showSplashAD(PBootADs ADs) {
        }
    };

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        manager = StartupTaskManager.getInstance();
        // Task status is reset before init in every test, so each test starts from the status that
        // setUp prepares.
        manager.initTaskStatus();
        // Type 2 is the launcher's start; the third test later switches to type 3.
        manager.init(2, null, listener);
    }

    /**
     * The cast is unchecked: keys are task names and values tell whether a task counts as done.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Boolean> status() {
        return manager.getStartupTaskRunStatusMap();
    }

    @Test
    public void loginRerunsTheAccountTasksAndLanguageAlsoTheContent() {
        // Marks every task done first, so any false read afterwards was reset by
        // checkLauncherTask.
        status().replaceAll((name, done) -> true);
        // Type 1 clears the three account tasks (user info, liked, live init) but leaves the
        // startup check and the notice done.
        manager.checkLauncherTask(1);
        assertFalse(status().get("load_userinfo_task"));
        assertFalse(status().get("load_liked_task"));
        assertFalse(status().get("live_init_task"));
        assertTrue(status().get("check_startup_task"));
        assertTrue(status().get("notice_task"));

        status().replaceAll((name, done) -> true);
        // Type 6 clears notice and channel info as well, yet leaves load_liked_task done, unlike
        // type 1.
        manager.checkLauncherTask(6);
        assertFalse(status().get("notice_task"));
        assertFalse(status().get("channel_info_task"));
        assertTrue(status().get("load_liked_task"));
    }

    @Test
    public void aTaskThatNeedsTheSessionFailsWithoutRequestingBeforeStartup() {
        // the system-setting service is not even looked up: no session, no request
        new ChannelInfoTask(manager).run();
        // The failed task stays not done.
        assertFalse(status().get("channel_info_task"));
        // Neither listener callback fires, so this failure stays silent.
        assertEquals("", calls.toString());
    }

    @Test
    public void withoutNetworkTheLauncherShowsItsViewAndAMainScreenRerunCountsTheCheckDone() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removes the active network so CheckNetworkTask finds no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        new CheckNetworkTask(manager).run();
        // The launcher run reports the missing network once and reports no error.
        assertEquals("no-network ", calls.toString());
        assertFalse(status().get("check_network_task"));

        // the main screen reruns the start as type 3: a type-2 step no longer holds it up
        manager.init(3, null, null);
        new CheckNetworkTask(manager).run();
        // There is still no network, yet for type 3 the check is counted as done.
        assertTrue(status().get("check_network_task"));
    }
}
