/*
 * Drives the content module's collection and like flows end to end against a local server,
 * checking both the lists the app shows and the likes the server stores. Each test first creates
 * its data through the content model service (collected) or LikeStatusManager. It then reaches the
 * likes page either by opening the fragment directly or by tapping through the main screen
 * (myLikes, tabPage). ContentTestSupport.await turns the main looper until the lists or the server
 * state settle. Tests that log in reset the session and clear that kind of server-side like in
 * finally, so the next test starts logged out with nothing liked.
 */
package com.pelvitec.movie.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.commonservice.cache.LikeStatusManager;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.Likeq;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.content.service.ContentBizService;
import com.pelvitec.movie.commonservice.content.service.ContentModelService;
import com.pelvitec.movie.content.mvp.ui.fragment.MyCollectFragment;
import com.pelvitec.movie.content.mvp.ui.fragment.VideoCollectFragment;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.MyLikeLVideoFragment;
import com.pelvitec.movie.actress.mvp.ui.activity.ActressDetailActivity;
import com.pelvitec.movie.actress.mvp.ui.fragment.ActressCollectFragment;
import com.pelvitec.movie.app.AppStartTest;
import com.pelvitec.movie.commonres.widget.PersonalNewView;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;
import com.pelvitec.movie.commonservice.actress.bean.PActress;
import com.pelvitec.movie.mvp.ui.activity.MainActivity;
import com.pelvitec.movie.user.UserAccountJobsTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stub.server.Server;

