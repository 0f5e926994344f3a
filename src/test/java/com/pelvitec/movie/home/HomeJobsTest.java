/*
 * Robolectric tests that drive the home screen's column pages end to end against a local server
 * started once for the class. Before each test, the RxJava io and main-thread schedulers are
 * swapped for trampoline, so requests and their callbacks finish on the calling thread before the
 * test goes on. Helpers either host one fragment with given arguments in a bare FragmentActivity,
 * or open the real main screen and dig through the Home tab's child fragments to reach a column's
 * presenter and adapter. Assertions read adapter data, the page on top of the main screen's
 * container, EventBus posts caught by small subscriber classes, and the saved column lists.
 */
package com.pelvitec.movie.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerData;
import com.pelvitec.movie.app.AppStartTest;
import com.pelvitec.movie.commonres.widget.titlebar.widget.CommonTitleBar;
import com.pelvitec.movie.mvp.ui.activity.MainActivity;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.common.adapter.multi.MultiTypePoster;
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.hview.precache.PreVideoCache;
import com.pelvitec.movie.commondata.entity.rep.PlateColumn;
import com.pelvitec.movie.home.mvp.presenter.ColumnPresenter;
import com.pelvitec.movie.home.mvp.presenter.SearchFilterPresenter;
import com.pelvitec.movie.home.mvp.ui.fragment.SearchFilterFragment;
import com.pelvitec.movie.commonservice.content.bean.VideoDataBean;
import com.pelvitec.movie.home.mvp.presenter.ColumnUpPresenter;
import com.pelvitec.movie.home.mvp.ui.fragment.ColumnUpFragment;
import com.pelvitec.movie.home.mvp.ui.view.VideoPlayerView;
import com.pelvitec.movie.commondata.entity.rep.UpFilePoster;
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem;
import com.pelvitec.movie.home.mvp.ui.fragment.ColumnFragment;
import com.pelvitec.movie.home.mvp.ui.fragment.ColumnFlowFragment;
import com.pelvitec.movie.home.mvp.ui.fragment.HomeFragment;
import com.pelvitec.movie.home.mvp.ui.fragment.GroupMoreFlowFragment;
import com.pelvitec.movie.home.mvp.ui.fragment.VideoInfoFragment;
import com.pelvitec.movie.home.mvp.ui.fragment.PersonalChannelFragment;
import com.pelvitec.movie.commondata.entity.PagerData;
import com.pelvitec.movie.commondata.entity.PlateColumnManager;
import com.pelvitec.movie.commonres.widget.avtab.MovieTabLayout;
import com.alibaba.android.arouter.launcher.ARouter;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.util.DataSource;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stub.server.Server;

