package com.pelvitec.movie.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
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
import com.pelvitec.movie.home.mvp.ui.fragment.HomeContentFragment;
import androidx.viewpager2.widget.ViewPager2;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stub.server.Server;

/**
 * The home tab's column pages as the app opens them (the fragment, its Dagger component,
 * presenter, model and Api), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContentTestSupport.NetApp.class)
public class HomeJobsTest {
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startOwnServer();
    }

    @AfterClass
    public static void stop() {
        ContentTestSupport.stopServer(server);
    }

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ContentTestSupport.initApp();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static <F extends Fragment> F open(F fragment, Bundle args) {
        fragment.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    private static Bundle column(int plateId) {
        PlateColumn column = new PlateColumn();
        column.setPlateId(plateId);
        column.setPlateName("Movies");
        column.setPlateType(3);
        Bundle args = new Bundle();
        args.putParcelable("args_column_item", column);
        return args;
    }

    private static List<Integer> ids(BaseQuickAdapter adapter) {
        List<Integer> ids = new ArrayList<>();
        for (Object o : adapter.getData()) ids.add(((MultiTypePoster) o).getPosterMovie().getId());
        return ids;
    }


    @Test
    public void theHomeTabShowsTheServersColumnsAndFillsTheFirst() throws Exception {
        HomeFragment home = open(new HomeFragment(), new Bundle());
        androidx.viewpager.widget.PagerAdapter tabs =
                ((androidx.viewpager.widget.ViewPager) home.getView().findViewById(R.id.view_pager)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getCount(); i++) titles.add(String.valueOf(tabs.getPageTitle(i)));
        assertEquals(List.of("Recommended", "Movies", "Up"), titles);

        ShadowLooper.idleMainLooper();
        Fragment first = null;
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof ColumnFlowFragment && first == null) first = page;
        }
        assertEquals(10, ((HLWBasePagePresenter) ContentTestSupport.presenter(first)).getAdapter().getData().size());
    }

    /** Receives the column that a page adds to the home tabs. */
    public static class ChannelEntry {
        final List<PlateColumn> joined = new ArrayList<>();

        @Subscriber(tag = "refresh_main_add_channel")
        public void join(PlateColumn column) {
            joined.add(column);
        }
    }

    @Test
    public void aColumnOpenedAsAPageJoinsTheHomeTabs() throws Exception {
        Bundle args = column(2);
        args.putBoolean("is_activity", true);
        ColumnFragment page = open(new ColumnFragment(), args);
        com.pelvitec.movie.commonres.widget.titlebar.widget.CommonTitleBar bar = page.getView().findViewById(R.id.titlebar);
        assertEquals(page.getString(R.string.home_join_channel),
                ((android.widget.TextView) bar.findViewById(R.id.iv_title_right_fun)).getText().toString());

        ChannelEntry entry = new ChannelEntry();
        EventBus.getDefault().register(entry);
        try {
            bar.getRightCustomView().performClick();
            assertEquals(1, entry.joined.size());
            assertEquals(2, entry.joined.get(0).getPlateId());
            assertTrue(page.requireActivity().isFinishing());
        } finally {
            EventBus.getDefault().unregister(entry);
        }
    }

    @Test
    public void aModulesMorePageListsItsFilmsAndSwitchesTheListStyle() throws Exception {
        Bundle args = new Bundle();
        args.putInt("args_plate_id", 1);
        args.putInt("args_module_id", 11);
        args.putString("args_module_title", "Top picks");
        GroupMoreFlowFragment page = open(new GroupMoreFlowFragment(), args);
        com.pelvitec.movie.commonres.widget.titlebar.widget.CommonTitleBar bar = page.getView().findViewById(R.id.titlebar);
        assertEquals("Top picks", bar.getCenterTextView().getText().toString());
        BaseQuickAdapter list = ((HLWBasePagePresenter) ContentTestSupport.presenter(page)).getAdapter();
        assertTrue(list.getData().size() > 0);

        boolean big = com.pelvitec.movie.commonservice.cache.session.SessionManager.getDefault().getShowType(21);
        bar.getRightCustomView().performClick();
        assertEquals(!big, com.pelvitec.movie.commonservice.cache.session.SessionManager.getDefault().getShowType(21));
        assertTrue(list.getData().size() > 0);
    }

    @Test
    public void aColumnFillsFromTheServerAndPagingLoadsTheRest() throws Exception {
        ColumnFragment fragment = open(new ColumnFragment(), column(2));
        ColumnPresenter presenter = (ColumnPresenter) ContentTestSupport.presenter(fragment);
        BaseQuickAdapter adapter = presenter.getAdapter();
        assertEquals(12, adapter.getData().size());
        assertEquals(2, presenter.getmPlateColumn().getPlateId());
        // the page's preview clips are fetched on the way
        int first = ((MultiTypePoster) adapter.getData().get(0)).getPosterMovie().getId();
        assertNotNull(PreVideoCache.INSTANCE.fetchPreVideoById(first));

        presenter.onLoadMore();
        List<Integer> ids = ids(adapter);
        assertEquals(14, ids.size());
        assertEquals(Integer.valueOf(116), ids.get(13));
    }

    /** A column page that counts the error views it shows. */
    public static class CountingColumnFragment extends ColumnFragment {
        int errorViews;

        @Override
        public void showErrorView() {
            errorViews++;
            super.showErrorView();
        }
    }

    @Test
    public void anUnknownColumnShowsTheErrorView() throws Exception {
        CountingColumnFragment fragment = open(new CountingColumnFragment(), column(99));
        ColumnPresenter presenter = (ColumnPresenter) ContentTestSupport.presenter(fragment);
        assertTrue(presenter.getAdapter().getData().isEmpty());
        assertEquals(1, fragment.errorViews);
    }

    /** Receives the player's entry event. */
    public static class PlayerEntry {
        final List<Object> played = new ArrayList<>();

        @Subscriber(tag = "entry_play")
        public void play(Integer vodId) {
            played.add(vodId);
        }
    }

    @Test
    public void aTappedPosterOpensThePlayer() throws Exception {
        ColumnFragment fragment = open(new ColumnFragment(), column(2));
        HLWBasePagePresenter presenter = (HLWBasePagePresenter) ContentTestSupport.presenter(fragment);
        PlayerEntry entry = new PlayerEntry();
        EventBus.getDefault().register(entry);
        try {
            android.view.View row = presenter.getAdapter().getRecyclerView().getLayoutManager().findViewByPosition(0);
            row.performClick();
            assertEquals(List.of(ids(presenter.getAdapter()).get(0)), entry.played);
        } finally {
            EventBus.getDefault().unregister(entry);
        }
    }

    private static BaseQuickAdapter openUpColumn() throws Exception {
        ColumnUpFragment fragment = open(new ColumnUpFragment(), column(3));
        return ((ColumnUpPresenter) ContentTestSupport.presenter(fragment)).getAdapter();
    }

    @Test
    public void anUpColumnListsItsFilmsAndPlaysATappedOneInItsRow() throws Exception {
        BaseQuickAdapter adapter = openUpColumn();
        assertEquals(6, adapter.getData().size());
        assertEquals(101, ((UpFilePoster) ((MultiTypeItem) adapter.getData().get(0)).getData()).getId());

        VideoPlayerView row = (VideoPlayerView) adapter.getViewByPosition(0, R.id.vp_home_up);
        row.ivPoster.performClick();
        assertEquals(android.view.View.VISIBLE, row.videoView.getVisibility());
    }

    @Test
    public void aFilterNarrowsTheCategoryList() throws Exception {
        Bundle args = new Bundle();
        args.putInt("type", 1);
        SearchFilterFragment fragment = open(new SearchFilterFragment(), args);
        SearchFilterPresenter presenter = (SearchFilterPresenter) ContentTestSupport.presenter(fragment);
        BaseQuickAdapter list = fragment.getRecyclerView().getAdapter();
        assertEquals(12, list.getData().size());

        // the first row is the area: its third option is area 2
        presenter.searchOnClick(0, 2, "Japan");
        List<Integer> ids = new ArrayList<>();
        for (Object o : list.getData()) ids.add(((VideoDataBean) o).getId());
        assertEquals(List.of(103, 107, 111, 115), ids);
    }

    @Test
    public void aClosedPlayInAnUpColumnIsKeptInTheHistory() throws Exception {
        BaseQuickAdapter adapter = openUpColumn();
        VideoPlayerView row = (VideoPlayerView) adapter.getViewByPosition(1, R.id.vp_home_up);
        row.complete(65_432L);

        // the player's detail of that film now starts where the play stopped
        IRepositoryManager repository = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager();
        PVideoDetail detail = repository.obtainRetrofitService(com.pelvitec.movie.player.mvp.model.api.Api.class)
                .searchDetail(new BaseReq<>(row.getModel().getId())).blockingFirst().getData();
        assertEquals(65, detail.getPosition());
    }

    /** A page of the app's kind (HLWBaseActivity), as the film's player page that holds the info part is. */
    public static class FilmPage extends com.pelvitec.movie.common.base.HLWBaseActivity<com.jess.arms.mvp.IPresenter> {
        @Override
        public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        }

        @Override
        protected void initTitleBarView() {
        }

        @Override
        protected int getLayoutId() {
            return 0;
        }
    }

    @Test
    public void aFilmsInfoListsTheFilmsLikeItThoseOfItsTypeFirst() throws Exception {
        VideoInfoFragment info = new VideoInfoFragment();
        Bundle args = new Bundle();
        args.putInt("args_video_id", 104);
        info.setArguments(args);
        Robolectric.buildActivity(FilmPage.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, info).commitNow();
        ShadowLooper.idleMainLooper();
        BaseQuickAdapter likes = (BaseQuickAdapter) ((androidx.recyclerview.widget.RecyclerView) info.getView().findViewById(R.id.rv_movie_like)).getAdapter();
        List<Integer> ids = new ArrayList<>();
        for (Object o : likes.getData()) ids.add(((VideoDataBean) o).getId());
        // the long films of type 1 (Silent River's), then the other long ones; never the film itself
        assertEquals(List.of(107, 110, 116), ids.subList(0, 3));
        assertTrue(ids.contains(102) && !ids.contains(104) && !ids.contains(101));
    }

    /** Receives the pages that the app is asked to show over the main screen. */
    public static class PageRequests {
        final List<PagerData> pages = new ArrayList<>();

        @Subscriber(tag = "into_activity")
        public void show(PagerData page) {
            pages.add(page);
        }
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter) list.getAdapter()).getData()) names.add(((PlateColumn) o).getPlateName());
        return names;
    }

    private static void layout(RecyclerView list) {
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
            tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        } finally {
            EventBus.getDefault().unregister(requests);
        }
        assertEquals("/home/PersonalChannelFragment", requests.pages.get(0).getPath());

        PersonalChannelFragment channels = open((PersonalChannelFragment) ARouter.getInstance().build("/home/PersonalChannelFragment").navigation(), new Bundle());
        RecyclerView mine = channels.getView().findViewById(R.id.rv_my_channel);
        RecyclerView more = channels.getView().findViewById(R.id.rv_channel_more);
        assertEquals(List.of("Recommended", "Movies", "Up"), names(mine));
        assertEquals(List.of("Shorts"), names(more));

        channels.getView().findViewById(R.id.tv_edit).performClick();
        layout(more);
        more.getChildAt(0).findViewById(R.id.rl_layout).performClick();
        channels.getView().findViewById(R.id.tv_edit).performClick();
        List<String> saved = new ArrayList<>();
        for (PlateColumn c : PlateColumnManager.INSTANCE.fetchPlateColumnInfo()) saved.add(c.getPlateName());
        assertEquals(List.of("Recommended", "Movies", "Up", "Shorts"), saved);
        assertTrue(PlateColumnManager.INSTANCE.fetchMorePlateColumnInfo().isEmpty());
    }

    @Test
    public void theGameBrandsHomeShowsTheServersTabsAndFillsTheFirstTabsItems() throws Exception {
        // the first tab of a brand whose home is the game home (showHome 3 with the game centre open);
        // the brand that the splash has loaded (its web address is the page's subtitle)
        com.pelvitec.movie.commonservice.cache.entity.SessionBrand brand = com.pelvitec.movie.commonservice.cache.session.SessionManager.getDefault().getSessionBrand();
        brand.setH5Url("http://127.0.0.1:" + server.port() + "/h5");
        com.pelvitec.movie.commonservice.cache.session.SessionManager.getDefault().setSessionBrand(brand);
        Fragment home = open((Fragment) ARouter.getInstance().build("/home/NewerHomeFragment").navigation(), new Bundle());
        ViewPager2 pages = home.getView().findViewById(R.id.vp_home_content);
        ContentTestSupport.await(() -> pages.getAdapter().getItemCount() == 2);
        AtomicReference<HomeContentFragment> first = new AtomicReference<>();
        ContentTestSupport.await(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof HomeContentFragment) first.compareAndSet(null, (HomeContentFragment) f);
            }
            return first.get() != null;
        });
        RecyclerView items = first.get().getView().findViewById(R.id.recycler_view);
        ContentTestSupport.await(() -> !((BaseQuickAdapter) items.getAdapter()).getData().isEmpty());
    }
}
