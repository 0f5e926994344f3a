/*
 * Drives the actress screens in Robolectric against a Server that is started once for the class.
 * Each test builds a screen in one of three ways: through the main screen's home, from an Intent,
 * or from an ARouter route. It then uses await until the server's answers arrive in the adapter of
 * a PullToRefreshRecyclerView. The helpers find those lists by walking the view tree and read a
 * screen's presenter by reflection. They also flatten the letter and actress rows into one string,
 * so a whole list is checked with one assertion.
 */
package com.pelvitec.movie.actress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.pelvitec.movie.content.ContentTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.actress.mvp.model.ActressModel;
import com.pelvitec.movie.actress.mvp.presenter.ActressInfoNewPresenter;
import com.pelvitec.movie.actress.mvp.ui.activity.ActressDetailActivity;
import com.pelvitec.movie.actress.mvp.ui.activity.SearchActressActivity;
import com.pelvitec.movie.actress.mvp.ui.fragment.ActressInfoAllAvNewFragment;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.player.mvp.ui.activity.DetailPlayerActivity;
import com.pelvitec.movie.player.mvp.ui.activity.DetailPlayerActivityTest;
import com.pelvitec.movie.search.mvp.ui.activity.SearchMcnResultActivity;
import com.pelvitec.movie.app.AppStartTest;
import com.pelvitec.movie.home.mvp.ui.fragment.HomeContentFragment;
import com.pelvitec.movie.mvp.ui.activity.MainActivity;
import com.pelvitec.movie.commonres.recyclerview.PullToRefreshRecyclerView;
import com.pelvitec.movie.commonres.widget.dialog.LoginDialog;
import com.pelvitec.movie.commonservice.actress.bean.PActress;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.List;

import stub.server.Server;

/**
 * The actress pages against the server stand-in: the actress library by letter and filter, an
 * actress's page with her films and the follow button, and the search by name.
 */
@RunWith(RobolectricTestRunner.class)
public class ActressJobsTest {

