/*
 * Robolectric tests that drive the user-area screens against a local stub server: watch history,
 * cache clearing, logout, the bottom-bar editor, redemption codes, promotion search and an
 * uploader's page. One server is started for the whole class and shared, so any data a test writes
 * to its store stays visible to later tests unless that test resets it. Before each test the app
 * is re-initialised inside the rules. Most tests start a screen through its real route, take the
 * started intent from the caller's shadow and build the target activity from it. They then wait
 * with await, or idle the main looper, for network or delayed work to land before asserting.
 * Helpers read the server store by reflection, find the visible edit bar, reload the session user
 * and force a RecyclerView layout.
 */
package com.pelvitec.movie.user;

import static com.pelvitec.movie.content.ContentTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.user.mvp.ui.activity.ClearCacheActivity;
import com.pelvitec.movie.user.mvp.ui.activity.BottomBarActivity;
import com.pelvitec.movie.user.mvp.ui.activity.MySearchPromotionActivity;
import com.pelvitec.movie.user.mvp.ui.activity.MypromotionActivity;
import com.pelvitec.movie.user.mvp.ui.activity.RedemptionCodeActivity;
import com.pelvitec.movie.user.mvp.adapter.BottomBarAdapter;
import com.pelvitec.movie.commonservice.user.bean.BottomBarInfo;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonservice.systemsetting.bean.NavItem;
import com.pelvitec.movie.commonservice.systemsetting.bean.NavBean2;
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingModelService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.user.mvp.ui.fragment.MyHistoryFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.commonservice.content.bean.HistoryVideoPage;
import com.pelvitec.movie.commonservice.content.bean.VideoDataBean;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.dialog.view.RewardView;
import com.pelvitec.movie.im.mvp.ui.activity.ChatActivity;
import com.pelvitec.movie.player.mvp.ui.activity.DetailPlayerActivityTest;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import org.robolectric.shadows.util.DataSource;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Rule;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.server.Server;
import stub.server.Store;