/**
 * The content module's jobs against the server stand-in: collecting a video and seeing it on the
 * collection page, removing it there in edit mode, the short videos' tab emptied by a delete, the
 * collected actresses' tab, and the delayed upload of like changes.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    /**
     * Shared by every test of the class and set once in start; serverLikes and the finally blocks
     * read and clear its per-user store.
     */
    private static Server server;

    /**
     * After each test, screens still open are destroyed newest first, so their requests and
     * subscriptions cannot act inside the next test.
     */
    @Rule
    public final TestRule screensClosed = ContentTestSupport.screensClosed();

    @BeforeClass
    public static void start() throws Exception {
        // Another class of the run may already have started the server, in which case it is
        // reused; app.domain is pointed at its port either way.
        server = ContentTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        // Each test gets fresh route tables, a fresh player manager and a session from startup, so
        // a guest session exists even for tests that never log in.
        ContentTestSupport.initApp();
        // Like changes recorded by an earlier test would otherwise still count in
        // fetchChangedRecords and be uploaded with this test's.
        LikeStatusManager.getInstance().clearAll();
    }

    private static ContentModelService contentService() {
        // The cast holds only if the route resolves to an implementation of ContentModelService.
        return (ContentModelService) ARouter.getInstance().build("/content/ContentModelService").navigation();
    }

    private static List<Integer> shownIds(BaseQuickAdapter adapter) {
        List<Integer> ids = new ArrayList<>();
        // Every adapter item must be an HEditBean wrapping a PVideoPage; any other item throws
        // ClassCastException.
        for (Object o : adapter.getData()) ids.add(((PVideoPage) ((HEditBean) o).getData()).getId());
        return ids;
    }

    @Test
    public void aCollectedVideoIsListedAndRemovedInEditMode() throws Exception {
        // Collected before the page opens, so the tab's first load already contains video 1.
        collected(1, 1);

        // the Me tab's "my likes" page, its first tab the long videos
        MyCollectFragment page = ContentTestSupport.open(
                (MyCollectFragment) ARouter.getInstance().build("/content/MyCollectFragment").navigation(), new Bundle());
        // The first child fragment is taken to be the long-video tab, so this relies on the order
        // in which the page adds its tabs.
        VideoCollectFragment fragment = (VideoCollectFragment) page.getChildFragmentManager().getFragments().get(0);
        BaseQuickAdapter adapter = ((HLWBasePagePresenter) ContentTestSupport.presenter(fragment)).getAdapter();
        // await gives up after 1000 turns of 50 ms of looper time plus 10 ms of sleep, then fails
        // its assertion.
        ContentTestSupport.await(() -> adapter.getData().size() == 1);
        assertEquals(List.of(1), shownIds(adapter));

        // the title's Edit puts the tab in edit mode: select the card and delete it
        TextView edit = page.getView().findViewById(R.id.iv_title_right_fun);
        // Outside edit mode the title's right-hand text reads Edit; entering edit mode switches it
        // to Cancel.
        assertEquals(page.getString(R.string.common_edit), edit.getText().toString());
        View target = edit;
        while (!target.hasOnClickListeners()) target = (View) target.getParent();
        target.performClick();
        assertEquals(page.getString(R.string.dialog_cancel), edit.getText().toString());
        // The helper is read by reflection from the presenter, then used to select every row and
        // delete the selection without tapping.
        HEditHelper helper = editHelper(fragment);
        helper.selectAll();
        helper.excDelete();
        ContentTestSupport.await(() -> adapter.getData().isEmpty());
        // The deletion must also reach the server, leaving no long-video likes for the session's
        // user.
        assertTrue(serverLikes("long").isEmpty());
        // an emptied tab leaves edit mode, and Edit on it is ignored
        ContentTestSupport.await(() -> page.getString(R.string.common_edit).equals(edit.getText().toString()));
        // A second click on the now-empty tab must leave the title at Edit instead of entering
        // edit mode again.
        target.performClick();
        assertEquals(page.getString(R.string.common_edit), edit.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myLikesActressesTabListsTheCollectedOnesAndEditDeletesOne() throws Exception {
        // Logging in first makes the collections below belong to that account instead of the
        // guest.
        UserAccountJobsTest.logIn("13800000001", "123456"); // Alice
        try {
            collected(1, 3); // Alice Moreau, then Clara Voss
            // Actress 4 is collected after actress 1 and is expected first in the list, so row 1
            // holds actress 1.
            collected(4, 3);
            MainActivity main = AppStartTest.mainScreen().get();
            MyCollectFragment likes = myLikes(main, 2);
            ActressCollectFragment tab = tabPage(likes, ActressCollectFragment.class);
            BaseQuickAdapter adapter = ((HLWBasePagePresenter) ContentTestSupport.presenter(tab)).getAdapter();
            // Each turn draws the screen so layout and tab scrolling advance, then requires both
            // the expected order and row 1 bound and visible.
            ContentTestSupport.await(() -> {
                drawn(main);
                return List.of("Clara Voss", "Alice Moreau").equals(actressNames(adapter)) && row(adapter, 1) != null
                        && row(adapter, 1).getGlobalVisibleRect(new Rect());
            });

            // a tap on a row opens her page
            ContentTestSupport.tap(row(adapter, 1));
            // getNextStartedActivity removes the intent it returns, so a later check sees only
            // activities started after this tap.
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(ActressDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(1, ((PActress) opened.getParcelableExtra("args_actress_info")).getId());

            // Edit, pick Alice Moreau, delete
            TextView edit = likes.getView().findViewById(R.id.iv_title_right_fun);
            ContentTestSupport.tap(edit);
            assertEquals(likes.getString(R.string.dialog_cancel), edit.getText().toString());
            // In edit mode, a tap on the row's mask selects it for deletion.
            ContentTestSupport.tap(row(adapter, 1).findViewById(R.id.rl_av_mask));
            ViewGroup bar = tab.getView().findViewById(R.id.helv_view);
            AppStartTest.screenshot(main, "my-likes-actresses");
            // The edit bar's second child is tapped as the delete action.
            ContentTestSupport.tap(bar.getChildAt(1));
            ContentTestSupport.await(() -> List.of("Clara Voss").equals(actressNames(adapter)));
            // Only actress 4 should remain liked on the server.
            assertEquals(List.of(4), serverLikes("actress"));
        } finally {
            // Runs even when the test fails; the likes are cleared before setDefault(null) because
            // getDefault must still return the logged-in user.
            server.store.user(SessionManager.getDefault().getUserId()).likes.get("actress").clear();
            SessionManager.setDefault(null); // the next test starts on a fresh install
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myLikesShortVideosTabIsEmptyOnScreenOnceItsLastRowIsDeleted() throws Exception {
        UserAccountJobsTest.logIn("13800000003", "654321"); // Rita, who likes nothing
        try {
            collected(3, 1); // Morning Surf, a short video
            MainActivity main = AppStartTest.mainScreen().get();
            MyCollectFragment likes = myLikes(main, 1);
            MyLikeLVideoFragment tab = tabPage(likes, MyLikeLVideoFragment.class);
            BaseQuickAdapter adapter = ((HLWBasePagePresenter) ContentTestSupport.presenter(tab)).getAdapter();
            ContentTestSupport.await(() -> {
                drawn(main);
                return row(adapter, 0) != null && row(adapter, 0).getGlobalVisibleRect(new Rect());
            });

            // Edit, pick the row, delete
            ContentTestSupport.tap(likes.getView().findViewById(R.id.iv_title_right_fun));
            ContentTestSupport.tap(row(adapter, 0).findViewById(R.id.rl_av_mask));
            ContentTestSupport.tap(((ViewGroup) tab.getView().findViewById(R.id.helv_view)).getChildAt(1));
            drawn(main);
            AppStartTest.screenshot(main, "my-likes-short-videos-deleted");
            // Counted right after drawing, so the check covers the views actually on screen and
            // not only the adapter's data.
            assertEquals(0, adapter.getRecyclerView().getChildCount()); // no row left on screen
            ContentTestSupport.await(() -> serverLikes("short").isEmpty());
        } finally {
            server.store.user(SessionManager.getDefault().getUserId()).likes.get("short").clear();
            SessionManager.setDefault(null); // the next test starts on a fresh install
        }
    }

    /** Me → My likes by finger taps, then its tab of this index; the likes page. */
    private static MyCollectFragment myLikes(MainActivity main, int tab) throws InterruptedException {
        // The supplied condition replaces the default check for a started activity: taps are
        // retried, up to three tries, until a MyCollectFragment is attached.
        ContentTestSupport.tapMeTabEntry(main, PersonalNewView.ITEM_LIKE,
                () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(MyCollectFragment.class::isInstance));
        MyCollectFragment likes = (MyCollectFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(MyCollectFragment.class::isInstance).findFirst().get();
        ContentTestSupport.await(() -> likes.getView() != null);
        drawn(main); // the tab strip's scroll to its tab ends as the phone draws the screen
        // The tab index picks the likes page's tab: tests pass 2 for actresses and 1 for short
        // videos.
        ContentTestSupport.tap(((SmartTabLayout) likes.getView().findViewById(R.id.viewpagertab)).getTabAt(tab));
        return likes;
    }

    private static <T> T tabPage(MyCollectFragment likes, Class<T> type) {
        // findFirst().get() throws NoSuchElementException when no tab of that type has been added.
        return type.cast(likes.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Collects the item (likesType 1 a video, 3 an actress) through the content service, as her page or the player does. */
    private static void collected(int id, int likesType) throws InterruptedException {
        // The answer may arrive on another thread. Only onSuccess is overridden, so a failed
        // request leaves the reference null and await fails.
        AtomicReference<Boolean> added = new AtomicReference<>();
        Likeq likeq = new Likeq();
        likeq.setId(id);
        likeq.setLikesType(likesType);
        // The first argument is an identity transformer, so the request stream is used unchanged.
        contentService().addCollect(upstream -> upstream, new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                added.set(data);
            }
        }, likeq);
        ContentTestSupport.await(() -> added.get() != null);
    }

    /** The screen drawn for half a second, as a phone draws it: scrolls and page moves run their course. */
    private static void drawn(Activity screen) {
        // 720 by 1280 pixels matches the tests' w360dp-h640dp at xhdpi: 360 × 2 = 720 and 640 × 2
        // = 1280.
        Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // 10 frames with 50 ms of looper time each add up to 500 ms.
        for (int i = 0; i < 10; i++) {
            screen.getWindow().getDecorView().draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static List<String> actressNames(BaseQuickAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (Object o : adapter.getData()) names.add(((PActress) ((HEditBean) o).getData()).getName());
        return names;
    }

    private static View row(BaseQuickAdapter adapter, int position) {
        // Returns null when the position has no bound view holder, for example before layout or
        // when the row is off screen.
        RecyclerView.ViewHolder holder = adapter.getRecyclerView().findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void likeChangesAreUploadedAndAFailedOneStaysRecorded() throws Exception {
        LikeStatusManager likes = LikeStatusManager.getInstance();
        // The long-video change is expected to upload and be cleared; the short-video change for
        // id 999 is expected to stay among the changed records.
        likes.recordStatus(LikeStatusManager.TYPE_LONG_VIDEO, 2, 1, true, "Two", 0);
        likes.recordStatus(LikeStatusManager.TYPE_SHORT_VIDEO, 999, 1, true, "unknown", 0);
        ((ContentBizService) ARouter.getInstance().build("/content/ContentBizServiceImpl").navigation()).uploadImmediatelyLikes();
        ContentTestSupport.await(() -> likes.fetchChangedRecords(LikeStatusManager.TYPE_LONG_VIDEO).isEmpty());
        assertEquals(1, likes.fetchChangedRecords(LikeStatusManager.TYPE_SHORT_VIDEO).size());
        assertEquals(List.of(2), serverLikes("long"));
    }

    @Test
    public void aLikeTakenBackWhileItIsUploadedIsTakenBackOnTheServerToo() throws Exception {
        LikeStatusManager likes = LikeStatusManager.getInstance();
        ContentBizService content = (ContentBizService) ARouter.getInstance().build("/content/ContentBizServiceImpl").navigation();
        likes.recordStatus(LikeStatusManager.TYPE_LONG_VIDEO, 1, 1, true, "Harbour Lights", 0);
        content.uploadImmediatelyLikes();
        // The like is taken back after the first upload has started, so the second upload must
        // send the removal.
        likes.recordStatus(LikeStatusManager.TYPE_LONG_VIDEO, 1, 1, false, "Harbour Lights", 0);
        // This waits until the first upload has put 1 on the server, so the removal is not sent
        // before it lands.
        ContentTestSupport.await(() -> serverLikes("long").contains(1));
        content.uploadImmediatelyLikes();
        ContentTestSupport.await(() -> likes.fetchChangedRecords(LikeStatusManager.TYPE_LONG_VIDEO).isEmpty());
        assertTrue(!serverLikes("long").contains(1));
    }

    /** The liked ids of this session's user as the server holds them. */
    private static List<Integer> serverLikes(String kind) {
        // Without a login this is the guest session that initApp's startup opened.
        int userId = SessionManager.getDefault().getUserId();
        return server.store.likes(server.store.user(userId), kind);
    }

    private static HEditHelper editHelper(Object fragment) throws Exception {
        Object presenter = ContentTestSupport.presenter(fragment);
        // getDeclaredField looks only at the presenter's own class, unlike
        // ContentTestSupport.presenter, which also searches superclasses.
        Field f = presenter.getClass().getDeclaredField("hEditHelper");
        f.setAccessible(true);
        return (HEditHelper) f.get(presenter);
    }
}