    /**
     * Shared by every test in the class. This file reads its config object and passes it to
     * DetailPlayerActivityTest.m3u8 to build a film's address.
     */
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        // Each test class starts a server of its own here, before any setUp runs, so initApp below
        // can already reach it.
        server = ContentTestSupport.startOwnServer();
    }

    @AfterClass
    public static void stop() {
        ContentTestSupport.stopServer(server);
    }

    @org.junit.Rule
    public final org.junit.rules.TestRule screensClosed = ContentTestSupport.screensClosed();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, after the class's server is up.
        ContentTestSupport.initApp();
    }

    private static BaseQuickAdapter<?, ?> list(Activity screen, int index) {
        // Starts from the decor view, so lists inside fragments are found as well as those in the
        // activity's own layout.
        return list(screen.getWindow().getDecorView(), index);
    }

    private static BaseQuickAdapter<?, ?> list(android.view.View root, int index) {
        // The index counts lists in the order the depth-first walk meets them, so 0 is the first
        // one. An index past the end throws IndexOutOfBoundsException instead of returning null.
        List<PullToRefreshRecyclerView> lists = new java.util.ArrayList<>();
        collect(root, lists);
        return lists.get(index).getAdapter();
    }

    private static void collect(android.view.View v, List<PullToRefreshRecyclerView> out) {
        // A list is added before its children are visited. The walk does not stop there, so a list
        // nested inside another comes after it.
        if (v instanceof PullToRefreshRecyclerView) out.add((PullToRefreshRecyclerView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    private static Object presenter(Object screen) throws Exception {
        // Walks from the runtime class up through its superclasses, so a field declared on a base
        // class is found too. The first class that declares mPresenter wins.
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("mPresenter");
                f.setAccessible(true);
                // Returns whatever the field holds at this moment, which is null if the screen has
                // not created its presenter yet.
                return f.get(screen);
            } catch (NoSuchFieldException ignored) {
            }
        }
        // Reached only when no class in the chain declares mPresenter.
        throw new AssertionError("no presenter");
    }

    /** The names of the actresses in a list of letter and actress rows. */
    private static String names(BaseQuickAdapter<?, ?> rows) {
        StringBuilder s = new StringBuilder();
        for (Object row : rows.getData()) {
            // Every row must be a MultiTypeItem, otherwise the cast throws ClassCastException.
            Object item = ((MultiTypeItem) row).getData();
            // A letter header prints through its toString inside brackets and an actress prints by
            // name, and each is followed by ';'. For example, header A with one actress gives
            // "[A];<name>;".
            s.append(item instanceof PActress ? ((PActress) item).getName() : "[" + item + "]").append(';');
        }
        return s.toString();
    }

    /** The page that the main screen shows over its tabs last. */
    private static android.view.View pageOver(MainActivity main) {
        // Pages opened over the tabs are added to this container.
        android.view.ViewGroup pages = main.findViewById(R.id.rl_activity_container);
        // The last child draws on top, so it is the newest page. An empty container gives
        // getChildAt(-1), which returns null.
        return pages.getChildAt(pages.getChildCount() - 1);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theGameBrandsHomeOpensItsStarsLibraryWhoseAllListsActressesUnderTheirLettersAndFilters() throws Exception {
        // a channel whose home is the game home: the start makes it the first tab
        com.google.gson.JsonObject channel = server.store.config.getAsJsonObject("getChannelInfo");
        // The finally block puts the channel's home back with channelHome(channel, 1), even when
        // an await fails. Without it, the shared server's config object would keep the game home
        // for the later tests of this class.
        try {
            Fragment home = AppStartTest.gameBrandHome(channel);
            MainActivity main = (MainActivity) home.requireActivity();
            // Waits for a HomeContentFragment that already has its view; the findViewById below
            // would fail before onCreateView has run.
            await(() -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeContentFragment && f.getView() != null));
            androidx.recyclerview.widget.RecyclerView items = home.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HomeContentFragment).findFirst().get().getView().findViewById(R.id.recycler_view);
            await(() -> items.findViewHolderForAdapterPosition(1) != null);
            // Position 1 is the banner under position 0. Scrolling by its top brings it to the top
            // of the list, so it is laid out and visible for the size check, the screenshot and
            // the tap.
            items.scrollBy(0, items.findViewHolderForAdapterPosition(1).itemView.getTop()); // as the user scrolls to it, below the Welcome banner
            // its "Stars" banner is as high as the server's banner picture (720 by 320 px) shows at its width
            java.util.function.Supplier<android.view.View> banner = () -> items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item_container);
            await(() -> {
                android.view.View picture = banner.get().findViewById(R.id.item_image);
                // A 700 px wide picture should be 700 * 320 / 720 = 311 px high with integer
                // division. The 1 px slack absorbs that rounding.
                return picture.getHeight() > 0 && Math.abs(picture.getHeight() - picture.getWidth() * 320 / 720) <= 1;
            });
            AppStartTest.screenshot(main, "home-stars-banner");
            // a tap on it opens the stars of its module over the main screen, whose "All" opens the all-actress page
            ContentTestSupport.tap(banner.get());
            // The tap adds the stars page as the container's newest child, so pageOver returns it
            // and its first list holds the module's rows.
            android.view.View stars = pageOver(main);
            BaseQuickAdapter<?, ?> starRows = list(stars, 0);
            await(() -> names(starRows).equals("[A];Alice Moreau;[C];Clara Voss;"));
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
            ContentTestSupport.tap(stars.findViewById(R.id.tv_right));
            BaseQuickAdapter<?, ?> rows = list(pageOver(main), 0);
            // Nine rows are four letter headers plus five actresses, as the assertion below spells
            // out.
            await(() -> rows.getData().size() == 9);
            AppStartTest.screenshot(main, "actress-library");
            assertEquals("[A];Alice Moreau;[B];Beatrice Lane;Bianca Sol;[C];Clara Voss;[D];Dana Reyes;", names(rows));

            // the cup filter's fourth entry (C)
            Fragment library = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ActressInfoAllAvNewFragment).findFirst().get();
            ((ActressInfoNewPresenter) presenter(library)).onFilterOnClick(2, 3, "C");
            // rows is the adapter itself, so it reflects the refilled data without being looked up
            // again. Four rows are two letters with one actress each.
            await(() -> rows.getData().size() == 4);
            assertEquals("[B];Beatrice Lane;[D];Dana Reyes;", names(rows));
        } finally {
            AppStartTest.channelHome(channel, 1);
        }
    }

    /**
     * Alice Moreau's page, as her row in the library opens it, once her info has come: the page builds
     * its film tabs from the row, then anew from her info, so a list taken before that goes away.
     */
    private static ActressDetailActivity alicePage() throws InterruptedException {
        PActress alice = new PActress();
        // Only the id and module type are set, as a library row would pass them. The name and
        // everything else come from the server, which is why the page is returned only after
        // tv_name shows the name.
        alice.setId(1);
        alice.setModuleType(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActressDetailActivity.class)
                .putExtra("args_actress_info", alice);
        // setup() takes the activity through create, start and resume and makes it visible.
        ActressDetailActivity page = Robolectric.buildActivity(ActressDetailActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.tv_name);
        await(() -> "Alice Moreau".equals(name.getText().toString()));
        return page;
    }

    @Test
    public void anActressPageShowsHerAndHerFilmsAndAGuestMustLogInToFollow() throws Exception {
        ActressDetailActivity page = alicePage();
        // tv_age joins the birth year and the cup size into a single line.
        assertEquals("Born 1999/B cup", ((TextView) page.findViewById(R.id.tv_age)).getText().toString());
        BaseQuickAdapter<?, ?> films = list(page, 0);
        await(() -> films.getData().size() == 3);

        // a guest who follows her is asked to log in first, and follows nobody
        page.findViewById(R.id.rl_collection).performClick();
        // Runs the work posted on the main looper, so the dialog is already showing when it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        // A fresh model, built on the app component's repository manager, reads the like count
        // from the server rather than from the screen. A count of 0 shows the guest's click sent
        // no follow.
        ActressModel model = new ActressModel(ArmsUtils.obtainAppComponentFromContext(page).repositoryManager());
        assertEquals(0, model.queryFemaleById(1).blockingFirst().getData().getLikeNum());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aTapOnHerFirstFilmOpensItsPageWhichPlaysItAndTheSearchInHerFilmsListsThem() throws Exception {
        // Collected before the page exists, so every playback address set afterwards is captured.
        List<DataSource> played = ContentTestSupport.playedAddresses();
        ActressDetailActivity page = alicePage();
        BaseQuickAdapter<?, ?> films = list(page, 0);
        await(() -> {
            androidx.recyclerview.widget.RecyclerView.ViewHolder first = films.getRecyclerView().findViewHolderForAdapterPosition(0);
            // Waits until the first film row is laid out and really on screen, so the tap lands on
            // a visible view.
            return films.getData().size() == 3 && first != null
                    && first.itemView.isShown() && first.itemView.getGlobalVisibleRect(new android.graphics.Rect());
        });
        AppStartTest.screenshot(page, "actress-page");
        ContentTestSupport.tap(films.getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        // getNextStartedActivity only hands back the Intent; the test launches the player from it
        // on the next lines.
        Intent opened = shadowOf(page).getNextStartedActivity();
        int film = ((PVideoPage) films.getData().get(0)).getId();
        assertEquals(film, opened.getIntExtra("args_video_id", 0));
        // The player must receive the film's id and play type 9 from the row it was opened from.
        assertEquals(9, opened.getIntExtra("args_video_play_type_id", 0));
        Robolectric.buildActivity(DetailPlayerActivity.class, opened).setup();
        // Passes once the player has asked for the film's m3u8 address, which
        // DetailPlayerActivityTest derives from the server and the film id.
        await(() -> played.contains(DetailPlayerActivityTest.m3u8(server, film)));

        // scrolled up, her page's search opens on her films
        ((com.google.android.material.appbar.AppBarLayout) page.findViewById(R.id.abl_actress)).setExpanded(false, false);
        android.view.View searchButton = ((com.pelvitec.movie.commonres.widget.StatusBar) page.findViewById(R.id.sb_title)).tvRight;
        await(searchButton::isShown);
        ContentTestSupport.tap(searchButton);
        // Builds the search screen from the Intent that the tap started.
        SearchMcnResultActivity search = Robolectric.buildActivity(SearchMcnResultActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        BaseQuickAdapter<?, ?> found = list(search, 0);
        await(() -> found.getData().size() == 3);
        AppStartTest.screenshot(search, "actress-films-search");
        java.util.ArrayList<android.view.View> failed = new java.util.ArrayList<>();
        // findViewsWithText matches the load-failed string anywhere in the window. Views with that
        // text may exist, but none of them may be shown.
        search.getWindow().getDecorView().findViewsWithText(failed, search.getString(R.string.common_load_failed), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(failed.stream().noneMatch(android.view.View::isShown));
    }

    @Test
    public void theCreatorLibraryListsUploadersAndAnUploadersPageShowsHisWorks() throws Exception {
        Bundle args = new Bundle();
        args.putInt("type", 9);
        args.putInt("module_id", 4);
        // Type 9 and module 4 pick the creator library. ARouter builds the fragment, and a bare
        // FragmentActivity hosts it.
        Fragment library = (Fragment) ARouter.getInstance().build("/actress/ActressClassifyNewFragment").with(args).navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its list already exists when list()
        // walks the views.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, library).commitNow();
        BaseQuickAdapter<?, ?> rows = list(host, 0);
        await(() -> names(rows).equals("[A];Alice;[B];Bob;"));

        PActress alice = new PActress();
        alice.setId(10001);
        // Id 10001 with module type 9 opens an uploader's page instead of an actress's page. The
        // uploader's works fill the first list, eight of them.
        alice.setModuleType(9);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActressDetailActivity.class)
                .putExtra("args_actress_info", alice);
        ActressDetailActivity page = Robolectric.buildActivity(ActressDetailActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.tv_name);
        await(() -> "Alice".equals(name.getText().toString()));
        BaseQuickAdapter<?, ?> works = list(page, 0);
        await(() -> works.getData().size() == 8);
    }

    @Test
    public void searchingByNameListsOnlyThoseActresses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActressActivity.class)
                .putExtra("type", 2).putExtra("is_all_av", true);
        SearchActressActivity search = Robolectric.buildActivity(SearchActressActivity.class, intent).setup().get();
        BaseQuickAdapter<?, ?> rows = list(search, 0);
        // the screen's first page (every actress) is in before the search asks again: a late first page would replace the found ones
        await(() -> rows.getData().size() > 1);
        EditText input = search.findViewById(R.id.et_search);
        input.setText("bian");
        // Sends the search the way the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A name match leaves a single actress with no letter header in front of her.
        await(() -> names(rows).equals("Bianca Sol;"));
    }
}
