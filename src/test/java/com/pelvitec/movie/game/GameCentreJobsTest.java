/*
 * Drives the game centre's screens and services against a server this class starts and stops.
 * Service tests resolve an ARouter route through service() and wait on callbacks with
 * ContentTestSupport.await. Screen tests build an activity or fragment with Robolectric, read the
 * private mPresenter through presenter(), and wait for its adapter to fill before tapping rows
 * that tile() has laid out. setUp pauses the Choreographer with a 16 ms frame delay, so animation
 * frames only come when the looper clock is moved. The wallet-transfer test first logs in through
 * UserAccountJobsTest and moves the seeded agent income into the main wallet.
 */
package com.pelvitec.movie.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.pelvitec.movie.content.ContentTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.agent.R;
import com.pelvitec.movie.agent.mvp.model.req.MultiTypeData;
import com.pelvitec.movie.agent.mvp.ui.activity.GameActivityDetailActivity;
import com.pelvitec.movie.agent.mvp.ui.activity.GameCenterNewMainActivity;
import com.pelvitec.movie.agent.mvp.ui.activity.PromotionsActivity;
import com.pelvitec.movie.agent.mvp.ui.activity.QuotaConversionActivity;
import com.pelvitec.movie.agent.mvp.ui.fragment.GameListFragment;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.ad.service.ADBizService;
import com.pelvitec.movie.commonservice.game.bean.GameBookMarkq;
import com.pelvitec.movie.commonservice.game.bean.GameGiftp;
import com.pelvitec.movie.commonservice.game.bean.GameLikep;
import com.pelvitec.movie.commonservice.game.service.GameModelService;
import com.pelvitec.movie.commonservice.pay.service.PayModelService;
import com.pelvitec.movie.commonservice.wallet.bean.GameCenterListp;
import com.pelvitec.movie.commonservice.wallet.bean.Gamep;
import com.pelvitec.movie.commonservice.wallet.bean.QuotaConversionWalletp;
import com.pelvitec.movie.commonservice.wallet.bean.Recyclingq;
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService;
import com.pelvitec.movie.game.mvp.presenter.SearchGamePresenter;
import com.pelvitec.movie.game.mvp.ui.activity.GameCenterHorizontalActivity;
import com.pelvitec.movie.game.mvp.ui.activity.SearchGameActivity;
import com.pelvitec.movie.share.mvp.ui.activity.NormalWebViewActivity;
import com.pelvitec.movie.share.mvp.ui.fragment.BaseWebViewFragment;
import com.pelvitec.movie.user.UserAccountJobsTest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import stub.server.Server;

