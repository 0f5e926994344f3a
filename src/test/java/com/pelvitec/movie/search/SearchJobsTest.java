/*
 * Robolectric tests that drive the search screens and wait on a server that one static start()
 * runs for the whole class. Each test opens an activity, or a fragment hosted in a bare
 * FragmentActivity, through launch or open. Each controller is recorded in opened so tearDown can
 * destroy it. Answers arrive asynchronously, so every check polls with ContentTestSupport.await
 * before reading adapters or views. setUp re-initialises the app and empties the picked videos
 * held by ApplyMovieCommitData.INSTANCE. longResults is public and static so other test classes
 * can reuse the walk from the main screen to the long-video results.
 */
package com.pelvitec.movie.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.mvp.model.adapter.MultiSearchItem;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.content.bean.VideoDataBean;
import com.pelvitec.movie.commonservice.search.bean.RankDataHelper;
import com.pelvitec.movie.commonservice.search.bean.SearchLongParamsq;
import com.pelvitec.movie.commonservice.search.service.SearchService;
import com.pelvitec.movie.commonservice.svideo.bean.SearchLongResultRep;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonres.adapter.HistoryFragmentAdapter;
import com.pelvitec.movie.commonres.widget.filter.FilterLabelAdapter;
import com.pelvitec.movie.commonres.widget.filter.FilterLabelView;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.lvideo.mvp.ui.activity.UpInfoActivity;
import com.pelvitec.movie.search.mvp.model.ApplyMovieCommitData;
import com.pelvitec.movie.search.mvp.model.HistoryUtils;
import com.pelvitec.movie.search.mvp.presenter.AVSearchFilterPresenter;
import com.pelvitec.movie.search.mvp.ui.activity.SearchCommitQActivity;
import com.pelvitec.movie.search.mvp.ui.activity.SearchMcnResultActivity;
import com.pelvitec.movie.search.mvp.ui.adapter.SearchFragmentAdapter;
import com.pelvitec.movie.search.mvp.ui.fragment.AVSearchFilterFragment;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchHistoryFragment;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchHotFragment;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchNewFragment;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchResultNewFragment;
import com.pelvitec.movie.svideo.mvp.ui.fragment.SearchResultLongVideoFragment;
import com.pelvitec.movie.user.mvp.ui.fragment.SearchResultUserFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The search screens as the app opens them, against the server stand-in (its seed holds the long
 * videos "Harbour Lights" and "The Long Road North").
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    /**
     * Holds every controller started by launch, in start order. JUnit makes a new test instance
     * per test, so the list begins empty each time, and tearDown walks it to take each screen
     * down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @org.junit.Rule
    public final org.junit.rules.TestRule screensClosed = ContentTestSupport.screensClosed();

    @BeforeClass
    public static void start() throws Exception {
        // @BeforeClass requires a static method, and the server it starts is shared by every test
        // in the class.
        ContentTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
        // The INSTANCE object keeps its picked films and clips between tests unless cleared.
        // Without this, the picks saved by one commit test would reach the next, and the no-pick
        // test would not see an empty selection.
        ApplyMovieCommitData.INSTANCE.clearAllData();
    }

    /** Closes the screens, so that their presenters leave the event bus. */
    @After
    public void tearDown() {
        // Goes back down the lifecycle that setup() brought each activity up to: pause, then stop,
        // then destroy.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private <A extends android.app.Activity> A launch(Class<A> type, Intent intent) {
        // setup() runs create, start and resume, so the returned activity is already resumed and
        // its views exist.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private <F extends Fragment> F open(F fragment, Bundle args) {
        // The arguments are set before the fragment is attached, so its own creation already sees
        // them.
        fragment.setArguments(args);
        FragmentActivity activity = launch(FragmentActivity.class, new Intent());
        // commitNow adds the fragment synchronously, so getView() is non-null by the time open
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Depth-first search of the view tree. A TextView matches only if its text contains the words
     * and isShown() holds, meaning it and all its ancestors are visible. Because every string
     * contains "", an empty text matches any shown TextView.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Casts every child to TextView, so a child of any other type throws ClassCastException. The
     * text must match exactly, the first match wins, and an AssertionError is thrown when nothing
     * matches.
     */
    private static TextView label(ViewGroup tags, String text) {
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (((TextView) tags.getChildAt(i)).getText().toString().equals(text)) return (TextView) tags.getChildAt(i);
        }
        throw new AssertionError("no label " + text);
    }

    @Test
    public void theSearchScreenOpensOnItsHistoryPageWithTheServersHotRank() throws Exception {
        SearchNewFragment search = open(new SearchNewFragment(), new Bundle());
        // The search screen swaps its child page into ll_fragment asynchronously, so the test
        // waits until the history page is the one in place.
        ContentTestSupport.await(() -> search.getChildFragmentManager().findFragmentById(R.id.ll_fragment) instanceof SearchHistoryFragment);
        SearchHistoryFragment history = (SearchHistoryFragment) search.getChildFragmentManager().findFragmentById(R.id.ll_fragment);
        ViewPager hot = history.getView().findViewById(R.id.vp_hot);
        // The hot pager's adapter is only set once the rank has been answered, so the test waits
        // for it to be non-null and non-empty.
        ContentTestSupport.await(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0);
        SearchHotFragment first = (SearchHotFragment) ((SearchFragmentAdapter) hot.getAdapter()).getItem(0);
        // Waits until the first rank page has a view and shows both seeded long videos.
        ContentTestSupport.await(() -> first.getView() != null && shows(first.getView(), "Harbour Lights") && shows(first.getView(), "The Long Road North"));
        // a title of the rank is offered as the search box's hint
        String hint = ((EditText) search.getView().findViewById(R.id.et_search)).getHint().toString();
        // The hint is also the assertion message, so a failure reports which title was offered.
        assertTrue(hint, shows(first.getView(), hint));
    }

    /** The long videos tab of the results of these words, searched from Home's search button over the main screen. */
    public static BaseQuickAdapter longResults(String words) throws Exception {
        com.pelvitec.movie.mvp.ui.activity.MainActivity main = com.pelvitec.movie.app.AppStartTest.mainScreen().get();
        com.pelvitec.movie.app.AppStartTest.settle();
        // get() throws NoSuchElementException if the main screen holds no HomeFragment.
        Fragment home = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.pelvitec.movie.home.mvp.ui.fragment.HomeFragment).findFirst().get();
        ((ViewGroup) home.getView().findViewById(R.id.movie_tab_layout)).getChildAt(2).performClick();
        ContentTestSupport.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SearchNewFragment));
        SearchNewFragment search = (SearchNewFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SearchNewFragment).findFirst().get();
        ((EditText) search.getView().findViewById(R.id.et_search)).setText(words);
        // With the words already in the box, clicking tv_search starts the search and replaces the
        // history page with the results page.
        search.getView().findViewById(R.id.tv_search).performClick();
        ContentTestSupport.await(() -> search.getChildFragmentManager().findFragmentById(R.id.ll_fragment) instanceof SearchResultNewFragment);
        SearchResultNewFragment results = (SearchResultNewFragment) search.getChildFragmentManager().findFragmentById(R.id.ll_fragment);
        // long videos, short videos, users (MultiBrandCtl)
        assertEquals(3, ((ViewPager2) results.getView().findViewById(R.id.vp_search_result)).getAdapter().getItemCount());
        // ViewPager2 creates its page fragments lazily, so the test waits until the long-video
        // tab's fragment exists.
        ContentTestSupport.await(() -> results.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SearchResultLongVideoFragment));
        Fragment longTab = results.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof SearchResultLongVideoFragment).findFirst().get();
        // Returns the presenter's adapter straight away, before the results have arrived, so
        // callers must await its data themselves.
        return ((HLWBasePagePresenter) ContentTestSupport.presenter(longTab)).getAdapter();
    }

    /** The film of the list's row at this position shows its cover (the picture of the film's cover address). */
    private static void assertCover(BaseQuickAdapter adapter, int position) throws Exception {
        // A row gets a view holder only once it is laid out, so the test waits for that before
        // reading the row.
        ContentTestSupport.await(() -> adapter.getRecyclerView().findViewHolderForAdapterPosition(position) != null);
        View row = adapter.getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
        // A row holds two film layouts, lvlv and lvnlv, and only the one that is shown is checked.
        // In either one the cover image is the first child.
        ViewGroup film = row.findViewById(R.id.lvlv).isShown() ? row.findViewById(R.id.lvlv) : row.findViewById(R.id.lvnlv);
        android.widget.ImageView cover = (android.widget.ImageView) film.getChildAt(0);
        assertTrue(cover.isShown() && cover.getDrawable() != null);
        VideoDataBean data = ((MultiSearchItem) adapter.getData().get(position)).getVideoData();
        // The horizontal large picture address must end in cover/<id>.png. For example, a film
        // with id 5 needs an address ending in cover/5.png.
        assertTrue(data.getVodImgRs().getHorizontalLarge().endsWith("cover/" + data.getId() + ".png"));
    }

    @Test
    public void aQueryOfTwoWordsOpensTheResultTabsListingTheMatchingLongVideosByNameAndCover() throws Exception {
        // Emptying the history first makes the query the only entry, so getFirst() can only be
        // this query.
        HistoryUtils.clearHistoryData();
        BaseQuickAdapter adapter = longResults("long road");
        // Exactly one seeded long video matches "long road", and its row must also be bound.
        ContentTestSupport.await(() -> adapter.getData().size() == 1 && adapter.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        assertTrue(shows(adapter.getRecyclerView().findViewHolderForAdapterPosition(0).itemView, "The Long Road North"));
        assertCover(adapter, 0);
        assertEquals("long road", HistoryUtils.getHistoryData().getFirst());
        ContentTestSupport.closeScreens();
    }

    @Test
    public void aQueryWithNoMatchRecommendsTheRankedFilmsWithTheirCovers() throws Exception {
        BaseQuickAdapter adapter = longResults("no such film");
        // a title row, then the films of the hot rank
        ContentTestSupport.await(() -> adapter.getData().size() > 2);
        // Item type 0 marks the title row that comes before the recommended films.
        assertEquals(0, ((MultiSearchItem) adapter.getData().get(0)).getItemType());
        // Positions 1 and 2 are the first two recommended films that follow the title row.
        for (int i = 1; i < 3; i++) assertCover(adapter, i);
        ContentTestSupport.closeScreens();
    }

    @Test
    public void theUsersTabListsTheUsersWhoseNameHoldsTheWordAndOpensTheirPage() throws Exception {
        Bundle args = new Bundle();
        args.putString("search_tag", "bob");
        // The words travel in the "search_tag" argument. ARouter builds the results fragment from
        // its route, and navigation() returns that instance.
        Fragment results = open((Fragment) ARouter.getInstance().build("/search/SearchResultNewFragment").navigation(), args);
        // the last tab
        ViewPager2 tabs = results.getView().findViewById(R.id.vp_search_result);
        // Jumps to the last index without smooth scrolling, so ViewPager2 creates the users page
        // at once.
        tabs.setCurrentItem(tabs.getAdapter().getItemCount() - 1, false);
        ContentTestSupport.await(() -> results.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SearchResultUserFragment));
        Fragment users = results.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof SearchResultUserFragment).findFirst().get();
        BaseQuickAdapter adapter = ((HLWBasePagePresenter) ContentTestSupport.presenter(users)).getAdapter();
        // the seeded user Bob (10002)
        ContentTestSupport.await(() -> adapter.getData().size() == 1 && adapter.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        assertEquals(10002, ((MultiSearchItem) adapter.getData().get(0)).getUserInfo().getUpUid());
        // Clicks the row's ll_user area, which opens the user's page.
        adapter.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_user).performClick();
        AtomicReference<Intent> page = new AtomicReference<>();
        // getNextStartedActivity removes the intent it returns, so the first non-null one must be
        // kept. compareAndSet stores a value only while page is still empty. Once page is set, the
        // first clause short-circuits, so later polls do not take the intent again.
        ContentTestSupport.await(() -> page.get() != null || page.compareAndSet(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) && page.get() != null);
        assertEquals(UpInfoActivity.class.getName(), page.get().getComponent().getClassName());
        // The started intent carries the user as a parcelable under "DATA", and it must be the
        // same user that was listed.
        assertEquals(10002, ((ShortAuthorRep) page.get().getParcelableExtra("DATA")).getUpUid());
    }

    @Test
    public void anEmptyBoxSearchesTheOfferedHotTitle() throws Exception {
        SearchNewFragment search = open(new SearchNewFragment(), new Bundle());
        EditText box = search.getView().findViewById(R.id.et_search);
        // The hint stays at the search_av_hit string until a hot title is offered, so the test
        // waits for it to change.
        ContentTestSupport.await(() -> !box.getHint().toString().equals(search.getString(R.string.search_av_hit)));
        String offered = box.getHint().toString();
        // Clicks search while the box is still empty.
        search.getView().findViewById(R.id.tv_search).performClick();
        ContentTestSupport.await(() -> search.getChildFragmentManager().findFragmentById(R.id.ll_fragment) instanceof SearchResultNewFragment);
        // The empty box was filled with the offered hint before the search ran.
        assertEquals(offered, box.getText().toString());
    }

    @Test
    public void theShortVideoRankFetchedAtStartFillsTheHotPagersLastTab() throws Exception {
        SearchService service = (SearchService) ARouterUtils.convertServiceForUri("/search/SearchServiceImpl");
        AtomicReference<List<LVideoPage>> fetched = new AtomicReference<>();
        // The transformer returns the upstream unchanged, and only onSuccess is overridden to
        // capture the list.
        service.getShortRankInfo(upstream -> upstream, new NetModelCallback<List<LVideoPage>>() {
            @Override
            public void onSuccess(List<LVideoPage> data) {
                fetched.set(data);
            }
        });
        ContentTestSupport.await(() -> fetched.get() != null);
        assertFalse(fetched.get().isEmpty());
        // The check that RankDataHelper's short rank, read with false, holds as many entries as
        // the fetch returned.
        assertEquals(fetched.get().size(), RankDataHelper.INSTANCE.getShortRankInfo(false).size());

        SearchHistoryFragment page = open(new SearchHistoryFragment(), new Bundle());
        ViewPager hot = page.getView().findViewById(R.id.vp_hot);
        // The hot pager has exactly two pages here, so index 1 is its last tab.
        ContentTestSupport.await(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 2);
        SearchHotFragment shortTab = (SearchHotFragment) ((SearchFragmentAdapter) hot.getAdapter()).getItem(1);
        // Selecting page 1 makes the pager build that page's view, and the title check waits on
        // that view.
        hot.setCurrentItem(1);
        ContentTestSupport.await(() -> shortTab.getView() != null && shows(shortTab.getView(), fetched.get().get(0).getTitle()));
    }

    @Test
    public void aWordOfTheWeeksSearchesPickedIsKeptInTheHistoryUntilCleared() throws Exception {
        HistoryUtils.clearHistoryData();
        SearchService service = (SearchService) ARouterUtils.convertServiceForUri("/search/SearchServiceImpl");
        SearchLongParamsq words = new SearchLongParamsq();
        words.setTitle("Road");
        BasePageReq<SearchLongParamsq> req = new BasePageReq<>();
        req.setData(words);
        // blockingFirst() blocks until the first answer arrives. The search for "Road" is made
        // before the history page opens, and that page must then list the word among its recommend
        // tags.
        List<SearchLongResultRep> found = service.askLongSearchByParams(req).blockingFirst().getData();
        assertEquals(1, found.size());

        SearchHistoryFragment page = open(new SearchHistoryFragment(), new Bundle());
        ViewGroup week = page.getView().findViewById(R.id.tag_search_recommend);
        ViewGroup kept = page.getView().findViewById(R.id.tag_search_history);
        ContentTestSupport.await(() -> shows(week, "Road"));
        // The history was cleared at the start of the test, so the kept-words group is hidden.
        assertFalse(kept.isShown());
        label(week, "Road").performClick();
        ContentTestSupport.await(() -> shows(kept, "Road"));

        // A second, separate history page must show the word too, so the picked word outlives the
        // page on which it was picked.
        SearchHistoryFragment again = open(new SearchHistoryFragment(), new Bundle());
        ViewGroup keptAgain = again.getView().findViewById(R.id.tag_search_history);
        ContentTestSupport.await(() -> shows(keptAgain, "Road"));
        again.getView().findViewById(R.id.iv_search_delete).performClick();
        ContentTestSupport.await(() -> !keptAgain.isShown());
        // Clicking delete empties the stored history, not only the tags on screen.
        assertTrue(HistoryUtils.getHistoryData().isEmpty());
    }

    @Test
    public void theFilterScreenListsAPagePerTypeAndAnAreaNarrowsIt() throws Exception {
        Bundle args = new Bundle();
        // The "type" argument chooses the kind of film the filter screen lists, and the first page
        // must receive the same value.
        args.putInt("type", 1);
        Fragment filter = open((Fragment) ARouter.getInstance().build("/search/SearchFilterFragment").navigation(), args);
        ViewPager pages = filter.getView().findViewById(R.id.vp_filter);
        // The filter screen has four pages.
        assertEquals(4, pages.getAdapter().getCount());
        AVSearchFilterFragment first = (AVSearchFilterFragment) ((HistoryFragmentAdapter) pages.getAdapter()).getItem(0);
        assertEquals(1, first.getArguments().getInt("type"));
        // the long films of the server's filter list (type 1) and the filter rows, asked for side by side
        ContentTestSupport.await(() -> first.getView() != null && ids(first).size() > 4 && first.flvAvFilter.getAdapter().getItemCount() == 4);
        FilterLabelView rows = first.flvAvFilter;
        // the rows' answer may come after the first page: it leaves the page shown
        AtomicBoolean rowsAgain = new AtomicBoolean();
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rowsAgain.set(true);
            }
        });
        ((AVSearchFilterPresenter) ContentTestSupport.presenter(first)).getTypes();
        ContentTestSupport.await(rowsAgain::get);
        assertTrue(ids(first).size() > 4);
        // each film with its name and cover
        for (Object row : first.getRecyclerView().getAdapter().getData()) assertTrue(((VideoDataBean) row).getName() != null && ((VideoDataBean) row).getVodImgRs() != null);
        // then those of area 1 alone
        ((FilterLabelAdapter) rows.getAdapter()).choose(0, 1);
        // containsAll is true for an empty set, so the isEmpty check is what requires area 1 to
        // list at least one film.
        ContentTestSupport.await(() -> !ids(first).isEmpty() && Set.of(102, 106, 110, 114).containsAll(ids(first)));
    }

    /**
     * Collects the ids into a set, so order and duplicates do not matter. Every row is cast to
     * VideoDataBean.
     */
    private static Set<Integer> ids(AVSearchFilterFragment page) {
        Set<Integer> ids = new HashSet<>();
        for (Object row : page.getRecyclerView().getAdapter().getData()) ids.add(((VideoDataBean) row).getId());
        return ids;
    }

    @Test
    public void theMcnSearchListsTheVideosWhoseTitleHoldsTheText() throws Exception {
        SearchMcnResultActivity activity = launch(SearchMcnResultActivity.class, new Intent().putExtra("type", 1));
        EditText box = activity.findViewById(R.id.stv_text).findViewById(com.pelvitec.movie.commonres.R.id.et_search);
        box.setText("harbour");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        BaseQuickAdapter adapter = ((HLWBasePagePresenter) ContentTestSupport.presenter(activity)).getAdapter();
        // Exactly one video's title matches "harbour".
        ContentTestSupport.await(() -> adapter.getData().size() == 1);
        assertTrue(activity.findViewById(R.id.ptr_recycler_view).isShown());
        // an emptied box hides the list
        box.setText("");
        ContentTestSupport.await(() -> !activity.findViewById(R.id.ptr_recycler_view).isShown());
    }

    @Test
    public void anAnswerWithLongAndShortVideosPickedGetsTheCodesMessage() throws Exception {
        // Gson fills only id and name from the JSON, and every other field keeps its default.
        SearchLongResultRep film = new Gson().fromJson("{\"id\": 1, \"name\": \"Harbour Lights\"}", SearchLongResultRep.class);
        film.setSelect(true);
        // The long film is saved with savePVideoPageData and the clip with saveLVideoPageData,
        // both marked as picked first. setUp clears these saves before the next test.
        ApplyMovieCommitData.INSTANCE.savePVideoPageData(film);
        LVideoPage clip = new Gson().fromJson("{\"id\": 3, \"title\": \"Morning Surf\"}", LVideoPage.class);
        clip.setSelect(true);
        ApplyMovieCommitData.INSTANCE.saveLVideoPageData(clip);
        // The "obj_id" extra is 7.
        SearchCommitQActivity activity = launch(SearchCommitQActivity.class, new Intent().putExtra("obj_id", 7));
        ContentTestSupport.await(() -> activity.getLongVideoIds().equals(List.of(1)));
        ((ViewPager) activity.findViewById(R.id.vp_movie)).setCurrentItem(1);
        ContentTestSupport.await(() -> activity.getSVideoIds().equals(List.of(3)));
        activity.findViewById(R.id.tv_apply_mv).performClick();
        ContentTestSupport.await(() -> "Recommend long or short videos, not both at once".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anAnswerWithoutAPickedVideoGetsTheCodesMessage() throws Exception {
        // setUp has already cleared every pick, so clicking apply is done with nothing selected.
        SearchCommitQActivity activity = launch(SearchCommitQActivity.class, new Intent().putExtra("obj_id", 7));
        activity.findViewById(R.id.tv_apply_mv).performClick();
        ContentTestSupport.await(() -> "Pick at least one video".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aQueryThatMatchesNothingSaysSoAboveTheRecommendedFilms() throws Exception {
        BaseQuickAdapter adapter = longResults("zzqx");
        ContentTestSupport.await(() -> adapter.getData().size() > 1 && adapter.getRecyclerView().findViewHolderForAdapterPosition(1) != null);
        // The results list's context is the main activity that hosts it.
        android.app.Activity main = (android.app.Activity) adapter.getRecyclerView().getContext();
        com.pelvitec.movie.app.AppStartTest.closePopUps(main); // the start's notices and ad, as a user closes them
        View said = com.pelvitec.movie.user.UserAccountJobsTest.shown(main, main.getString(R.string.nodata_search_video));
        View film = adapter.getRecyclerView().findViewHolderForAdapterPosition(1).itemView;
        ContentTestSupport.assertOnScreen(film);
        int[] saidAt = new int[2], filmAt = new int[2];
        said.getLocationOnScreen(saidAt);
        film.getLocationOnScreen(filmAt);
        // Index 1 of the location is the y coordinate, and a smaller y is higher on the screen, so
        // the message must sit above the first film.
        assertTrue(saidAt[1] < filmAt[1]);
        com.pelvitec.movie.app.AppStartTest.screenshot(main, "search-nothing-matched");
        ContentTestSupport.closeScreens();
    }
}