/**
 * The home tab's column pages as the app opens them (the fragment, its Dagger component,
 * presenter, model and Api), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Static because it is started in the class setup and shared by every test, several of which
     * build URLs from its port.
     */
    private static Server server;

    /**
     * JUnit only applies a rule held in a public field, and applies it around each test method.
     */
    @org.junit.Rule
    public final org.junit.rules.TestRule screensClosed = ContentTestSupport.screensClosed();

    @BeforeClass
    public static void start() throws Exception {
        // Runs once before any test, so server.port() is valid wherever a test concatenates it
        // into an address.
        server = ContentTestSupport.startOwnServer();
    }

    @AfterClass
    public static void stop() {
        // Runs after the last test of the class.
        ContentTestSupport.stopServer(server);
    }

    @Before
    public void setUp() throws Exception {
        // Trampoline runs io work at once on the calling thread, so a presenter's request has
        // completed before open() returns and a test can read the adapter straight away.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // observeOn(main) callbacks likewise run inline instead of waiting for the looper to be
        // idled.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Comes after both hooks, so any Rx work that initialisation starts already uses the
        // trampoline schedulers.
        ContentTestSupport.initApp();
    }

    @After
    public void tearDown() {
        // Restoring the default hooks keeps later test classes in the same JVM from inheriting
        // synchronous schedulers.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Arguments are set before the fragment is added, because it reads them while it is being
     * created.
     */
    private static <F extends Fragment> F open(F fragment, Bundle args) {
        fragment.setArguments(args);
        // setup() moves the activity through create, start and resume, so the fragment is attached
        // to a resumed host.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so the fragment's view exists once this
        // line returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Drains work posted to the main looper during creation, such as adapter fills posted from
        // callbacks.
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /**
     * Only the plate id varies; the name "Movies" and type 3 are fixed, and the column travels as
     * a parcelable under "args_column_item". For example, column(99) is the id that the
     * unknown-column test expects to end in the error view.
     */
    private static Bundle column(int plateId) {
        PlateColumn column = new PlateColumn();
        column.setPlateId(plateId);
        column.setPlateName("Movies");
        column.setPlateType(3);
        Bundle args = new Bundle();
        args.putParcelable("args_column_item", column);
        return args;
    }

    /** The films of a poster list (its banner and module titles left out). */
    private static List<Integer> ids(BaseQuickAdapter adapter) {
        // Each item is cast to MultiTypePoster, so any other item type would throw. Items without
        // a poster movie (banners, module titles) are skipped, which leaves only film ids, in
        // adapter order.
        List<Integer> ids = new ArrayList<>();
        for (Object o : adapter.getData()) {
            if (((MultiTypePoster) o).getPosterMovie() != null) ids.add(((MultiTypePoster) o).getPosterMovie().getId());
        }
        return ids;
    }

    /** The main screen as the launcher opens it, on the Home tab, the start's notices and home ad closed. */
    private static MainActivity home() throws Exception {
        // Opens the main screen and waits for the start's work to settle before anything is looked
        // up.
        MainActivity main = AppStartTest.mainScreen().get();
        AppStartTest.settle();
        // Each close may reveal another notice, so the close view is looked up afresh after every
        // settle; the loop ends once no notice close view remains in the window.
        for (View close; (close = main.getWindow().getDecorView().findViewById(R.id.iv_notice_pop_close)) != null; ) {
            close.performClick();
            AppStartTest.settle();
        }
        // The home ad is expected to be showing here; if its close view were absent, findViewById
        // would return null.
        main.findViewById(R.id.iv_home_ad_close).performClick();
        return main;
    }

    /**
     * Returns the first HomeFragment the activity's manager holds, and fails the test with an
     * AssertionError if there is none.
     */
    private static HomeFragment homeTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no Home tab");
    }

    /** The presenter of the Home tab's page of that column. */
    private static ColumnPresenter column(MainActivity main, int plateId) throws Exception {
        // Only pages the Home ViewPager has already created are found. That is why another test
        // selects page 1 before asking for plate 2.
        for (Fragment page : homeTab(main).getChildFragmentManager().getFragments()) {
            // Other child fragments are skipped; only the two column page types carry a
            // ColumnPresenter.
            if (!(page instanceof ColumnFragment || page instanceof ColumnFlowFragment)) continue;
            Object presenter = ContentTestSupport.presenter(page);
            // Matches on the plate id of the column held by the presenter, not on the tab
            // position.
            if (presenter instanceof ColumnPresenter && ((ColumnPresenter) presenter).getmPlateColumn().getPlateId() == plateId) {
                return (ColumnPresenter) presenter;
            }
        }
        throw new AssertionError("no column " + plateId);
    }

    /** The page that the app shows over the main screen last. */
    private static View pageOver(MainActivity main) {
        // Later children of a ViewGroup draw above earlier ones, so the last child is the topmost
        // page. getChildAt returns null when the container is empty.
        ViewGroup pages = main.findViewById(R.id.rl_activity_container);
        return pages.getChildAt(pages.getChildCount() - 1);
    }

    private static String title(View page) {
        // Reads the centre text of the page's CommonTitleBar with id titlebar; the cast fails if
        // that id is some other view.
        return ((CommonTitleBar) page.findViewById(R.id.titlebar)).getCenterTextView().getText().toString();
    }

    /**
     * Depth-first search that checks the view itself, then its children in order, and returns the
     * first view whose tag is an instance of the class, or null. The banner test uses it to find
     * the ImageView tagged with BannerData.
     */
    private static View tagged(View view, Class<?> tag) {
        if (tag.isInstance(view.getTag())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tagged(((ViewGroup) view).getChildAt(i), tag);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void homeShowsTheServersColumnsAndItsBannerWhoseTapOpensItsPage() throws Exception {
        MainActivity main = home();
        // The tab titles come from the Home ViewPager's adapter, one per page.
        androidx.viewpager.widget.PagerAdapter tabs =
                ((androidx.viewpager.widget.ViewPager) homeTab(main).getView().findViewById(R.id.view_pager)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getCount(); i++) titles.add(String.valueOf(tabs.getPageTitle(i)));
        // The titles follow the order of the columns the server returns.
        assertEquals(List.of("Recommended", "Movies", "Up"), titles);

        // the first column starts with its banner: a tap on its picture opens the banner's module
        Banner banner = (Banner) column(main, 1).getAdapter().getViewByPosition(0, R.id.banner_ad);
        // it shows the server's banner picture (banner/1.png), as the server serves it
        android.widget.ImageView picture = (android.widget.ImageView) tagged(banner, BannerData.class);
        // The same image is fetched straight from the server and its top-left pixel is kept as the
        // reference. The wait then compares the drawn bitmap with the served bytes rather than
        // with a fixed colour.
        int served;
        try (java.io.InputStream in = new java.net.URL("http://127.0.0.1:" + server.port() + "/img/banner/1.png").openStream()) {
            served = android.graphics.BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
        // Image loading is asynchronous, so this polls until the ImageView holds a BitmapDrawable
        // whose pixel (0,0) matches the served one.
        ContentTestSupport.await(() -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0) == served);
        AppStartTest.screenshot(main, "home-banner");
        // A tap on the banner picture should open the banner's module as a page over the main
        // screen.
        ContentTestSupport.tap(picture);
        AppStartTest.settle();
        // The page on top must be titled with the banner module's name.
        assertEquals("New arrivals", title(pageOver(main)));
    }

    @Test
    public void theChannelPageOverHomeCoversItAndATapOnItReachesNothingBelow() throws Exception {
        MainActivity main = home();
        // Touches are dispatched at the decor view, as a real finger would reach the window.
        View screen = main.getWindow().getDecorView();
        // the first film of the Home list that shows in the screen's lower half
        RecyclerView list = column(main, 1).getAdapter().getRecyclerView();
        Rect film = new Rect();
        // Starts with an empty Rect (centreY 0), so the loop body runs at least once. Each poster
        // child overwrites the rect; other children leave it unchanged. For example, on a 1280 px
        // tall screen it stops at the first poster whose centre lies below y 640.
        for (int i = 0; film.centerY() < screen.getHeight() / 2; i++) {
            if (list.getChildAt(i).findViewById(R.id.iv_poster) != null) list.getChildAt(i).getGlobalVisibleRect(film);
        }
        MovieTabLayout tabs = homeTab(main).getView().findViewById(R.id.movie_tab_layout);
        // The last child of the tab layout is the channel entry, the one the final test shows
        // asking for PersonalChannelFragment.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        AppStartTest.settle();
        View channels = pageOver(main);
        // The page now on top is the channel page, recognised by its my-channel list.
        assertNotNull(channels.findViewById(R.id.rv_my_channel));
        // drawn in white over the whole screen, the film's place included
        assertEquals(Color.WHITE, ((ColorDrawable) channels.getBackground()).getColor());
        Rect page = new Rect();
        channels.getGlobalVisibleRect(page);
        // The page must cover the film's rect and be as tall as the whole screen.
        assertTrue(page.contains(film) && page.height() == screen.getHeight());

        // A down and an up event at the film's centre make a tap; both use down time 0.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, film.centerX(), film.centerY(), 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, film.centerX(), film.centerY(), 0));
        AppStartTest.settle();
        // The player would show if the tap had reached the poster below. It stays gone, and the
        // channel page is still on top.
        assertEquals(View.GONE, main.findViewById(R.id.player_container).getVisibility());
        assertEquals(channels, pageOver(main));
    }

    /** Receives the column that a page adds to the home tabs. */
    public static class ChannelEntry {
        /**
         * Collects every column posted under the tag while this object is registered.
         */
        final List<PlateColumn> joined = new ArrayList<>();

        /**
         * simple EventBus delivers by tag and parameter type, so the tag must equal the one the
         * page posts with.
         */
        @Subscriber(tag = "refresh_main_add_channel")
        public void join(PlateColumn column) {
            joined.add(column);
        }
    }

    @Test
    public void aColumnOpenedAsAPageJoinsTheHomeTabs() throws Exception {
        Bundle args = column(2);
        // With is_activity set, the column page shows a join button on the right of its title bar;
        // the next assertion checks its text.
        args.putBoolean("is_activity", true);
        ColumnFragment page = open(new ColumnFragment(), args);
        com.pelvitec.movie.commonres.widget.titlebar.widget.CommonTitleBar bar = page.getView().findViewById(R.id.titlebar);
        assertEquals(page.getString(R.string.home_join_channel),
                ((android.widget.TextView) bar.findViewById(R.id.iv_title_right_fun)).getText().toString());

        ChannelEntry entry = new ChannelEntry();
        // Registered only around the click, and unregistered in finally, so that a failing
        // assertion leaves nothing subscribed on the shared default bus.
        EventBus.getDefault().register(entry);
        try {
            bar.getRightCustomView().performClick();
            // Exactly one post, carrying plate 2, the column this page was opened with.
            assertEquals(1, entry.joined.size());
            assertEquals(2, entry.joined.get(0).getPlateId());
            // After joining, the page closes its hosting activity.
            assertTrue(page.requireActivity().isFinishing());
        } finally {
            EventBus.getDefault().unregister(entry);
        }
    }

    @Test
    public void aModulesMorePageListsItsFilmsAndSwitchesTheListStyle() throws Exception {
        Bundle args = new Bundle();
        // Plate, module and title tell the more page which module's full list to load and what
        // title to show.
        args.putInt("args_plate_id", 1);
        args.putInt("args_module_id", 11);
        args.putString("args_module_title", "Top picks");
        GroupMoreFlowFragment page = open(new GroupMoreFlowFragment(), args);
        com.pelvitec.movie.commonres.widget.titlebar.widget.CommonTitleBar bar = page.getView().findViewById(R.id.titlebar);
        assertEquals("Top picks", bar.getCenterTextView().getText().toString());
        // The presenter is reached through ContentTestSupport and cast to the page presenter base
        // to get its adapter.
        BaseQuickAdapter list = ((HLWBasePagePresenter) ContentTestSupport.presenter(page)).getAdapter();
        assertTrue(list.getData().size() > 0);

        // The show type for key 21 is read before the click. The assertion checks for its
        // negation, so the test holds whatever state was saved before.
        boolean big = com.pelvitec.movie.commonservice.cache.session.SessionManager.getDefault().getShowType(21);
        bar.getRightCustomView().performClick();
        assertEquals(!big, com.pelvitec.movie.commonservice.cache.session.SessionManager.getDefault().getShowType(21));
        // The list keeps its films after the switch of list style.
        assertTrue(list.getData().size() > 0);
    }

    @Test
    public void aColumnsMoreOpensItsModulesWholeList() throws Exception {
        MainActivity main = home();
        ((androidx.viewpager.widget.ViewPager) homeTab(main).getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        AppStartTest.settle();
        // the Movies column shows its module's title and first six films, their preview clips fetched
        ColumnPresenter movies = column(main, 2);
        // The module title item is skipped by ids(), leaving the first six film ids in order.
        assertEquals(List.of(1, 2, 102, 103, 104, 106), ids(movies.getAdapter()));
        // The column fetched preview clips for its films, so film 1's clip is in the cache.
        assertNotNull(PreVideoCache.INSTANCE.fetchPreVideoById(1));

        // Position 0 is the module title item, whose more button opens the module's whole list.
        movies.getAdapter().getViewByPosition(0, R.id.tv_module_more).performClick();
        AppStartTest.settle();
        assertEquals("All movies", title(pageOver(main)));
        // If several more pages exist, the last one found wins; it stays null if none was opened.
        HLWBasePagePresenter more = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GroupMoreFlowFragment) more = (HLWBasePagePresenter) ContentTestSupport.presenter(f);
        }
        // The first page of the whole list holds twelve films.
        assertEquals(12, ids(more.getAdapter()).size());
        // Runs synchronously under the trampoline schedulers, so the next read sees the appended
        // page.
        more.onLoadMore();
        List<Integer> ids = ids(more.getAdapter());
        // 12 films plus 2 more from the second page make 14, with film 116 last at index 13.
        assertEquals(14, ids.size());
        assertEquals(Integer.valueOf(116), ids.get(13));
    }

    /** A column page that counts the error views it shows. */
    public static class CountingColumnFragment extends ColumnFragment {
        /**
         * Counts calls to showErrorView, so a test can check that the view was shown exactly once.
         */
        int errorViews;

        @Override
        public void showErrorView() {
            // Counted before super runs, so a call is counted even if the super call throws.
            errorViews++;
            super.showErrorView();
        }
    }

    @Test
    public void anUnknownColumnShowsTheErrorView() throws Exception {
        // Plate 99 leads to an empty list and one error view, not a retry loop or several error
        // views.
        CountingColumnFragment fragment = open(new CountingColumnFragment(), column(99));
        ColumnPresenter presenter = (ColumnPresenter) ContentTestSupport.presenter(fragment);
        assertTrue(presenter.getAdapter().getData().isEmpty());
        assertEquals(1, fragment.errorViews);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theGameBrandsHomeShowsItsTabsBesideItsPagesAndATapOnTheSecondShowsShorts() throws Exception {
        // a channel whose home is the game home, as ActressJobsTest's
        com.google.gson.JsonObject channel = server.store.config.getAsJsonObject("getChannelInfo");
        // The channel config object belongs to the shared server, so finally switches the channel
        // home back for later tests.
        try {
            Fragment newerHome = AppStartTest.gameBrandHome(channel);
            MainActivity main = (MainActivity) newerHome.requireActivity();
            View home = newerHome.getView();
            RecyclerView tabs = home.findViewById(R.id.rv_home_tab);
            androidx.viewpager2.widget.ViewPager2 pages = home.findViewById(R.id.vp_home_content);
            // the second tab shows the server's picture, beside the pages
            java.util.function.Supplier<android.widget.ImageView> second = () -> tabs.findViewHolderForAdapterPosition(1) == null ? null
                    : tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_item_tab);
            // Waits until the second tab's image is decoded and laid out with a real height.
            ContentTestSupport.await(() -> second.get() != null && second.get().getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                    && second.get().getHeight() > 0);
            AppStartTest.screenshot(main, "game-home-tabs");
            // The tabs' right edge is at or left of the pages' left edge, and the pages take more
            // than half of the home's height.
            assertTrue(tabs.getRight() <= pages.getLeft() && pages.getHeight() > home.getHeight() / 2);
            ContentTestSupport.tap(second.get());
            // the page on the screen is the Shorts tab's
            ContentTestSupport.await(() -> pages.getCurrentItem() == 1 && newerHome.getChildFragmentManager().getFragments().stream()
                    .anyMatch(f -> f.getView() != null && f.getView().getGlobalVisibleRect(new Rect()) && "Shorts".equals(
                            ((com.pelvitec.movie.home.mvp.model.entity.rep.HomePageTabRep) f.requireArguments().getParcelable("data_list")).getName())));
        } finally {
            AppStartTest.channelHome(channel, 1);
        }
    }

    @Test
    public void twoTappedPostersOnHomePlayTheirFilms() throws Exception {
        // Taken before the screen opens, so it records each data source handed to the player
        // during this test.
        List<DataSource> played = ContentTestSupport.playedAddresses();
        MainActivity main = home();
        BaseQuickAdapter posters = column(main, 1).getAdapter();
        for (int id : new int[]{102, 103}) {
            // Linear scan for the adapter position of the film, stepping past items that hold no
            // poster movie.
            int at = 0;
            while (((MultiTypePoster) posters.getData().get(at)).getPosterMovie() == null
                    || ((MultiTypePoster) posters.getData().get(at)).getPosterMovie().getId() != id) at++;
            posters.getRecyclerView().scrollToPosition(at); // as the user scrolls to it
            AppStartTest.settle();
            // findViewByPosition only returns views that are laid out, hence the scroll and settle
            // before it.
            posters.getRecyclerView().getLayoutManager().findViewByPosition(at).performClick();
            // the main screen's player is given the film's m3u8 address
            ContentTestSupport.await(() -> played.contains(DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/media/" + id + "/index.m3u8")));
        }
    }

    private static BaseQuickAdapter openUpColumn() throws Exception {
        // Plate 3 hosted in the Up column page; its presenter's adapter is returned.
        ColumnUpFragment fragment = open(new ColumnUpFragment(), column(3));
        return ((ColumnUpPresenter) ContentTestSupport.presenter(fragment)).getAdapter();
    }

    @Test
    public void anUpColumnListsItsFilmsAndPlaysATappedOneInItsRow() throws Exception {
        BaseQuickAdapter adapter = openUpColumn();
        // Six items, each a MultiTypeItem wrapping an UpFilePoster, the first of which is film
        // 101.
        assertEquals(6, adapter.getData().size());
        assertEquals(101, ((UpFilePoster) ((MultiTypeItem) adapter.getData().get(0)).getData()).getId());

        VideoPlayerView row = (VideoPlayerView) adapter.getViewByPosition(0, R.id.vp_home_up);
        // A tap on the row's poster makes the video view in that same row visible.
        row.ivPoster.performClick();
        assertEquals(android.view.View.VISIBLE, row.videoView.getVisibility());
    }

    @Test
    public void aFilterNarrowsTheCategoryList() throws Exception {
        Bundle args = new Bundle();
        // Type 1 selects the category whose unfiltered list holds twelve films.
        args.putInt("type", 1);
        SearchFilterFragment fragment = open(new SearchFilterFragment(), args);
        SearchFilterPresenter presenter = (SearchFilterPresenter) ContentTestSupport.presenter(fragment);
        BaseQuickAdapter list = fragment.getRecyclerView().getAdapter();
        assertEquals(12, list.getData().size());

        // the first row is the area: its third option is area 2
        presenter.searchOnClick(0, 2, "Japan");
        List<Integer> ids = new ArrayList<>();
        // Every item is cast to VideoDataBean to read its id.
        for (Object o : list.getData()) ids.add(((VideoDataBean) o).getId());
        // Only four of the twelve films belong to area 2.
        assertEquals(List.of(103, 107, 111, 115), ids);
    }

    @Test
    public void aClosedPlayInAnUpColumnIsKeptInTheHistory() throws Exception {
        BaseQuickAdapter adapter = openUpColumn();
        VideoPlayerView row = (VideoPlayerView) adapter.getViewByPosition(1, R.id.vp_home_up);
        // A play position of 65,432 ms is reported as the play ends.
        row.complete(65_432L);

        // the player's detail of that film now starts where the play stopped
        IRepositoryManager repository = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager();
        PVideoDetail detail = repository.obtainRetrofitService(com.pelvitec.movie.player.mvp.model.api.Api.class)
                .searchDetail(new BaseReq<>(row.getModel().getId())).blockingFirst().getData();
        // 65,432 ms comes back as 65, so the position is kept in whole seconds with the 432 ms
        // dropped.
        assertEquals(65, detail.getPosition());
    }

    /** The film's info part, wherever its page put it. */
    private static VideoInfoFragment infoIn(androidx.fragment.app.FragmentManager fm) {
        // Depth-first through each fragment's child manager; returns the first VideoInfoFragment
        // found, or null.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof VideoInfoFragment) return (VideoInfoFragment) f;
            VideoInfoFragment inner = infoIn(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void aFilmsInfoListsTheFilmsLikeItThoseOfItsTypeFirst() throws Exception {
        // the film's page shows its info part under the player
        FragmentActivity page = com.pelvitec.movie.player.mvp.ui.activity.DetailPlayerActivityTest.openFilm(104);
        List<Integer> ids = new ArrayList<>();
        // Polls until the info part exists and its like list holds at least three films. ids is
        // cleared on each poll, so only the last read remains.
        ContentTestSupport.await(() -> {
            VideoInfoFragment info = infoIn(page.getSupportFragmentManager());
            if (info == null || info.getView() == null) return false;
            ids.clear();
            for (Object o : ((BaseQuickAdapter) ((RecyclerView) info.getView().findViewById(R.id.rv_movie_like)).getAdapter()).getData()) ids.add(((VideoDataBean) o).getId());
            return ids.size() >= 3;
        });
        // the long films of type 1 (Silent River's), then the other long ones; never the film itself
        assertEquals(List.of(107, 110, 116), ids.subList(0, 3));
        // Another long film follows, while the film itself (104) and the Up film 101 never appear.
        assertTrue(ids.contains(102) && !ids.contains(104) && !ids.contains(101));
    }

    @Test
    public void anAdvertTabAmongTheColumnsLeavesEachTabItsOwnColumn() throws Exception {
        // the server's channel-tag advert stands among the tabs: Recommended, the advert, Movies, Up
        com.pelvitec.movie.commonservice.ad.bean.PBootADs tag = new com.pelvitec.movie.commonservice.ad.bean.PBootADs();
        // Order 1 puts the advert second among the tabs, and the show rule lists columns 0 to 3.
        tag.setId(90);
        tag.setOrderNum(1);
        tag.setShowRule("0,1,2,3");
        tag.setThumbnailUrl("ad/2.png");
        java.util.Map<String, List<com.pelvitec.movie.commonservice.ad.bean.PBootADs>> ads = new java.util.HashMap<>();
        ads.put("CHANNEL_TAGS", new ArrayList<>(List.of(tag)));
        // Loaded under the CHANNEL_TAGS key before the home is created, so the tabs are built with
        // the advert among them.
        com.pelvitec.movie.ad.app.service.AdLoader.getInstance().putAdData(ads);
        PageRequests requests = new PageRequests();
        try {
            HomeFragment home = open(new HomeFragment(), new Bundle());
            MovieTabLayout tabs = home.getView().findViewById(R.id.movie_tab_layout);
            // Three columns plus the advert make four pages.
            assertEquals(4, ((androidx.viewpager.widget.ViewPager) home.getView().findViewById(R.id.view_pager)).getAdapter().getCount());
            // Movies' tab, then the search: it searches Movies' kind of content (long films), not Up's
            tabs.getSmartTabLayout().getTabAt(2).performClick();
            // Registered only after the tab switch, so the first caught request is the search.
            EventBus.getDefault().register(requests);
            tabs.getChildAt(2).performClick();
            assertEquals("/search/SearchNewFragment", requests.pages.get(0).getPath());
            // Search type 1 is the long-film kind of Movies, not Up's.
            assertEquals(1, requests.pages.get(0).getBundle().getInt("arg_search_type"));
        } finally {
            EventBus.getDefault().unregister(requests);
            // The stored advert is cleared so later tests build their tabs without it.
            com.pelvitec.movie.commonservice.cache.session.SessionManager.getDefault().clearCommonKey("AD_KEY_CHANNEL_TAGS");
        }
    }

    /** Receives the pages that the app is asked to show over the main screen. */
    public static class PageRequests {
        /**
         * Collects the pages posted under "into_activity" while this object is registered.
         */
        final List<PagerData> pages = new ArrayList<>();

        @Subscriber(tag = "into_activity")
        public void show(PagerData page) {
            pages.add(page);
        }
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Every item is cast to PlateColumn to read its name.
        for (Object o : ((BaseQuickAdapter) list.getAdapter()).getData()) names.add(((PlateColumn) o).getPlateName());
        return names;
    }

    private static void layout(RecyclerView list) {
        // An exact 1080 by 1920 measure and layout make the RecyclerView create child views
        // without a window, which getChildAt(0) needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theChannelEntryOpensMyChannelsWhereAMoreColumnIsAddedAndSaved() throws Exception {
        HomeFragment home = open(new HomeFragment(), new Bundle());
        MovieTabLayout tabs = home.getView().findViewById(R.id.movie_tab_layout);
        PageRequests requests = new PageRequests();
        EventBus.getDefault().register(requests);
        try {
            // Unregistered right after the click, so only this request is caught.
            tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        } finally {
            EventBus.getDefault().unregister(requests);
        }
        assertEquals("/home/PersonalChannelFragment", requests.pages.get(0).getPath());

        // ARouter builds the fragment from the posted path, and open() hosts it in its own
        // activity.
        PersonalChannelFragment channels = open((PersonalChannelFragment) ARouter.getInstance().build("/home/PersonalChannelFragment").navigation(), new Bundle());
        RecyclerView mine = channels.getView().findViewById(R.id.rv_my_channel);
        RecyclerView more = channels.getView().findViewById(R.id.rv_channel_more);
        assertEquals(List.of("Recommended", "Movies", "Up"), names(mine));
        // The one column not yet among my channels sits in the more list.
        assertEquals(List.of("Shorts"), names(more));
        // my channels show, and the page's buttons say what they do
        ContentTestSupport.assertOnScreen(mine.getChildAt(0));
        assertEquals(channels.getString(R.string.common_edit), ((android.widget.TextView) channels.getView().findViewById(R.id.tv_edit)).getText().toString());
        assertEquals(channels.getString(R.string.home_sys_default), ((android.widget.TextView) channels.getView().findViewById(R.id.tv_reduction)).getText().toString());

        // The first edit click enters edit mode, where a click on a more item moves it into my
        // channels.
        channels.getView().findViewById(R.id.tv_edit).performClick();
        layout(more);
        more.getChildAt(0).findViewById(R.id.rl_layout).performClick();
        // The second edit click ends editing and saves the lists that are read back below.
        channels.getView().findViewById(R.id.tv_edit).performClick();
        List<String> saved = new ArrayList<>();
        for (PlateColumn c : PlateColumnManager.INSTANCE.fetchPlateColumnInfo()) saved.add(c.getPlateName());
        // Shorts is appended after the three existing columns.
        assertEquals(List.of("Recommended", "Movies", "Up", "Shorts"), saved);
        // Nothing is left in the more list once Shorts has moved.
        assertTrue(PlateColumnManager.INSTANCE.fetchMorePlateColumnInfo().isEmpty());
    }
}