/**
 * The game centre against the server stand-in: its groups of games, favourites, logging into a
 * game (its page), searching games, and the game wallets, where nothing moves without money.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCentreJobsTest {

    /**
     * Started once in start() and passed back to ContentTestSupport in stop(), so every test here
     * talks to the same server.
     */
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startOwnServer();
    }

    @AfterClass
    public static void stop() {
        ContentTestSupport.stopServer(server);
    }

    /** ARouter with the generated route tables, and a session opened by startup (a new user each time). */
    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
        // the game centre's banner plays and animates for ever: frames come as the clock moves, as on a device
        ShadowChoreographer.setPaused(true);
        // With the Choreographer paused, each frame fires only after 16 ms of looper time. An
        // idleFor of one second therefore runs a bounded number of banner frames instead of
        // looping.
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
    }

    /**
     * The cast is unchecked and erased, so a route that yields the wrong type fails with a
     * ClassCastException where the caller assigns the result, not inside this method.
     */
    private static <T> T service(String route) {
        return (T) ARouter.getInstance().build(route).navigation();
    }

    /**
     * getDeclaredField sees only a class's own fields, so the loop climbs from the screen's
     * runtime class through each superclass. It returns the first mPresenter it finds and fails
     * with AssertionError if no class declares one.
     */
    private static Object presenter(Object screen) throws Exception {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("mPresenter");
                f.setAccessible(true);
                return f.get(screen);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new AssertionError("no presenter");
    }

    /**
     * Asks for group -3 with id 1 and blocks on the first emission of the query, so callers get
     * the list synchronously.
     */
    private static List<Gamep> favourites(GameModelService games) {
        GameBookMarkq q = new GameBookMarkq();
        q.setId(1);
        q.setGroupId(-3);
        BaseRep<List<Gamep>> rep = games.queryHomePageDetailForSmallIcon(new BasePageReq<>(q)).blockingFirst();
        return rep.getData();
    }

    /**
     * Liking is a toggle. The first like returns a set flag and puts game 101 first in the
     * favourites, and the second like clears the flag and empties them again.
     */
    @Test
    public void aLikedGameIsAFavouriteUntilItIsLikedAgain() throws Exception {
        GameModelService games = service("/game/service/GameModelServiceImpl");
        assertTrue(favourites(games).isEmpty());
        AtomicReference<GameLikep> like = new AtomicReference<>();
        NetModelCallback<GameLikep> callback = new NetModelCallback<GameLikep>() {
            @Override
            public void onSuccess(GameLikep data) {
                like.set(data);
            }
        };
        // The transformer is the identity, so no scheduling or lifecycle binding is added; the
        // answer is still awaited through the callback.
        games.likeGame(upstream -> upstream, callback, 101);
        await(() -> like.get() != null);
        assertTrue(like.get().getLikeFlag());
        assertEquals(101, favourites(games).get(0).getId());
        // Cleared so that the await below waits for the second answer instead of passing at once
        // on the first.
        like.set(null);
        games.likeGame(upstream -> upstream, callback, 101);
        await(() -> like.get() != null);
        assertTrue(!like.get().getLikeFlag() && favourites(games).isEmpty());
    }

    @Test
    public void aGameCentreTileOpensThatGamesPage() throws Exception {
        android.app.Activity from = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // The start is recorded on from's shadow, and that Intent is then used to build the real
        // GameCenterNewMainActivity.
        com.pelvitec.movie.commonsdk.utils.Utils.navigation(from, "/agent/GameCenterNewMainActivity"); // as a home tile (ADColumnNav)
        GameCenterNewMainActivity screen = Robolectric.buildActivity(GameCenterNewMainActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView groups = screen.findViewById(R.id.recyclerview);
        // The list holds three groups once loaded; group 1 contains a nested list of games.
        await(() -> groups.getAdapter() != null && ((BaseQuickAdapter) groups.getAdapter()).getData().size() == 3);
        RecyclerView slots = tile(groups, 1).findViewById(R.id.rv_game3_list);
        tile(slots, 0).performClick();
        // peek leaves the Intent queued, so the getNextStartedActivity call below still returns
        // it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NormalWebViewActivity game = Robolectric.buildActivity(NormalWebViewActivity.class, next).setup().get();
        // Idling lets the activity attach its fragment before the fragment list is searched.
        shadowOf(Looper.getMainLooper()).idle();
        BaseWebViewFragment page = null;
        for (androidx.fragment.app.Fragment f : game.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseWebViewFragment) page = (BaseWebViewFragment) f;
        }
        // the login's markup forwards the web view to the game's page; the game's floating menu stands over it
        String markup = shadowOf(page.getWebview()).getLastLoadDataWithBaseURL().data;
        String url = markup.substring(markup.indexOf("url=") + 4, markup.lastIndexOf('"'));
        assertEquals(View.VISIBLE, page.getView().findViewById(com.pelvitec.movie.share.R.id.liquid_view).getVisibility());
        // Fetches the forwarded page with java.net directly, because the shadow web view never
        // loads it.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(url, new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Fruit Slots</h1>"));
        }
    }

    /**
     * Measures the list at exactly 1080 px wide and up to 1920 px tall, then lays it out so the
     * RecyclerView binds view holders. Without layout, findViewHolderForAdapterPosition returns
     * null even for position 0.
     */
    private static View tile(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Once loaded, row 0 carries the platform code game_to_scroll and row 1 the bookmark named
     * Slots.
     */
    @Test
    public void theGameCentreListsTheGroupsOfGames() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameCenterNewMainActivity.class).putExtra("from", "test");
        GameCenterNewMainActivity screen = Robolectric.buildActivity(GameCenterNewMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView groups = screen.findViewById(R.id.recyclerview);
        await(() -> groups.getAdapter() != null && ((BaseQuickAdapter) groups.getAdapter()).getData().size() == 3);
        List<GameCenterListp> data = ((BaseQuickAdapter) groups.getAdapter()).getData();
        assertEquals("game_to_scroll", data.get(0).getPlatformCode());
        assertEquals("Slots", data.get(1).getBookmarkName());
    }

    /**
     * Opened with type 6, bookmark id 2 and the title Slots, the screen builds a ViewPager of two
     * tabs; the second, index 1, is titled Favourites.
     */
    @Test
    public void aGameTypeOpensAsTabsOfItsGroups() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameCenterHorizontalActivity.class)
                .putExtra("type", 6).putExtra("game_book_mark_id", 2).putExtra("game_title", "Slots");
        GameCenterHorizontalActivity screen = Robolectric.buildActivity(GameCenterHorizontalActivity.class, intent).setup().get();
        ViewPager tabs = screen.findViewById(R.id.viewPager);
        await(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2);
        assertEquals("Favourites", tabs.getAdapter().getPageTitle(1));
    }

    @Test
    public void searchingListsOnlyTheGamesWhoseNameHasTheWord() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchGameActivity.class).putExtra("type", 5);
        SearchGameActivity screen = Robolectric.buildActivity(SearchGameActivity.class, intent).setup().get();
        SearchGamePresenter presenter = (SearchGamePresenter) presenter(screen);
        // The adapter is read through HLWBasePagePresenter, the base class that holds the list the
        // screen shows.
        BaseQuickAdapter adapter = ((HLWBasePagePresenter) presenter).getAdapter();
        // the screen first lists every game (no word yet); a search must not race that load
        await(() -> adapter.getData().size() == 5);
        // The lowercase word "slots" still matches "Fruit Slots", and the list narrows from 5
        // games to 2.
        presenter.searchText("slots");
        await(() -> adapter.getData().size() == 2);
        assertEquals("Fruit Slots", ((Gamep) adapter.getData().get(0)).getGameName());
    }

    /**
     * setUp opens a new user, so the main wallet (platform 0) shows a balance of 0. A transfer of
     * 100 into platform 11 must therefore fail.
     */
    @Test
    public void theWalletsListTheMainWalletFirstAndMoveNoMoneyThatIsNotThere() throws Exception {
        QuotaConversionActivity screen = Robolectric.buildActivity(QuotaConversionActivity.class).setup().get();
        BaseQuickAdapter adapter = ((HLWBasePagePresenter) presenter(screen)).getAdapter();
        await(() -> adapter.getData().size() == 4);
        QuotaConversionWalletp main = (QuotaConversionWalletp) ((MultiTypeData) adapter.getData().get(0)).getData();
        assertEquals(0, main.getPlatformId());
        assertEquals(0, main.getBalance());

        Recyclingq into = new Recyclingq();
        // Operate type 1 with platform 11 and amount 100; only onFail is overridden, so a success
        // would leave failed null and the await would not end.
        into.setOperateType(1);
        into.setPlatformId(11);
        into.setTradeAmount(100);
        AtomicReference<String> failed = new AtomicReference<>();
        WalletModelService wallet = service("/agent/service/AgentModelSevice");
        wallet.transfer(upstream -> upstream, new NetModelCallback<Object>() {
            @Override
            public void onFail(String error) {
                // String.valueOf turns a null error into "null", so the await still ends when the
                // failure carries no message.
                failed.set(String.valueOf(error));
            }
        }, into);
        await(() -> failed.get() != null);
        assertNotNull(failed.get());
    }

    @Test
    public void moneyMovedIntoAGameWalletAndBackShowsBothBalances() throws Exception {
        UserAccountJobsTest.logIn("13800000001", "123456");
        // the seeded account's agent income of 300 goes to its main wallet first
        AtomicReference<String> moved = new AtomicReference<>();
        ((PayModelService) service("/pay/service/PayModelServiceImpl")).appAgentIncomeTransferToWallet(upstream -> upstream,
                new NetModelCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        moved.set("ok");
                    }
                });
        await(() -> moved.get() != null);
        QuotaConversionActivity screen = Robolectric.buildActivity(QuotaConversionActivity.class).setup().get();
        BaseQuickAdapter adapter = ((HLWBasePagePresenter) presenter(screen)).getAdapter();
        await(() -> adapter.getData().size() == 4);
        // Row 1's "into" button moves all 300 into the first game wallet; the "out" button below
        // moves it back, so each move is checked from both balances.
        moveAll(screen, adapter, R.id.tv_transfer_into);
        // contentEquals compares the shown CharSequence with the expected text without converting
        // it to a String first.
        await(() -> "0".contentEquals(shown(adapter, 0, R.id.tv_quota_balance)) && "300".contentEquals(shown(adapter, 1, R.id.tv_quota_game_balance)));
        moveAll(screen, adapter, R.id.tv_transfer_out);
        await(() -> "300".contentEquals(shown(adapter, 0, R.id.tv_quota_balance)) && "0".contentEquals(shown(adapter, 1, R.id.tv_quota_game_balance)));
    }

    /** Taps the first game wallet's button, then "all" and confirm in the pop-up that it opens. */
    private static void moveAll(android.app.Activity screen, BaseQuickAdapter adapter, int button) {
        tile(adapter.getRecyclerView(), 1).findViewById(button).performClick();
        // The pop-up's views are looked up from the activity's decor view, so the pop-up must
        // already be attached to the activity's window.
        View popup = screen.getWindow().getDecorView();
        popup.findViewById(R.id.tvAll).performClick();
        popup.findViewById(R.id.tvRight).performClick();
    }

    /**
     * Each call moves the looper one second before reading the row. await calls it on every poll,
     * so the pop-up has time to close and the row to be bound again with its new balance.
     */
    private static CharSequence shown(BaseQuickAdapter adapter, int row, int text) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the pop-up closes
        return ((android.widget.TextView) tile(adapter.getRecyclerView(), row).findViewById(text)).getText();
    }

    @Test
    public void thePromotionsListTheActivitiesAndAnActivityShowsNoBonusThatWasNotEarned() throws Exception {
        PromotionsActivity promotions = Robolectric.buildActivity(PromotionsActivity.class).setup().get();
        BaseQuickAdapter adapter = ((HLWBasePagePresenter) presenter(promotions)).getAdapter();
        // Two activities are listed; the first, titled First deposit bonus, is opened through the
        // ad service as a tap would open it.
        await(() -> adapter.getData().size() == 2);
        GameGiftp first = (GameGiftp) adapter.getData().get(0);
        assertEquals("First deposit bonus", first.getTitle());
        // a tap goes the ad's way (MainPresenter hands "click_boot_ads" to the ad service)
        ADBizService ads = service("/ad/service/ADService");
        // requests run in place, so any answer to the tap is on the main looper once the tap returns
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            ads.doAdsNavigation(promotions, first.toPBootADs());
        } finally {
            // reset() removes every RxJava plugin handler. It runs in the finally block, so later
            // tests get their normal io scheduler even if navigation throws.
            RxJavaPlugins.reset();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the paused frames
        assertNull(ShadowToast.getTextOfLatestToast()); // no "no such ad": an activity is no ad
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        // The activity's id, 201, travels under the extra game_id, and the detail screen built
        // from that Intent shows its empty view.
        assertEquals(201, next.getIntExtra("game_id", 0));
        GameActivityDetailActivity detail = Robolectric.buildActivity(GameActivityDetailActivity.class, next).setup().get();
        await(() -> detail.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_data).getVisibility());
    }

    /**
     * Passes when the saved state can be written to a Parcel without throwing; any non-parcelable
     * value saved by the tabs' fragments would make writeToParcel throw.
     */
    @Test
    public void theGameCentresTabsOfGamesKeepTheirStateWhenTheScreenGoesToTheBackground() throws Exception {
        androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment) ARouter.getInstance().build("/agent/GameCenter2Fragment")
                .withBoolean("is_activity", false).navigation();
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> host =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // the first tab's page of games is shown
        await(() -> page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GameListFragment && f.isResumed()));
        // the system parcels the screen's state when it goes to the background
        Bundle state = new Bundle();
        // pause, saveInstanceState and stop run in the order the system uses when the screen goes
        // to the background.
        host.pause().saveInstanceState(state).stop();
        // recycle() sits in the finally block so the obtained Parcel is returned to the pool
        // whether or not writing fails.
        Parcel parcel = Parcel.obtain();
        try {
            state.writeToParcel(parcel, 0);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Each route gets its own host activity. The route is the assertion's message, so a failure
     * names the page that lacks v_status.
     */
    @Test
    public void theGameCentrePagesOpenWithTheirStatusBarPlaceholder() throws Exception {
        for (String route : new String[]{"/agent/GameCenterKFragment", "/agent/GameCenter2Fragment"}) {
            androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment) ARouter.getInstance().build(route)
                    .withBoolean("is_activity", false).navigation();
            androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(route, page.getView().findViewById(R.id.v_status));
        }
    }
}