/**
 * The pages reached from the Me tab, against the server stand-in: the watch history and the
 * settings screen's cache.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPagesJobsTest {
    /**
     * Shared by every test in the class; tests read its store and port directly to set up users
     * and check server-side results.
     */
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        // Runs once before any test, so every test talks to this one server and its accumulated
        // store.
        server = ContentTestSupport.startOwnServer();
    }

    @AfterClass
    public static void stop() {
        // Runs once after the last test; stopping here rather than per test keeps the store alive
        // across tests.
        ContentTestSupport.stopServer(server);
    }

    @Rule
    public final TestRule sessionUserKept = ContentTestSupport.sessionUserKept();

    @Rule
    public final TestRule screensClosed = ContentTestSupport.screensClosed();

    @Before
    public void setUp() throws Exception {
        // Runs inside the rules for every test, so each test starts from a freshly initialised app
        // while the server keeps its data.
        ContentTestSupport.initApp();
    }

    @Test
    public void playedFilmsShowInTheHistoryNewestFirstAndDeletingThemTakesThemOffTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // two films played on their pages: the player records each once it plays
        List<DataSource> played = ContentTestSupport.playedAddresses();
        // Film 103 is played after 102, which is why the history check below expects 103 at index
        // 0.
        for (int id : new int[]{102, 103}) {
            DetailPlayerActivityTest.openFilm(id);
            // Both conditions must hold: the played list must contain this film's m3u8 address and
            // the player must report playing, so the history record has had a chance to be
            // written.
            await(() -> played.contains(DetailPlayerActivityTest.m3u8(server, id)) && GSYVideoManager.instance().isPlaying());
        }

        // the Me tab's history entry posts the route; the page manager shows what it gives
        Fragment page = (Fragment) ARouter.getInstance().build("/user/MyHistoryFragment").navigation();
        // Confirms the route resolves to the history fragment before it is cast below.
        assertTrue(page instanceof MyHistoryFragment);
        // A bare FragmentActivity hosts the fragment; commitNow attaches it synchronously, so
        // page.getView() is non-null right after.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        MyHistoryFragment history = (MyHistoryFragment) page;
        shadowOf(Looper.getMainLooper()).idle(); // the pager lays out its first tab's page
        // Waits for initNodataStatus to turn false, meaning rows loaded; the later await for true
        // means the list emptied again.
        await(() -> !history.initNodataStatus());
        // the long films' tab lists them, the newest first
        Field longFilms = MyHistoryFragment.class.getDeclaredField("avWatchHistoryFragment");
        // The long-films child fragment is a private field, so reflection is needed to reach it
        // and, through pageAdapter, its adapter.
        longFilms.setAccessible(true);
        // The await below re-reads size on this same reference, so it relies on getData returning
        // the adapter's own list rather than a snapshot.
        List<?> rows = ((BaseQuickAdapter<?, ?>) UserAccountJobsTest.pageAdapter(longFilms.get(history))).getData();
        await(() -> rows.size() == 2);
        // Newest first: 103 was played last, so it sits at index 0 and 102 at index 1.
        assertEquals(103, ((HEditBean<HistoryVideoPage>) rows.get(0)).getData().getId());
        assertEquals(102, ((HEditBean<HistoryVideoPage>) rows.get(1)).getData().getId());

        // edit, select all, delete: the films leave the list and the server
        TextView edit = page.getView().findViewById(R.id.iv_title_right_fun);
        // The label starts as the edit text and flips to cancel after the tap, which shows edit
        // mode switched on.
        assertEquals(app.getString(R.string.common_edit), edit.getText().toString());
        ((View) edit.getParent()).performClick(); // the title bar's right part takes the tap
        assertEquals(app.getString(R.string.dialog_cancel), edit.getText().toString());
        // Several tab pages can carry an edit bar with the same id, so only the one currently
        // shown is used.
        ViewGroup bar = visibleEditBar(page.getView());
        // The order of the two taps matters: the first child selects every row before the second
        // child deletes the selection.
        bar.getChildAt(0).performClick();
        bar.getChildAt(1).performClick();
        await(history::initNodataStatus);
        // An empty server map proves the deletion reached the server and did not merely clear the
        // list on screen.
        assertTrue(watched().isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static Map<Integer, int[]> watched() throws Exception {
        // Store keeps its history in a private field, keyed by user id and then by an inner
        // Integer key mapped to int arrays.
        Field f = Store.class.getDeclaredField("history");
        f.setAccessible(true);
        // getOrDefault yields an empty immutable map when the session user has no entry, so a user
        // who never watched reads as empty.
        return ((Map<Integer, Map<Integer, int[]>>) f.get(server.store)).getOrDefault(SessionManager.getDefault().getUserId(), Map.of());
    }

    private static ViewGroup visibleEditBar(View root) {
        // collect walks the tree depth-first, so the first shown match is the topmost one in tree
        // order; an AssertionError is thrown if none is shown.
        List<View> bars = new ArrayList<>();
        collect(root, bars);
        for (View v : bars) if (v.isShown()) return (ViewGroup) v;
        throw new AssertionError("no edit bar shown");
    }

    private static void collect(View v, List<View> out) {
        // The node itself is checked before its children, so the root can match, and matching
        // views are still descended into.
        if (v.getId() == R.id.helv_edit_view) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsNothingLeft() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Writes 2 × 1024 × 1024 = 2,097,152 zero bytes, which the settings screen must show as
        // "2.00M"; this assumes the cache dir held nothing else.
        Files.write(new File(app.getCacheDir(), "pictures.bin").toPath(), new byte[2 * 1024 * 1024]);
        // the Me tab's settings entry
        Activity me = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The route's intent is taken from the host's shadow below, so the test covers the real
        // route target rather than a hand-made intent.
        StartActivityUtils.setting();
        ClearCacheActivity settings = Robolectric.buildActivity(ClearCacheActivity.class,
                shadowOf(me).getNextStartedActivity()).setup().get();
        TextView cache = settings.findViewById(R.id.tv_user_setting_cache);
        assertEquals("2.00M", cache.getText().toString());
        ContentTestSupport.assertOnScreen(cache);

        cache.performClick();
        // Idles the main looper for 2000 ms so delayed clearing work runs before the label and the
        // directory are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("0M", cache.getText().toString());
        assertEquals(0, app.getCacheDir().listFiles().length);
        // Clearing the cache must leave the settings screen open.
        assertFalse(settings.isFinishing());
    }

    @Test
    public void loggingOutInTheSettingsLeavesTheDeviceAsAGuest() throws Exception {
        // Logs in a seeded account; loadTheUser then fetches it so the session reports a logged-in
        // user.
        UserAccountJobsTest.logIn("13800000001", "123456");
        loadTheUser();
        assertTrue(SessionManager.getDefault().getSessionUser().isLogin());
        // Kept so the test can later check that the session user id changed after logout.
        int me = SessionManager.getDefault().getUserId();
        ClearCacheActivity settings = Robolectric.buildActivity(ClearCacheActivity.class).setup().get();
        View logOut = settings.findViewById(R.id.tv_submit);
        assertTrue(logOut.isShown());
        assertEquals(String.valueOf(me), ((TextView) settings.findViewById(R.id.tv_user_id)).getText().toString());
        logOut.performClick();
        // Logging out closes the settings screen, so isFinishing becomes true once the logout has
        // completed.
        await(settings::isFinishing);
        assertTrue(me != SessionManager.getDefault().getUserId());
        loadTheUser(); // on the "reload_page_data" the logout posts
        assertTrue(SessionManager.getDefault().isTouristUser());
    }

    @Test
    public void turningThePhoneWhileTheLoggedOutSettingsWaitToCloseDoesNotCrash() throws Exception {
        UserAccountJobsTest.logIn("13800000001", "123456");
        loadTheUser();
        int me = SessionManager.getDefault().getUserId();
        // The controller is kept rather than its activity, so recreate can be called on it later.
        ActivityController<ClearCacheActivity> settings = Robolectric.buildActivity(ClearCacheActivity.class).setup();
        View logOut = settings.get().findViewById(R.id.tv_submit);
        ((View) logOut.getParent().getParent()).scrollTo(0, logOut.getBottom()); // scrolled down to it
        ContentTestSupport.tap(logOut);
        // A changed user id shows the logout has already run before the screen is recreated.
        await(() -> me != SessionManager.getDefault().getUserId());
        settings.recreate(); // within the second the logged-out screen waits before it closes
        // Idles past the one-second wait so the pending close runs against the recreated activity;
        // the test passes as long as nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        loadTheUser();
        assertTrue(SessionManager.getDefault().isTouristUser());
    }

    /** The session's user fetched from the server, as the app's start loads it (LoadUserInfoTask); the main screen closed again. */
    public static void loadTheUser() throws Exception {
        // Building the main screen runs the start-up user load; the controller is then paused,
        // stopped and destroyed so no main screen stays open afterwards.
        com.pelvitec.movie.app.AppStartTest.mainScreen().pause().stop().destroy();
    }

    @Test
    public void aTabAddedInTheBottomBarEditorIsSavedAsTheAppsNavigation() throws Exception {
        // the splash's HomeModeTask fetches the server's tabs, the main screen builds them (NavViewCtl)
        Object[] fetched = new Object[1];
        ((SystemSettingModelService) ARouterUtils.convertServiceForUri("/system_setting/service/SystemSettingModelServiceImpl"))
                .queryBottomNew(upstream -> upstream, new NetModelCallback<NavBean2>() {
                    // A one-element array is used because the anonymous callback can only capture
                    // effectively final locals; the await below polls it.
                    @Override
                    public void onSuccess(NavBean2 tabs) {
                        fetched[0] = tabs;
                    }
                });
        await(() -> fetched[0] != null);
        // Called only after the fetch landed, so the navigation the editor reads is built from the
        // server's tabs.
        ChannelInfoMgr.getInstance().getPageNavigation().initNavBean();
        ClearCacheActivity settings = Robolectric.buildActivity(ClearCacheActivity.class).setup().get();
        settings.findViewById(R.id.ll_bottom_bar).performClick();
        // The editor is started for a result, so its intent comes from
        // getNextStartedActivityForResult.
        BottomBarActivity editor = Robolectric.buildActivity(BottomBarActivity.class,
                shadowOf(settings).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView inUse = editor.findViewById(R.id.rv_list);
        RecyclerView offered = editor.findViewById(R.id.rv_select_list);
        // Without an explicit measure and layout a RecyclerView creates no children, and
        // findViewHolderForAdapterPosition would return null.
        layOut(inUse);
        layOut(offered);
        int before = inUse.getAdapter().getItemCount();
        // Read before the tap, so the test keeps this tab's type whatever the tap does to the
        // offered list.
        BottomBarInfo added = ((BottomBarAdapter) offered.getAdapter()).getData().get(0);
        offered.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_add).performClick();
        assertEquals(before + 1, inUse.getAdapter().getItemCount());
        // The counter reads "(n/6)" with n the tabs in use; with 4 before the add it must read
        // "(5/6)".
        assertEquals("(" + (before + 1) + "/6)", ((TextView) editor.findViewById(R.id.tv_num)).getText().toString());

        editor.findViewById(R.id.tv_save).performClick();
        // Gives the save one second of main-looper time to store the navigation and close the
        // editor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(editor.isFinishing());
        List<NavItem> saved = ChannelInfoMgr.getInstance().getPageNavigation().getNavItems();
        // The saved navigation must contain an item whose value equals the added tab's type.
        assertTrue(saved.stream().anyMatch(n -> n.getValue() == added.getNavItemType()));
        SessionManager.getDefault().putCacheSP("key_catch_page_navi", ""); // other tests start from the server's tabs
    }

    @Test
    public void myCodesListTheCodesToGiveAndCopyOneForPasting() throws Exception {
        // the VIP page's "my codes" link
        Activity vip = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The route's intent is picked up from the host shadow and used to build the codes screen.
        StartActivityUtils.redemptionCodeToMyCode();
        Activity screen = Robolectric.buildActivity(RedemptionCodeActivity.class, shadowOf(vip).getNextStartedActivity()).setup().get();
        // The list is nested: the fragment container, then the pull-to-refresh view, then its
        // inner RecyclerView.
        RecyclerView codes = screen.findViewById(R.id.fragment_list).findViewById(R.id.ptr_recycler_view).findViewById(R.id.recycler_view);
        // Waits for the adapter to exist and hold the two codes the server returns.
        await(() -> codes.getAdapter() != null && codes.getAdapter().getItemCount() == 2);
        layOut(codes);
        View first = codes.findViewHolderForAdapterPosition(0).itemView;
        String code = ((TextView) first.findViewById(R.id.tv_code)).getText().toString();
        // The server's order is not fixed, so either code is accepted in the first row.
        assertTrue(code.equals("WELCOME7") || code.equals("FILM30"));
        first.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping copy must put the row's exact code text into the clipboard's first clip item.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void searchingMyPromotionByCodeFindsOnlyTheUsersIInvited() throws Exception {
        UserAccountJobsTest.logIn("13800000001", "123456");
        Store.User me = server.store.user(SessionManager.getDefault().getUserId());
        // Setting the friend's inviter code to the logged-in user's invitation code makes the
        // friend invited by that user; the stranger gets no such link.
        Store.User friend = server.store.register(0, "86", "13900000223", "friend2", "");
        friend.inviterCode = me.invitationCode;
        Store.User stranger = server.store.register(0, "86", "13900000224", "other22", "");

        MypromotionActivity promotion = Robolectric.buildActivity(MypromotionActivity.class).setup().get();
        ContentTestSupport.assertOnScreen(promotion.findViewById(R.id.fl_search));
        promotion.findViewById(R.id.fl_search).performClick();
        Activity search = Robolectric.buildActivity(MySearchPromotionActivity.class, shadowOf(promotion).getNextStartedActivity()).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText(friend.invitationCode);
        // Calling onEditorAction with IME_ACTION_SEARCH triggers the search just as the keyboard's
        // search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View row = search.findViewById(R.id.ll_item_layout);
        TextView name = search.findViewById(R.id.tv_user_name);
        // The result row shows the matched user's invitation code as its name.
        await(() -> friend.invitationCode.equals(name.getText().toString()));
        ContentTestSupport.assertOnScreen(name);
        assertEquals(search.getString(R.string.user_registered), ((TextView) search.findViewById(R.id.tv_user_mobile)).getText().toString());

        // Searching the uninvited user's code must produce the empty message rather than a row.
        box.setText(stranger.invitationCode);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View empty = search.findViewById(R.id.tv_empty);
        await(empty::isShown);
        assertEquals(search.getString(R.string.user_search_promotion_empty), ((TextView) empty).getText().toString());
        // the earlier user is gone from the screen
        assertFalse(name.isShown());
    }

    /** The uploader's page as a user opens it: the Videos tab, then the avatar of its first video. */
    private static Activity uploadersPageFromTheFeed() throws Exception {
        ContentTestSupport.playedAddresses(); // the feed plays its first video
        Activity main = com.pelvitec.movie.app.AppStartTest.mainScreen().get();
        // Switches the main screen to its second tab, where the feed shows the video's author
        // avatar.
        main.findViewById(R.id.page_main_second).performClick();
        await(() -> main.findViewById(R.id.img_head) != null);
        ContentTestSupport.assertOnScreen(main.findViewById(R.id.img_head));
        main.findViewById(R.id.img_head).performClick();
        // next builds the activity that the avatar tap started from the main screen.
        Activity page = UserAccountJobsTest.next(main);
        return page;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the app starts on it
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theUploadersPageOpenedFromTheirAvatarInTheVideosFeedListsTheirFilms() throws Exception {
        Activity page = uploadersPageFromTheFeed();
        // her long films in the first tab (the server sends only hers), the first one shown with its name
        await(() -> page.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) page.findViewById(R.id.recycler_view)).getChildCount() > 0);
        RecyclerView films = page.findViewById(R.id.recycler_view);
        // shown checks that the first film's name is displayed on the page.
        UserAccountJobsTest.shown(page, ((VideoDataBean) ((BaseQuickAdapter<?, ?>) films.getAdapter()).getData().get(0)).getName());
        // each with its cover: the film carries its cover's address, the row shows its picture
        VideoDataBean first = (VideoDataBean) ((BaseQuickAdapter<?, ?>) films.getAdapter()).getData().get(0);
        // The cover address must end with "cover/<id>.png"; for example, a film with id 7 gives
        // "cover/7.png".
        assertTrue(first.getVodImgRs().getHorizontalLarge().endsWith("cover/" + first.getId() + ".png"));
        // A row uses one of two layouts, lvlv or lvnlv; whichever is shown is used, and its first
        // child is the cover image.
        View film = films.getChildAt(0).findViewById(R.id.lvlv).isShown() ? films.getChildAt(0).findViewById(R.id.lvlv) : films.getChildAt(0).findViewById(R.id.lvnlv);
        ImageView cover = (ImageView) ((ViewGroup) film).getChildAt(0);
        ContentTestSupport.assertOnScreen(cover);
        // A non-null drawable means the cover picture was actually loaded into the row.
        assertTrue(cover.getDrawable() != null);
        com.pelvitec.movie.app.AppStartTest.screenshot(page, "uploader-page");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theUploadersPageChatOpensTheChatAndItsRewardAsksAnAmountAndOffersTheRechargeUnpaid() throws Exception {
        Activity page = uploadersPageFromTheFeed();
        // The uploader parcel under "DATA" is what the page shows; its uid and name are checked
        // against the chat below.
        ShortAuthorRep uploader = page.getIntent().getParcelableExtra("DATA");
        // Chat opens the chat with the uploader
        UserAccountJobsTest.shown(page, page.getString(R.string.user_message)).performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The default of 0 is returned when the extra is missing, so a missing uid fails this
        // check unless the uploader's uid is itself 0.
        assertEquals(uploader.getUpUid(), chat.getIntExtra("args_chat_session_from_uid", 0));
        Activity chatScreen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        UserAccountJobsTest.shown(chatScreen, uploader.getUpName());
        com.pelvitec.movie.app.AppStartTest.screenshot(chatScreen, "uploader-chat");
        // Backs out of the chat so the reward row is tapped on the uploader's page.
        chatScreen.onBackPressed();
        // Reward asks the amount; the guest's empty wallet is offered its recharge
        UserAccountJobsTest.tapRow(page, R.string.common_reward);
        // A guest first gets the register offer, which must be skipped before the reward view
        // appears.
        ContentTestSupport.skipTheRegisterOffer();
        View reward = page.getWindow().getDecorView().findViewById(R.id.tvInput);
        while (!(reward instanceof RewardView)) reward = (View) reward.getParent();
        ContentTestSupport.assertOnScreen(reward);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // it pops up
        com.pelvitec.movie.app.AppStartTest.screenshot(page, "uploader-reward");
        ((EditText) reward.findViewById(R.id.tvInput)).setText("12");
        reward.findViewById(R.id.tvRight).performClick();
        String low = page.getString(R.string.dialog_balance_not_enough);
        await(() -> {
            // The latest dialog may be null, or may not have its title yet, while the offer is
            // loading.
            android.app.Dialog offer = ShadowDialog.getLatestDialog();
            TextView title = offer == null ? null : offer.findViewById(R.id.tv_title);
            // Passes only once that dialog is showing with the balance-not-enough title.
            return title != null && offer.isShowing() && low.contentEquals(title.getText());
        });
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theVerifiedUploadersPageShowsTheVerifiedCardWhichPlaysTheirVideoAndAPlainUploadersShowsNone() throws Exception {
        // The feed's first video belongs to an uploader who is verified in the seed data, so the
        // card must appear.
        Activity page = uploadersPageFromTheFeed(); // Alice, verified (seed.json), Morning Surf her verification video
        View card = page.findViewById(R.id.ll_verify);
        ImageView cover = page.findViewById(R.id.iv_verify);
        // Waits for both the card to be shown and its cover image to be loaded.
        await(() -> card.isShown() && cover.getDrawable() != null);
        ContentTestSupport.assertOnScreen(cover);
        com.pelvitec.movie.app.AppStartTest.screenshot(page, "uploader-verified");
        List<DataSource> played = ContentTestSupport.playedAddresses();
        ContentTestSupport.tap(card);
        // The page starts nothing until the video's address has been fetched, so the test waits
        // for a started activity.
        await(() -> shadowOf(page).peekNextStartedActivity() != null); // once the video's address came
        UserAccountJobsTest.next(page); // the short video's page plays it
        // The expected media address is built from this server's port, so it matches whichever
        // port the server was given.
        await(() -> played.contains(DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/media/3/index.m3u8")));

        // Bob's page, as an uploader's avatar opens it: no badge, no card
        ShortAuthorRep bob = new ShortAuthorRep();
        // A hand-built author parcel with only its uid and name set, used in place of the one the
        // avatar would pass.
        bob.setUpUid(10002);
        bob.setUpName("Bob");
        // Same activity class, with a copy of the intent whose "DATA" is replaced; visible()
        // attaches the window, so isShown reflects real visibility.
        Activity plain = Robolectric.buildActivity(page.getClass(), new Intent(page.getIntent()).putExtra("DATA", bob)).setup().visible().get();
        TextView likes = plain.findViewById(R.id.tv_rate_num);
        // Non-empty like text means the profile data loaded, so the hidden card reflects loaded
        // data rather than a pending request.
        await(() -> likes.getText().length() > 0); // his numbers came
        assertFalse(plain.findViewById(R.id.ll_verify).isShown());
        com.pelvitec.movie.app.AppStartTest.screenshot(plain, "uploader-plain");
    }

    static void layOut(View list) {
        // Both specs are EXACTLY at 1080 by 1920 px, so the list sizes to that area and binds
        // holders for the rows that fit in it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
