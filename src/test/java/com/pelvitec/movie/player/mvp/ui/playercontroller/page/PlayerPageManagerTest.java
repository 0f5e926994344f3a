/*
 * Drives the player page manager through its size states with a real container view and a
 * recording controller. After each step it checks the status number, the container's visibility
 * and height, and the controller's last callback. The tests read status 0 as closed, 1 as normal,
 * 2 as full screen and 3 as the small window, as the first test's path shows. setUp rewires the
 * manager before each test and resets its status and activity flag, since getInstance may return
 * the same object each time.
 */
package com.pelvitec.movie.player.mvp.ui.playercontroller.page;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.player.mvp.ui.playercontroller.AnimEndCallBack;
import com.pelvitec.movie.player.mvp.ui.playercontroller.IVideoViewController;
import com.pelvitec.movie.player.mvp.ui.playercontroller.PlayerSizeAnimationImpl;
import com.pelvitec.movie.player.mvp.ui.widget.player.DispatchLinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's player states: open at normal size, back goes from full screen to normal and
 * from normal to the small window, a tap on the window brings the same video back, close hides it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerPageManagerTest {

    /**
     * Every controller callback the manager triggers, in order. Most checks read only the last
     * entry, so extra calls before it do not fail a test.
     */
    private final List<String> calls = new ArrayList<>();
    private DispatchLinearLayout container;
    private PlayerPageManager manager;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        container = new DispatchLinearLayout(activity);
        // Without a parent the container would have no layout params, and the height checks below
        // would fail on null.
        new FrameLayout(activity).addView(container); // as the main screen holds it
        // Status 0 makes each test start from the closed state before initEntryPlay opens the
        // player.
        manager = PlayerPageManager.getInstance()
                .init(new PlayerSizeAnimationImpl(activity), new Recorder(), container, new FrameLayout(activity))
                .setFragmentProvider(activity::getSupportFragmentManager) // as the main screen pairs them
                .setPlayerStatus(0);
        // The second test turns this flag on. Turning it off here keeps back presses going down to
        // the small window in the first test.
        manager.notUseActivity();
    }

    /**
     * Only the id is set, and Recorder reads nothing else from it.
     */
    private static AddressInfoq video(int id) {
        AddressInfoq q = new AddressInfoq();
        q.setVodId(id);
        return q;
    }

    @Test
    public void backGoesFullToNormalToSmallAndATapBringsTheVideoBack() {
        manager.initEntryPlay(video(1));
        assertEquals(1, manager.getPlayerStatus());
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("play 1", calls.get(calls.size() - 1));

        manager.landscapeModel();
        assertEquals(2, manager.getPlayerStatus());
        manager.onBackPressed();
        assertEquals(1, manager.getPlayerStatus());
        assertEquals("viewNormal", calls.get(calls.size() - 1));

        manager.onBackPressed();
        assertEquals(3, manager.getPlayerStatus());
        assertEquals("mini", calls.get(calls.size() - 1));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, container.getLayoutParams().height); // the window leaves the screen in reach

        calls.clear();
        // The id -1 differs from the video on show, yet the only callback is normal and not play:
        // the window's video comes back and no new one starts.
        manager.fromMiniToNormal(video(-1));
        assertEquals(1, manager.getPlayerStatus());
        assertEquals("[normal]", calls.toString());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height); // the page covers the screen

        manager.closeVideo();
        assertEquals(0, manager.getPlayerStatus());
        assertEquals(View.GONE, container.getVisibility());
        assertEquals("close", calls.get(calls.size() - 1));
    }

    @Test
    public void aScreenOfItsOwnKeepsBackAwayFromTheSmallWindow() {
        manager.initEntryPlay(video(2));
        manager.useActivity();
        calls.clear();
        // With a screen of its own in use, back leaves status at 1 and calls nothing on the
        // controller.
        manager.onBackPressed();
        assertEquals(1, manager.getPlayerStatus());
        assertEquals("[]", calls.toString());
        // Turns the flag off again so the manager does not carry it into the next test.
        manager.notUseActivity();
    }

    /** The player fragment as the manager sees it; it notes what it is asked to do. */
    private class Recorder implements IVideoViewController {
        @Override public Fragment provideFragment() { return null; }
        @Override public View provideTargetView() { return null; }
        @Override public View provideClose() { return null; }
        @Override public View provideVipBtn() { return null; }
        @Override public View provideNoVipClose() { return null; }
        @Override public View providePause() { return null; }
        @Override public View provideContent() { return null; }
        @Override public int provideStatusHeight(Context context) { return 0; }
        @Override public int getCurrentStatusHeight() { return 0; }
        @Override public void showStatusView(int height) { }
        @Override public boolean isNoVip() { return false; }
        @Override public boolean isVertical() { return false; }
        @Override public boolean isLockLand() { return false; }
        @Override public void setLockLand(boolean lockCurScreen) { }
        @Override public boolean isCanReSize() { return true; }
        @Override public boolean lockChangeSize() { return false; }
        @Override public void lockProgressChange(boolean isChangeProgress) { }
        @Override public void resetUI() { }
        @Override public void onStartPlay(AddressInfoq info) { calls.add("play " + info.getVodId()); }
        @Override public void onCloseVideo() { calls.add("close"); }
        @Override public void onNormalSize() { calls.add("normal"); }
        /**
         * The end callback is dropped without being run.
         */
        @Override public void onMiniSize(AnimEndCallBack callBack) { calls.add("mini"); }
        @Override public void onFullSize() { calls.add("full"); }
        @Override public void onViewNormal() { calls.add("viewNormal"); }
        @Override public void updateLayoutSize(float width, float height) { }
        @Override public void updateLayoutSize(float percent) { }
        @Override public void onViewWillAppear() { }
        @Override public void onViewDidAppear() { }
        @Override public void onViewWillDisappear() { }
        @Override public void onViewDidDisappear() { }
    }
}
