/*
 * Drives the community screens end to end under Robolectric, against an HTTP server started once
 * for the whole class. Posts are saved through CommunityModelServiceImpl and then looked for in
 * page fragments, detail and topic activities, film-request screens, the my-works and my-requests
 * lists and the one-dollar date pages. Helpers walk the view tree: recycler finds a list, posts
 * reads its post rows, find and shown look for text, follow builds the activity that a tap
 * started, and field reads private fields by reflection. Tests that log in or edit the session
 * user restore it in finally, since the session outlives each test's app.
 */
package com.pelvitec.movie.community;

import static com.pelvitec.movie.content.ContentTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.community.bean.PostContent;
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse;
import com.pelvitec.movie.community.app.service.CommunityModelServiceImpl;
import com.pelvitec.movie.community.mvp.ui.activity.CommunityApplyMovieDetailActivity;
import com.pelvitec.movie.community.mvp.ui.activity.CommunityDetailActivity;
import com.pelvitec.movie.community.mvp.ui.activity.CommunityHomeActivity;
import com.pelvitec.movie.community.mvp.ui.activity.CommunityTagDetailActivity;
import com.pelvitec.movie.community.mvp.ui.activity.MyApplyMovieMainActivity;
import com.pelvitec.movie.community.mvp.ui.activity.InvestRecordActivity;
import com.pelvitec.movie.community.mvp.ui.activity.MyInvestActivity;
import com.pelvitec.movie.community.mvp.ui.activity.OneDollarDatingActivity;
import com.pelvitec.movie.community.mvp.ui.activity.StoryMenuActivity;
import com.pelvitec.movie.community.mvp.ui.activity.PostCommunityActivity;
import com.pelvitec.movie.lvideo.mvp.ui.activity.WorksListNewActivity;
import com.pelvitec.movie.community.mvp.model.entity.rep.PostsMenuRep;
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityApplyMovieFragment;
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityFragment;
import com.pelvitec.movie.community.mvp.ui.adapter.CommunityTagAdapter;
import com.pelvitec.movie.community.mvp.ui.fragment.OneDollarDatingFragment;
import com.pelvitec.movie.commonservice.community.bean.Rewardp;
import com.pelvitec.movie.commonservice.community.bean.RewardAppendMoviep;
import com.pelvitec.movie.commonservice.community.bean.rep.ApplyMoviePage;
import com.pelvitec.movie.commonservice.community.bean.rep.OneDollarResponse;
import com.pelvitec.movie.commonservice.content.bean.CommentErrorData;
import com.pelvitec.movie.commonservice.content.bean.CommentQueryPagep;
import com.pelvitec.movie.commonservice.content.bean.SavaPostq;
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityPageFragment;
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityTagPageFragment;
import com.pelvitec.movie.community.mvp.ui.widget.CommunityItemView;
import com.pelvitec.movie.content.ContentTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The community against the server stand-in: the lists of posts, a post's detail with likes, topics,
 * requests for films with their answers, and the one-dollar dates; money stays behind the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {
    /** A phone's screen, where a page's rows and pop-ups fit as a user sees them. */
    private static final String PHONE = "w360dp-h640dp-xhdpi";

    /**
     * Applied around every test, along with the screen rule below; tests that change session
     * fields still restore them themselves.
     */
    @org.junit.Rule
    public final org.junit.rules.TestRule sessionUserKept = ContentTestSupport.sessionUserKept();

    @org.junit.Rule
    public final org.junit.rules.TestRule screensClosed = ContentTestSupport.screensClosed();

    /**
     * Shared by all tests. Started once in start, it is also used to register throwaway accounts
     * through its store and to build media addresses from its port.
     */
    private static stub.server.Server server;

    /**
     * Runs once before any test, so setUp and every test talk to the same running server.
     */
    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        // Runs before each test, after the server is already up.
        ContentTestSupport.initApp();
    }

    /**
     * Finds the list inside a view. It first follows the pull-to-refresh list id when the view
     * holds a view with that id other than itself, then takes the view itself if it is a
     * RecyclerView, and otherwise searches children depth-first. It returns null when there is no
     * list. The list != v check stops endless recursion, because findViewById returns v itself
     * when v carries that id.
     */
    private static RecyclerView recycler(View v) {
        View list = v.findViewById(R.id.ptr_recycler_view);
        if (list != null && list != v) return recycler(list);
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * Reads the adapter data of the view's list and keeps only items of type 1, which this class
     * treats as posts; items of any other type are skipped. This throws if the view holds no list,
     * because recycler then returns null.
     */
    private static List<PageResponse> posts(View root) {
        List<PageResponse> out = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) recycler(root).getAdapter()).getData()) {
            MultiTypeItem item = (MultiTypeItem) row;
            if (item.getItemType() == 1) out.add((PageResponse) item.getData());
        }
        return out;
    }

    /** A post of mine with this text, saved as the post screen saves it; its id. */
    public static int save(String text) throws Exception {
        AtomicReference<Integer> id = new AtomicReference<>();
        PostContent post = new PostContent();
        post.setPostsContent(text);
        // Tag 2 is the topic shown as "Series", as the newest-posts test asserts.
        post.setTagIds(Collections.singletonList(2));
        new CommunityModelServiceImpl().postSaveOrUpdate(post, new BizCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                id.set(data);
            }
        });
        // The save answers asynchronously; await polls until onSuccess has stored the new id.
        await(() -> id.get() != null);
        return id.get();
    }

    /**
     * Opens a CommunityPageFragment with its page id in the "start_data" argument and returns its
     * view. Every caller passes 2, the page where a post just saved comes first.
     */
    private static View openPage(int pageId) {
        Bundle args = new Bundle();
        args.putInt("start_data", pageId);
        CommunityPageFragment page = ContentTestSupport.open(new CommunityPageFragment(), args);
        return page.getView();
    }

    @Test
    public void theNewestPostsListAPostJustWrittenFirst() throws Exception {
        int id = save("A film night at the harbour");
        View page = openPage(2);
        // The page loads from the server asynchronously, so the rows are read only once some have
        // arrived.
        await(() -> !posts(page).isEmpty());
        PageResponse first = posts(page).get(0);
        assertEquals(id, first.getId());
        assertEquals("A film night at the harbour", first.getPostsLess());
        // The first tag's name is the one for the topic id 2 that save sets.
        assertEquals("Series", first.getTagList().get(0).getTagName());
        assertTrue(posts(page).size() >= 4);
    }

    /**
     * Reads a field by name, walking up the superclass chain because it may be declared in a
     * parent class. When no class in the chain declares it, the test fails with an AssertionError.
     * The cast is unchecked, so a wrong T surfaces only where the caller uses the value.
     */
    private static <T> T field(Object o, String name) throws Exception {
        Class<?> c = o.getClass();
        while (c != null) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                @SuppressWarnings("unchecked") T v = (T) f.get(o);
                return v;
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        throw new AssertionError("no field " + name);
    }

    /**
     * Returns the listed post with this id, or null while the page has not loaded it.
     */
    private static PageResponse find(View page, int id) {
        for (PageResponse p : posts(page)) if (p.getId() == id) return p;
        return null;
    }

    @Test
    public void aPostsDetailTakesLikesAndCommentsThatItsListShowsNextTime() throws Exception {
        int id = save("Seen the new thriller?");
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), CommunityDetailActivity.class)
                .putExtra("community_detail_id", id);
        CommunityDetailActivity detail = org.robolectric.Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup().get();
        // The detail loads its post asynchronously. field throws checked exceptions, so they are
        // wrapped to fit the polling lambda.
        await(() -> {
            try {
                return field(detail, "pageResponse") != null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The post's own item view, read from the activity's private field, holds the text and the
        // like button.
        CommunityItemView item = field(detail, "civ_community_item");
        // the post's text shows above the comment bar
        ContentTestSupport.assertOnScreen(item.findViewById(R.id.tv_community_text));
        // a guest is sent to sign in first; signed in (as the log-in screen leaves the session) the like counts
        item.findViewById(R.id.ll_community_like).performClick();
        // Still 0 after the first tap, made while the session user has its original type.
        assertEquals(0, ((PageResponse) field(detail, "pageResponse")).isLike());
        com.pelvitec.movie.commonservice.cache.entity.SessionUser user = com.pelvitec.movie.commonservice.cache.session.SessionManager.getDefault().getSessionUser();
        user.setUserType(1);
        com.pelvitec.movie.commonservice.cache.session.SessionManager.getDefault().setSessionUser(user);
        // Moves the clock on two seconds before the second tap on the same button, as the other
        // helpers here do between taps.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        try {
            item.findViewById(R.id.ll_community_like).performClick();
            // fieldOrNull is used here because this lambda, unlike the earlier one, does not wrap
            // checked exceptions.
            await(() -> ((PageResponse) fieldOrNull(detail, "pageResponse")).isLike() == 1);
        } finally {
            // the session outlives the test's app: the next tests start as guests again
            user.setUserType(0);
            com.pelvitec.movie.commonservice.cache.session.SessionManager.getDefault().setSessionUser(user);
        }
        TextView input = detail.findViewById(R.id.tv_comment_reply_input);
        input.setText("Yes, twice");
        // The comment is sent without a check here; it is verified later through the listed copy
        // of the post.
        detail.findViewById(R.id.tv_comment_reply_send).performClick();

        // A fresh page reads the post again from the server, so it shows what the detail sent.
        View page = openPage(2);
        await(() -> find(page, id) != null);
        PageResponse listed = find(page, id);
        assertEquals(1, listed.isLike());
        // The listed copy reflects the like and the comment: the first two entries of its
        // community data are expected to read 1 each.
        assertEquals(Integer.valueOf(1), listed.getCommunityData().get(0));
        assertEquals(Integer.valueOf(1), listed.getCommunityData().get(1));
    }

    /**
     * Like field, but returns null on any failure so it fits inside await lambdas. field(null,
     * ...) fails at getClass with a NullPointerException, which is caught too, so calls can be
     * nested as postPage and firstPost do.
     */
    private static Object fieldOrNull(Object o, String name) {
        try {
            return field(o, name);
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void aTopicsPageListsItsPosts() throws Exception {
        int id = save("Season two starts in May");
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), CommunityTagDetailActivity.class)
                .putExtra("community_tag_detail_data", new com.pelvitec.movie.commonservice.community.bean.rep.TagDto(2, "Series"));
        CommunityTagDetailActivity topic = org.robolectric.Robolectric.buildActivity(CommunityTagDetailActivity.class, intent).setup().get();
        TextView about = topic.findViewById(R.id.tv_tag_sub_title);
        // The subtitle ends in "posts" once the topic's details have come from the server.
        await(() -> about.getText().toString().endsWith("posts"));
        androidx.viewpager2.widget.ViewPager2 tabs = topic.findViewById(R.id.vp_community);
        // The topic page has two tabs.
        assertEquals(2, tabs.getAdapter().getItemCount());
        // Opened on its own with its own arguments rather than through the pager, so its list can
        // be read directly.
        CommunityTagPageFragment newest = CommunityTagPageFragment.Companion.newInstance(2, 2);
        CommunityTagPageFragment tagPage = ContentTestSupport.open(newest, newest.getArguments());
        await(() -> !posts(tagPage.getView()).isEmpty());
        assertEquals(id, posts(tagPage.getView()).get(0).getId());
        // Every post on the page carries topic 2 as its first tag.
        for (PageResponse p : posts(tagPage.getView())) assertEquals(2, p.getTagList().get(0).getTagId());
        // its "New post" button opens the post form on this topic (for an SVIP; a guest is offered SVIP)
        TextView post = topic.findViewById(R.id.tv_post);
        assertEquals(topic.getString(R.string.community_post_title), post.getText().toString());
        com.pelvitec.movie.commonservice.cache.entity.SessionUser user = com.pelvitec.movie.commonservice.cache.session.SessionManager.getDefault().getSessionUser();
        // The previous value is kept and put back in finally, since the session outlives the test.
        Integer vipType = user.getVipType();
        user.setVipType(7);
        com.pelvitec.movie.commonservice.cache.session.SessionManager.getDefault().setSessionUser(user);
        try {
            ContentTestSupport.tap(post);
            // The post form must receive the topic id as a one-element int array extra.
            org.junit.Assert.assertArrayEquals(new int[]{2}, follow(topic, PostCommunityActivity.class).getIntent().getIntArrayExtra("args_community_post_tag_ids"));
        } finally {
            user.setVipType(vipType);
            com.pelvitec.movie.commonservice.cache.session.SessionManager.getDefault().setSessionUser(user);
        }
    }

    /**
     * Runs a service call with a callback that records "ok" on success, or the code handed to
     * onFail. It waits until one of the two arrives and returns it. Several tests expect a failure
     * code, while the my-requests test expects "ok" to confirm the call went through.
     */
    private static <T> String fails(java.util.function.Consumer<com.pelvitec.movie.commonservice.common.NetModelCallback<T>> call) throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        call.accept(new com.pelvitec.movie.commonservice.common.NetModelCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result.set("ok");
            }

            @Override
            public void onFail(String code) {
                result.set(code);
            }
        });
        await(() -> result.get() != null);
        return result.get();
    }

    /** The page that the tap on from started, which must be of this class, opened. */
    private static <A extends android.app.Activity> A follow(android.app.Activity from, Class<A> page) {
        android.content.Intent next = started(from);
        // Fails the test when the started intent is for another activity; otherwise it builds that
        // activity from that same intent, so it gets exactly the extras the tap sent.
        assertEquals(page.getName(), next.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(page, next).setup().get();
    }

    /**
     * Returns the text of the post-text view under v; this throws if v has no such view.
     */
    private static String text(View v) {
        return ((TextView) v.findViewById(R.id.tv_community_text)).getText().toString();
    }

    @Test
    public void requestsShowTheirTextsAndAFilmOfferedFromTheDetailsSearchIsCountedAndTakesLikes() throws Exception {
        com.pelvitec.movie.user.UserAccountJobsTest.logIn("13800000001", "123456");
        com.pelvitec.movie.user.UserPagesJobsTest.loadTheUser(); // the app's start loads the user and the channel (it takes film requests)
        // the community home's film-request tab
        CommunityHomeActivity screen = org.robolectric.Robolectric.buildActivity(CommunityHomeActivity.class).setup().get();
        CommunityFragment home = (CommunityFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_community);
        // The home fragment's pager is private, so it is read by reflection.
        androidx.viewpager2.widget.ViewPager2 pages = field(home, "vp_community");
        await(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 5); // the areas come from the server
        // Position 4 is the film-request page, the last of the five.
        pages.setCurrentItem(4, false);
        // The pager adds the page's fragment only after the page change, so the test waits for the
        // fragment and its view before reading them.
        await(() -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommunityApplyMovieFragment && f.getView() != null));
        CommunityApplyMovieFragment requests = (CommunityApplyMovieFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommunityApplyMovieFragment).findFirst().get();
        RecyclerView asks = recycler(requests.getView());
        // Three requests come from the server.
        await(() -> ((BaseQuickAdapter<?, ?>) asks.getAdapter()).getData().size() == 3);
        // Measuring and laying out the list at 1080 by 1920 makes it bind its rows; before that,
        // findViewByPosition returns null.
        asks.measure(0, 0);
        asks.layout(0, 0, 1080, 1920);
        View first = asks.getLayoutManager().findViewByPosition(0);
        assertEquals("Looking for a film about the sea", text(first));
        assertEquals("Any film with a lighthouse keeper?", text(asks.getLayoutManager().findViewByPosition(1)));

        // the request's text opens its detail, whose button opens the search for films to offer
        first.findViewById(R.id.tv_community_text).performClick();
        CommunityApplyMovieDetailActivity detail = follow(requests.requireActivity(), CommunityApplyMovieDetailActivity.class);
        // Waits until the detail shows the same request's text and its offer button is enabled, so
        // the tap below isn't lost on a button that is still off.
        await(() -> detail.findViewById(R.id.tv_community_text) != null && text(detail.getWindow().getDecorView()).equals("Looking for a film about the sea")
                && detail.findViewById(R.id.tv_apply_mv).isEnabled());
        // Moves the clock on two seconds before the tap, as other taps here do.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        detail.findViewById(R.id.tv_apply_mv).performClick();
        com.pelvitec.movie.search.mvp.ui.activity.ApplyMovieSearchActivity search = follow(detail, com.pelvitec.movie.search.mvp.ui.activity.ApplyMovieSearchActivity.class);
        ((TextView) search.findViewById(R.id.et_search)).setText("harbour");
        search.findViewById(R.id.tv_search).performClick();
        AtomicReference<RecyclerView> found = new AtomicReference<>();
        // The results list sits in a child fragment of the fragment in fl_fragment, so the test
        // waits until that list has bound its first row.
        await(() -> {
            androidx.fragment.app.Fragment results = search.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
            for (androidx.fragment.app.Fragment f : results == null ? Collections.<androidx.fragment.app.Fragment>emptyList() : results.getChildFragmentManager().getFragments()) {
                if (f instanceof com.pelvitec.movie.search.mvp.ui.fragment.SearchApplyLongMoiveFragment && f.getView() != null) found.set(recycler(f.getView()));
            }
            return found.get() != null && found.get().findViewHolderForAdapterPosition(0) != null;
        });
        // one found film picked, then Submit and the picks' Submit
        found.get().findViewHolderForAdapterPosition(0).itemView.performClick();
        TextView submit = search.findViewById(R.id.tv_edit);
        // The Submit label ends in "(1)" once one film is picked.
        await(() -> submit.getText().toString().endsWith("(1)"));
        submit.performClick();
        com.pelvitec.movie.search.mvp.ui.activity.SearchCommitQActivity picks = follow(search, com.pelvitec.movie.search.mvp.ui.activity.SearchCommitQActivity.class);
        // The picks page must hold film id 1, the film that was tapped.
        await(() -> picks.getLongVideoIds().equals(java.util.Arrays.asList(1)));
        picks.findViewById(R.id.tv_apply_mv).performClick();

        // the detail lists the answer and counts it
        TextView count = detail.getWindow().getDecorView().findViewById(R.id.tv_detail_comment);
        // The header reads the label followed by the count in full-width parentheses, so one
        // answer gives "（1）".
        await(() -> count.getText().toString().equals(detail.getString(R.string.community_all_pull_film) + "\uff081)"));
        RecyclerView list = recycler(detail.findViewById(R.id.vam_community));
        CommentQueryPagep answer = (CommentQueryPagep) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("Harbour Lights", answer.getVideoList().get(0).getVodName());
        // With no item animator, the row change from the like below is applied to the view the
        // test reads instead of being animated.
        list.setItemAnimator(null);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Layout position 1 holds the data item at index 0, because the list has one row before
        // its data.
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_item_is_like).performClick();
        await(() -> Boolean.TRUE.equals(answer.getLikeFlag()));
        assertEquals(1, answer.getLikeNum());
        // the same film again is refused as already offered
        SavaPostq again = new SavaPostq();
        // The offer is built directly: appendixType 2, the film ids and commentType 10 are the
        // values used, and objId is the first listed request, the one answered above.
        again.setAppendixType(2);
        again.setIds(java.util.Arrays.asList(1));
        again.setCommentType(10);
        again.setObjId(((ApplyMoviePage) ((BaseQuickAdapter<?, ?>) asks.getAdapter()).getData().get(0)).getId());
        AtomicReference<CommentErrorData> taken = new AtomicReference<>();
        new CommunityModelServiceImpl().saveOrUpdate(t -> t, new com.pelvitec.movie.commonservice.common.NetModelCallback<CommentErrorData>() {
            @Override
            public void onSuccess(CommentErrorData data) {
                taken.set(data);
            }
        }, again);
        await(() -> taken.get() != null);
        // The refusal arrives through onSuccess, with film 1 in the error id list, not through
        // onFail.
        assertEquals(java.util.Arrays.asList(1), taken.get().getErrorIdList());
    }

    @Test
    public void rewardsBountiesAndRequestsWaitForMoneyInTheWallet() throws Exception {
        int id = save("Worth a reward");
        CommunityModelServiceImpl service = new CommunityModelServiceImpl();
        Rewardp reward = new Rewardp();
        reward.setCmtPostsId(id);
        reward.setOrderAmount(500);
        // The reward of 500 on a freshly saved post is expected to fail with a code containing
        // "6023". The raw cast lets fails' typed callback pass where the service takes its own
        // callback type.
        assertTrue(fails(cb -> service.userReward(t -> t, (com.pelvitec.movie.commonservice.common.NetModelCallback) cb, reward)).contains("6023"));

        // Opened on its own only to get a request whose bounty is then raised.
        CommunityApplyMovieFragment requests = ContentTestSupport.open(new CommunityApplyMovieFragment(), new Bundle());
        await(() -> !((BaseQuickAdapter<?, ?>) recycler(requests.getView()).getAdapter()).getData().isEmpty());
        ApplyMoviePage ask = (ApplyMoviePage) ((BaseQuickAdapter<?, ?>) recycler(requests.getView()).getAdapter()).getData().get(0);
        RewardAppendMoviep more = new RewardAppendMoviep();
        more.setId(ask.getId());
        more.setBounty(200);
        // A top-up of 200 on that request is expected to fail with the same code.
        assertTrue(fails(cb -> service.payAskVideo(t -> t, (com.pelvitec.movie.commonservice.common.NetModelCallback) cb, more)).contains("6023"));

        PostContent request = new PostContent();
        request.setAskContent("Any film with trains");
        request.setBounty(300);
        request.setEndDay(3);
        // A new request with a bounty of 300 and three days to run is also expected to fail with
        // that code.
        assertTrue(fails(cb -> service.askSaveOrUpdate(t -> t, (com.pelvitec.movie.commonservice.common.NetModelCallback) cb, request)).contains("6023"));

        AtomicReference<ApplyMoviePage> after = new AtomicReference<>();
        service.queryAskDetail(t -> t, new com.pelvitec.movie.commonservice.common.NetModelCallback<ApplyMoviePage>() {
            @Override
            public void onSuccess(ApplyMoviePage data) {
                after.set(data);
            }
        }, ask.getId());
        await(() -> after.get() != null);
        // The refused top-up of 200 leaves the request's total bounty at 500.
        assertEquals(Integer.valueOf(500), after.get().getAllBounty());
    }

    @Test
    public void theOneDollarDatesListTheirRoundsWithTheirPots() throws Exception {
        Bundle args = new Bundle();
        args.putInt("type", 1);
        args.putInt("from", 2);
        // Opened with type 1 and from 2 as its arguments; two rounds are expected back.
        OneDollarDatingFragment dates = ContentTestSupport.open(new OneDollarDatingFragment(), args);
        await(() -> ((BaseQuickAdapter<?, ?>) recycler(dates.getView()).getAdapter()).getData().size() == 2);
        OneDollarResponse first = (OneDollarResponse) ((BaseQuickAdapter<?, ?>) recycler(dates.getView()).getAdapter()).getData().get(0);
        assertEquals("Dinner by the harbour", first.getActName());
        // The first round is in the processing state, with a pot of 10000.
        assertEquals(OneDollarResponse.ACTIVITY_PROCESSING, first.getAptStatus());
        assertEquals(10000, first.getBaseAmount());
    }

    @Test
    public void theCommunityTabShowsItsAreasItsFilmRequestTabAndOpensOnRecommended() throws Exception {
        // The channel and its cached text are saved, so that finally can put both back after
        // mainScreen loads the server's channel.
        com.pelvitec.movie.commonservice.systemsetting.bean.ChannelInfop channelBefore = com.pelvitec.movie.common.data.ChannelInfoMgr.getChannelInfo();
        String cacheBefore = com.pelvitec.movie.commonservice.cache.session.SessionManager.getDefault().getCommonCache("key_cache_channel_info");
        com.pelvitec.movie.app.AppStartTest.mainScreen(); // the app's start loads the channel (it takes film requests)
        try {
            CommunityHomeActivity screen = org.robolectric.Robolectric.buildActivity(CommunityHomeActivity.class).setup().get();
            CommunityFragment home = (CommunityFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_community);
            CommunityTagAdapter areas = field(home, "tagAdapter");
            // Two area entries come from the server, the first of them the one-dollar date.
            await(() -> areas.getData().size() == 2);
            assertEquals("One-dollar date", areas.getData().get(0).getTitle());
            androidx.viewpager2.widget.ViewPager2 pages = field(home, "vp_community");
            assertEquals(5, pages.getAdapter().getItemCount());
            // The pager opens on page 1, the Recommended page.
            assertEquals(1, pages.getCurrentItem());
            // the bar says where the user is, and the Latest tab shows its posts
            assertEquals(screen.getString(R.string.main_bottom_community), ((TextView) screen.findViewById(R.id.tv_community_home_title)).getText().toString());
            pages.setCurrentItem(2, false);
            // The pager's adapter keeps its fragments by position; the test waits for page 2's
            // fragment and its view before reading the list.
            await(() -> home.getVpAdapter().getFragmentMap().get(2) != null && ((androidx.fragment.app.Fragment) home.getVpAdapter().getFragmentMap().get(2)).getView() != null);
            RecyclerView latest = recycler(((androidx.fragment.app.Fragment) home.getVpAdapter().getFragmentMap().get(2)).getView());
            // Waits until the list has bound at least one post row.
            await(() -> latest.getChildCount() > 0);
            ContentTestSupport.assertOnScreen(latest.getChildAt(0));
        } finally {
            // Runs even when an assertion fails, so later tests see the channel as it was before.
            ContentTestSupport.closeScreens();
            com.pelvitec.movie.common.data.ChannelInfoMgr.getInstance().cacheChannelInfo(channelBefore);
            com.pelvitec.movie.commonservice.cache.session.SessionManager.getDefault().putCommonCache("key_cache_channel_info", cacheBefore);
        }
    }

    @Test
    public void aSeriesListsItsPostsInOrderAndTheSortTurnsItRound() throws Exception {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), StoryMenuActivity.class)
                .putExtra("story_menu_data", new PostsMenuRep(1, 1, 2, 1));
        StoryMenuActivity series = org.robolectric.Robolectric.buildActivity(StoryMenuActivity.class, intent).setup().get();
        View list = series.findViewById(R.id.cpv_story_menu);
        await(() -> posts(list).size() == 2);
        assertEquals("Welcome to the film club: part one", posts(list).get(0).getPostsLess());
        // The sort button turns the order round, so part two comes first once the list reloads.
        series.findViewById(R.id.tv_sort).performClick();
        await(() -> posts(list).size() == 2 && posts(list).get(0).getPostsLess().endsWith("part two"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void oneOfTwoPostsIsDeletedInMyWorksByEditPickAndDeleteAndThePublishedCountFollows() throws Exception {
        // A new account just for this test, so its works list holds only the two posts saved
        // below.
        server.store.register(0, "86", "13900000522", "secret2", "");
        com.pelvitec.movie.user.UserAccountJobsTest.logIn("13900000522", "secret2");
        try {
            String pier = "Sunset over the pier", rain = "Rain on the old cinema";
            save(pier);
            save(rain);
            // Me -> My works -> Posts: Published 2; Edit, the newest picked by its tick, Delete
            com.pelvitec.movie.mvp.ui.activity.MainActivity main = com.pelvitec.movie.app.AppStartTest.mainScreen().get();
            ContentTestSupport.tapMeTabEntry(main, com.pelvitec.movie.commonres.widget.PersonalNewView.ITEM_WORKS);
            WorksListNewActivity works = follow(main, WorksListNewActivity.class);
            View window = works.getWindow().getDecorView();
            ContentTestSupport.tap(onScreen(works, works.getString(R.string.svideo_post)));
            // The first entry of common_status is the label of the published state; the tab shows
            // it followed by a space and the count.
            String published = works.getResources().getStringArray(R.array.common_status)[0];
            onScreen(works, published + " 2");
            // Climbs from the text up to the row that holds the pick area ll_view.
            View row = onScreen(works, rain);
            while (row.findViewById(R.id.ll_view) == null) row = (View) row.getParent();
            ContentTestSupport.tap(onScreen(works, works.getString(R.string.common_edit)));
            ContentTestSupport.tap(row.findViewById(R.id.ll_view));
            com.pelvitec.movie.app.AppStartTest.screenshot(works, "my-works-posts-edit");
            // the pop-up's Cancel keeps both, its OK deletes the picked one
            for (int word : new int[]{R.id.tv_cancel, R.id.tv_confirm}) {
                // The Delete label includes the picked count, 1.
                ContentTestSupport.tap(onScreen(works, works.getString(R.string.common_edit_delete, 1)));
                // Waits for the pop-up, found by its tips text.
                await(() -> shown(window, works.getString(R.string.community_delete_works_tips)));
                // The pop-up's buttons are found under the parent of its tips text.
                ContentTestSupport.tap(((View) find(window, works.getString(R.string.community_delete_works_tips)).getParent()).findViewById(word));
                com.pelvitec.movie.app.AppStartTest.settle();
                if (word == R.id.tv_cancel) assertTrue(shown(window, rain) && shown(window, pier));
            }
            await(() -> !shown(window, rain) && shown(window, pier));
            // After the delete, the published count shows 1.
            onScreen(works, published + " 1");
            // a post sent since then is counted once the list is pulled down
            save("Morning at the harbour");
            // pullDown climbs from the pier post up to its refresh layout and drags it.
            pullDown(onScreen(works, pier));
            // The refresh counts the third post, so the published count reads 2 again.
            onScreen(works, published + " 2");
        } finally {
            com.pelvitec.movie.commonservice.cache.session.SessionManager.setDefault(null); // the next test starts on a fresh install, as a guest
        }
    }

    @Test
    public void aPostNeedsItsTextAndAPictureOrVideoBeforeItIsSent() throws Exception {
        PostCommunityActivity post = org.robolectric.Robolectric.buildActivity(PostCommunityActivity.class).setup().get();
        post.findViewById(R.id.tv_send).performClick();
        // Send with no text shows the input-text toast.
        assertEquals(post.getString(R.string.community_input_text), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((TextView) post.findViewById(R.id.et_content)).setText("Tonight's pick");
        post.findViewById(R.id.tv_send).performClick();
        // Send with text but no picture or video shows the select toast instead.
        assertEquals(post.getString(R.string.community_select_text), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * A post of these words with the file that the phone's picker hands out (ImgSearchJobsTest.Pictures), sent by
     * taps on the post form: a tap on its "+" picks a picture, a long press a video; its id once it is up.
     */
    private static int sendByTaps(String words, java.io.File file, boolean video) throws Exception {
        ContentTestSupport.runUploadService();
        com.pelvitec.movie.imgsearch.ImgSearchJobsTest.Pictures.offer(file);
        // visible() attaches the window, so taps and assertOnScreen see the form as it is drawn.
        PostCommunityActivity form = org.robolectric.Robolectric.buildActivity(PostCommunityActivity.class).setup().visible().get();
        ViewGroup tags = form.findViewById(R.id.ll_tags);
        // Waits for the topics, because the form's picks depend on what it has loaded.
        await(() -> tags.getChildCount() > 0); // the form has its topics and the pick limits
        ((TextView) form.findViewById(R.id.et_content)).setText(words);
        // The tiles sit in the first child of the select view, with the add tile last; the count
        // goes from 1 to 2 once a file is added.
        ViewGroup tiles = (ViewGroup) ((ViewGroup) form.findViewById(R.id.sv_select)).getChildAt(0);
        View add = tiles.getChildAt(tiles.getChildCount() - 1);
        ContentTestSupport.assertOnScreen(add);
        if (video) add.performLongClick(); else ContentTestSupport.tap(add);
        // The form's tap starts the picker, which is built from that intent. The picker's own
        // request for a file is then answered with RESULT_OK and a content URI.
        android.app.Activity picker = org.robolectric.Robolectric.buildActivity(com.luck.picture.lib.PictureSelectorActivity.class,
                org.robolectric.Shadows.shadowOf(form).getNextStartedActivity()).setup().get();
        org.robolectric.Shadows.shadowOf(picker).receiveResult(org.robolectric.Shadows.shadowOf(picker).getNextStartedActivity(),
                android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.parse("content://test.pictures/1")));
        await(() -> tiles.getChildCount() == 2);
        // The agree box is ticked before Send, as a user would.
        ContentTestSupport.tap(form.findViewById(R.id.cb_agree));
        ContentTestSupport.tap(form.findViewById(R.id.tv_send));
        // the upload service tells when the post is up
        await(() -> form.getString(R.string.success_upload_video).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Checked right after the toast, while the form is still the object the test holds.
        assertTrue(form.isFinishing()); // the form closes on Send: it is not left for a second Send
        View mine = openPage(2);
        await(() -> !posts(mine).isEmpty());
        assertEquals(words, posts(mine).get(0).getPostsLess());
        // The newest post on page 2 is the one just sent, so its id is returned.
        return posts(mine).get(0).getId();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPostWithAPictureShowsItInLatestAtItsHeight() throws Exception {
        com.pelvitec.movie.user.UserAccountJobsTest.logIn("13800000001", "123456");
        java.io.File picture = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "pier.png");
        // A 400 by 300 picture in one colour, written as PNG into the app's cache dir; only its
        // centre pixel is checked below.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) for (int x = 0; x < 400; x++) image.setRGB(x, y, 0x1E88E5);
        javax.imageio.ImageIO.write(image, "png", picture);
        sendByTaps("The pier at noon", picture, false);
        CommunityHomeActivity home = community();
        View tabs = home.findViewById(R.id.stl_community_tab);
        // Index 2 of common_title is the label of the Latest tab.
        String latest = home.getResources().getStringArray(R.array.common_title)[2];
        // The tabs arrive with the server's areas, so the test waits for the label before tapping
        // it.
        await(() -> find(tabs, latest) != null);
        ContentTestSupport.tap(find(tabs, latest));
        View post = onScreen(home, "The pier at noon");
        while (post.findViewById(R.id.iv_community_image) == null) post = (View) post.getParent();
        android.widget.ImageView shown = post.findViewById(R.id.iv_community_image);
        await(() -> { // the picture, cropped to fill
            android.graphics.Bitmap drawn = shown.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                    ? ((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap() : null;
            // The centre pixel must be the picture's colour with full alpha, which shows that the
            // loaded bitmap is drawn.
            return drawn != null && drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2) == 0xFF1E88E5;
        });
        ContentTestSupport.assertOnScreen(shown);
        // The image is 120 dp high whatever the picture's own size: 120 times the density,
        // rounded, which is 240 px at xhdpi.
        assertEquals(Math.round(120 * home.getResources().getDisplayMetrics().density), shown.getHeight());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aVideoPostSentByTapsPlaysOnAnotherUsersPostPage() throws Exception {
        com.pelvitec.movie.user.UserAccountJobsTest.logIn("13800000001", "123456");
        // a 720×1280 clip of 7 s on the phone (not whole 2 s segments), as its picker and the form's probe read it
        java.io.File clip = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "surf.mp4");
        // The file's bytes are never decoded; the shadowed retriever and extractor report its
        // duration, size, bitrate and track.
        java.nio.file.Files.write(clip.toPath(), new byte[4096]);
        // The file path and the picker's content URI get the same metadata, so whichever of them
        // is probed reads 7000 ms at 720 by 1280.
        for (org.robolectric.shadows.util.DataSource source : new org.robolectric.shadows.util.DataSource[]{
                org.robolectric.shadows.util.DataSource.toDataSource(clip.getAbsolutePath()),
                org.robolectric.shadows.util.DataSource.toDataSource(org.robolectric.RuntimeEnvironment.getApplication(), android.net.Uri.parse("content://test.pictures/1"))}) {
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "7000");
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_BITRATE, "2000000");
        }
        // A single video/avc track of 720 by 1280 for the extractor.
        org.robolectric.shadows.ShadowMediaExtractor.addTrack(org.robolectric.shadows.util.DataSource.toDataSource(clip.getAbsolutePath()),
                android.media.MediaFormat.createVideoFormat("video/avc", 720, 1280), new byte[64]);
        int id = sendByTaps("Surf at dawn", clip, true);

        // Rita opens its page: it plays as long as its playlist, as the phone plays what the server sends
        com.pelvitec.movie.user.UserAccountJobsTest.logIn("13800000003", "654321");
        // The playlist address on the test server, built from its port and the post id.
        String media = "http://127.0.0.1:" + server.port() + "/media/post/" + id + "/index.m3u8";
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(media),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo((int) (stub.server.LVideoApiTest.seconds(media) * 1000), 0));
        CommunityDetailActivity page = postPage(id);
        await(() -> page.findViewById(R.id.cmv_movie_view) != null);
        com.pelvitec.movie.community.mvp.ui.widget.CommunityMovieItemView movie = page.findViewById(R.id.cmv_movie_view);
        // Playback must start by itself on the post page.
        await(() -> movie.getVideoView().getCurrentState() == com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PLAYING);
        ContentTestSupport.assertOnScreen(movie.getVideoView());
        assertEquals(7000, movie.getVideoView().getDuration());
    }

    @Test
    public void aLongPostIsListedShortAndItsDetailShowsTheFullTextFromItsFile() throws Exception {
        // Twenty copies of a 37-character sentence joined by spaces: 20 × 37 + 19 = 759
        // characters.
        String text = String.join(" ", Collections.nCopies(20, "A long night of films at the harbour."));
        int id = save(text);
        View page = openPage(2);
        await(() -> find(page, id) != null);
        // The list shows a proper prefix of the text, shorter than the whole.
        assertTrue(text.startsWith(find(page, id).getPostsLess()) && find(page, id).getPostsLess().length() < text.length());

        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), CommunityDetailActivity.class)
                .putExtra("community_detail_id", id);
        CommunityDetailActivity detail = org.robolectric.Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup().get();
        // The detail's text view must show all 759 characters.
        await(() -> detail.findViewById(R.id.tv_community_text) != null
                && ((TextView) detail.findViewById(R.id.tv_community_text)).getText().toString().equals(text));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void oneOfTwoRequestsIWantToWatchIsDeletedInMyRequestsOnceThePopUpsOkIsTappedNotItsCancel() throws Exception {
        // A new account, so its want-to-watch list holds only the two requests marked below.
        server.store.register(0, "86", "13900000521", "secret1", "");
        com.pelvitec.movie.user.UserAccountJobsTest.logIn("13900000521", "secret1");
        try {
            // two requests I want to watch, as a request's heart sends it
            String sea = "Looking for a film about the sea", lighthouse = "Any film with a lighthouse keeper?";
            CommunityApplyMovieFragment requests = ContentTestSupport.open(new CommunityApplyMovieFragment(), new Bundle());
            await(() -> !((BaseQuickAdapter<?, ?>) recycler(requests.getView()).getAdapter()).getData().isEmpty());
            CommunityModelServiceImpl service = new CommunityModelServiceImpl();
            for (Object ask : ((BaseQuickAdapter<?, ?>) recycler(requests.getView()).getAdapter()).getData()) {
                // Only the two requests named above are marked. OperationRep(id, 1, 0) is what
                // this test sends for each, and fails must return "ok" for every call.
                if (!java.util.Arrays.asList(sea, lighthouse).contains(((ApplyMoviePage) ask).getPostsContent())) continue;
                assertEquals("ok", fails(cb -> service.operation(false, t -> t, (com.pelvitec.movie.commonservice.common.NetModelCallback) cb,
                        new com.pelvitec.movie.commonservice.community.bean.OperationRep(((ApplyMoviePage) ask).getId(), 1, 0))));
            }
            // Me -> My requests -> Want to watch lists both; Edit, the sea one picked, Delete
            com.pelvitec.movie.mvp.ui.activity.MainActivity main = com.pelvitec.movie.app.AppStartTest.mainScreen().get();
            ContentTestSupport.tapMeTabEntry(main, com.pelvitec.movie.commonres.widget.PersonalNewView.ITEM_APPLY_MOVIE);
            MyApplyMovieMainActivity mine = follow(main, MyApplyMovieMainActivity.class);
            View window = mine.getWindow().getDecorView();
            ContentTestSupport.tap(onScreen(mine, mine.getString(R.string.community_mine_want_watch)));
            // The lighthouse request showing means the list has loaded.
            onScreen(mine, lighthouse);
            ContentTestSupport.tap(mine.findViewById(R.id.tv_edit));
            // In edit mode, a tap on the sea request's text picks it.
            ContentTestSupport.tap(onScreen(mine, sea));
            // the pop-up asks with its two worded buttons: Cancel keeps both, OK deletes the picked one
            for (int word : new int[]{R.string.dialog_cancel, R.string.dialog_sure}) {
                ContentTestSupport.tap(onScreen(mine, mine.getString(R.string.common_edit_delete, 1)));
                await(() -> shown(window, mine.getString(R.string.community_delete_tips)));
                View popUp = (View) find(window, mine.getString(R.string.community_delete_tips)).getParent();
                // The button id is chosen to match the word being checked: cancel for the first
                // pass, confirm for the second.
                TextView button = popUp.findViewById(word == R.string.dialog_cancel ? R.id.tv_cancel : R.id.tv_confirm);
                assertEquals(mine.getString(word), button.getText().toString());
                com.pelvitec.movie.app.AppStartTest.screenshot(mine, "my-requests-pop-up-" + mine.getString(word));
                ContentTestSupport.tap(button);
                com.pelvitec.movie.app.AppStartTest.settle();
                // Either button closes the pop-up, and the lighthouse request stays listed.
                assertTrue(!shown(window, mine.getString(R.string.community_delete_tips)) && shown(window, lighthouse));
                // Only after Cancel must the sea request still be listed; after OK, the wait below
                // expects it gone.
                if (word == R.string.dialog_cancel) assertTrue(shown(window, sea));
            }
            await(() -> !shown(window, sea) && shown(window, lighthouse));
        } finally {
            com.pelvitec.movie.commonservice.cache.session.SessionManager.setDefault(null); // the next test starts on a fresh install, as a guest
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    public void aRequestRunOutOffersAllItsFilmsInMyRequestsWhereOneIsPickedAsBestAndTheRequestCloses() throws Exception {
        com.pelvitec.movie.user.UserAccountJobsTest.logIn("13800000001", "123456");
        try {
            com.pelvitec.movie.mvp.ui.activity.MainActivity main = com.pelvitec.movie.app.AppStartTest.mainScreen().get();
            ContentTestSupport.tapMeTabEntry(main, com.pelvitec.movie.commonres.widget.PersonalNewView.ITEM_APPLY_MOVIE);
            MyApplyMovieMainActivity mine = follow(main, MyApplyMovieMainActivity.class);
            // back, Edit, the three kinds and Open / Closed above the lists; Alice's open requests list the one run out
            View kinds = mine.findViewById(R.id.sm_layout), states = mine.findViewById(R.id.st_works), window = mine.getWindow().getDecorView();
            // community_end_status holds the state labels; index 1, used further down, is the
            // Closed tab.
            String[] ends = mine.getResources().getStringArray(R.array.community_end_status);
            for (int word : new int[]{R.string.community_mine_ask_film, R.string.community_mine_push_film, R.string.community_mine_want_watch}) {
                ContentTestSupport.assertOnScreen(find(kinds, mine.getString(word)));
            }
            for (String end : ends) ContentTestSupport.assertOnScreen(find(states, end));
            ContentTestSupport.assertOnScreen(find(window, mine.getString(R.string.common_edit)));
            ContentTestSupport.assertOnScreen(mine.findViewById(R.id.iv_back));
            String ranOut = "Any film shot on a night train?";
            // The request whose time has run out is listed among the open ones.
            await(() -> shown(window, ranOut));
            View row = find(window, ranOut);
            while (row.findViewById(R.id.tv_all_movie) == null) row = (View) row.getParent();
            ContentTestSupport.tap(row.findViewById(R.id.tv_all_movie));
            // its two films, of which Alice picks the second as the best answer
            android.app.Activity films = follow(mine, com.pelvitec.movie.community.mvp.ui.activity.FushMovieActivity.class);
            RecyclerView answers = recycler(films.getWindow().getDecorView());
            // Waits for two film rows, with the second row's best button showing.
            await(() -> answers.getChildCount() == 2 && answers.getChildAt(1).findViewById(R.id.tv_best).isShown());
            ContentTestSupport.tap(answers.getChildAt(1).findViewById(R.id.tv_best));
            // The latest dialog is the confirm pop-up that the best button opened.
            ContentTestSupport.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
            // After the pick, the second row shows the best tag and the first row no longer offers
            // its best button.
            await(() -> answers.getChildAt(1).findViewById(R.id.tv_best_tag).isShown() && !answers.getChildAt(0).findViewById(R.id.tv_best).isShown());
            // Closing the films page returns to My requests, where the request must leave the open
            // list.
            films.finish();
            // it leaves the open requests, and My requests opened again lists it under Closed
            await(() -> !shown(window, ranOut));
            // Back closes My requests, so the entry below opens a fresh copy.
            ContentTestSupport.tap(mine.findViewById(R.id.iv_back));
            ContentTestSupport.tapMeTabEntry(main, com.pelvitec.movie.commonres.widget.PersonalNewView.ITEM_APPLY_MOVIE);
            MyApplyMovieMainActivity again = follow(main, MyApplyMovieMainActivity.class);
            View closed = find(again.findViewById(R.id.st_works), ends[1]);
            ContentTestSupport.assertOnScreen(closed);
            // A tap on Closed must list the request there.
            closed.performClick();
            await(() -> shown(again.getWindow().getDecorView(), ranOut));
        } finally {
            com.pelvitec.movie.commonservice.cache.session.SessionManager.setDefault(null); // the next test starts on a fresh install, as a guest
        }
    }

    /** The view that shows this text whole on the screen, once it does (UserAccountJobsTest.shown). */
    private static View onScreen(android.app.Activity page, String text) throws InterruptedException {
        return com.pelvitec.movie.user.UserAccountJobsTest.shown(page, text);
    }

    /** A finger's pull down the list that holds this view, far enough to refresh it. */
    private static void pullDown(View view) {
        while (!(view instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) view = (View) view.getParent();
        // Twelve events, all stamped with the same down time: DOWN at i 0, MOVE at 1 to 10 and UP
        // at 11. y runs from 10 px to 10 plus ten twelfths of the height, so for a 1200 px layout
        // the drag ends at 1010 px.
        float x = view.getWidth() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, action, x, 10 + view.getHeight() * Math.min(i, 10) / 12f, 0));
        }
    }

    /** Whether the text shows on the screen. */
    private static boolean shown(View root, String text) {
        // Searches the tree twice. The result is false when the text is absent, or when its view
        // or any ancestor is not visible.
        return find(root, text) != null && find(root, text).isShown();
    }

    /** The community as the app's entries open it (StartActivityUtils.startCommunity) over the main screen that the launcher opens. */
    private static CommunityHomeActivity community() throws Exception {
        com.pelvitec.movie.mvp.ui.activity.MainActivity main = com.pelvitec.movie.app.AppStartTest.mainScreen().get();
        // follow takes the intent from the main screen or, when that started none, from the
        // application.
        com.pelvitec.movie.common.utils.StartActivityUtils.startCommunity();
        return follow(main, CommunityHomeActivity.class);
    }

    /** The post's page as the app's route opens it (startCommunityDetail), once its comments have come. */
    private static CommunityDetailActivity postPage(int id) throws Exception {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), CommunityDetailActivity.class)
                .putExtra("community_detail_id", id);
        CommunityDetailActivity detail = org.robolectric.Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup().visible().get();
        View comments = detail.findViewById(R.id.vcv_community_comment);
        // presenter and its showCommentInfo flag are read by reflection; fieldOrNull gives null
        // while either is absent, so the wait goes on until the flag is true.
        await(() -> Boolean.TRUE.equals(fieldOrNull(fieldOrNull(comments, "presenter"), "showCommentInfo")));
        return detail;
    }

    /** The detail of the Recommended tab's first post, opened by a tap on its text. */
    private static CommunityDetailActivity firstPost() throws Exception {
        CommunityHomeActivity home = community();
        // Waits until the list exists and has laid out its first row.
        await(() -> home.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) home.findViewById(R.id.recycler_view)).getLayoutManager().findViewByPosition(0) != null);
        ((RecyclerView) home.findViewById(R.id.recycler_view)).getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_community_text).performClick();
        CommunityDetailActivity detail = follow(home, CommunityDetailActivity.class);
        // the comment bar is wired once the post's detail has come, and the comment list's first page, which gives the
        // "All comments（n）" header its count, has come too (else it would drop a comment sent before it)
        View comments = detail.findViewById(R.id.vcv_community_comment);
        await(() -> Boolean.TRUE.equals(fieldOrNull(fieldOrNull(comments, "presenter"), "showCommentInfo")));
        return detail;
    }

    /** Taps the view, a moment after the last tap, and sends these words from the comment box that it opens. */
    private static void comment(CommunityDetailActivity detail, View tapped, String words) throws Exception {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        tapped.performClick();
        View window = detail.getWindow().getDecorView();
        // The comment box appears in the window only after the tap, so the test waits for its edit
        // field.
        await(() -> window.findViewById(R.id.edit_comment) != null);
        ((TextView) window.findViewById(R.id.edit_comment)).setText(words);
        window.findViewById(R.id.tv_send).performClick();
    }

    /** The comment list's row showing this text, once it is on the screen. */
    private static View row(CommunityDetailActivity detail, String text) throws Exception {
        await(() -> rowOf(detail, text) != null);
        // The row must also be on the screen, not just bound.
        ContentTestSupport.assertOnScreen(find(rowOf(detail, text), text));
        return rowOf(detail, text);
    }

    /**
     * Searches only the list's current child views, so a row that is off the screen or not yet
     * bound gives null.
     */
    private static View rowOf(CommunityDetailActivity detail, String text) {
        RecyclerView list = recycler(detail.findViewById(R.id.vcv_community_comment));
        for (int i = 0; i < list.getChildCount(); i++) if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        return null;
    }

    /**
     * Depth-first search for a TextView whose characters equal the string, styled or not. It
     * returns the first match in child order, or null.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    public void twoCommentsAndAReplyOnAPostShowAtOnceAndItsCountFollows() throws Exception {
        com.pelvitec.movie.user.UserAccountJobsTest.logIn("13800000001", "123456");
        CommunityDetailActivity detail = firstPost();
        TextView all = detail.findViewById(R.id.tv_detail_comment);
        TextView count = detail.findViewById(R.id.tv_community_comment);
        // The starting count is read from the post's counter. After three comments, both the
        // header and the counter must show before + 3, so 5 becomes 8.
        int before = Integer.parseInt(count.getText().toString());
        comment(detail, detail.findViewById(R.id.tv_comment_reply_input), "Loved it");
        row(detail, "Loved it");
        comment(detail, detail.findViewById(R.id.tv_comment_reply_input), "Me too");
        View second = row(detail, "Me too");
        // A tap on the second comment's content opens a reply to it, which becomes the third
        // comment.
        comment(detail, second.findViewById(R.id.ll_item_comment_content), "Which part?");
        row(detail, "Which part?");
        // The header is the label followed by the count in full-width parentheses.
        assertEquals(detail.getString(R.string.community_all_comments) + "\uff08" + (before + 3) + "\uff09", all.getText().toString());
        assertEquals(String.valueOf(before + 3), count.getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    public void aLikedCommentShowsItsCountAtOnce() throws Exception {
        com.pelvitec.movie.user.UserAccountJobsTest.logIn("13800000001", "123456");
        CommunityDetailActivity detail = firstPost();
        comment(detail, detail.findViewById(R.id.tv_comment_reply_input), "Worth a like");
        View row = row(detail, "Worth a like");
        TextView likes = row.findViewById(R.id.tv_item_comment_is_like);
        // With no likes yet, the counter shows the like word instead of a number.
        assertEquals(detail.getString(R.string.common_like), likes.getText().toString());
        row.findViewById(R.id.ll_item_comment_is_like).performClick();
        // The row is looked up afresh on each poll, since the list may rebind its views after the
        // like.
        await(() -> "1".equals(((TextView) rowOf(detail, "Worth a like").findViewById(R.id.tv_item_comment_is_like)).getText().toString()));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    public void aPostsOwnerDeletesAGuestsCommentUnderHerPostWhichNoOtherUserMay() throws Exception {
        com.pelvitec.movie.user.UserAccountJobsTest.logIn("13800000001", "123456");
        int id = save("Harbour lights at dusk");
        // a guest of hers comments under it
        server.store.register(0, "86", "13900000523", "secret3", "");
        com.pelvitec.movie.user.UserAccountJobsTest.logIn("13900000523", "secret3");
        CommunityDetailActivity guests = postPage(id);
        comment(guests, guests.findViewById(R.id.tv_comment_reply_input), "Lovely light");
        row(guests, "Lovely light");
        com.pelvitec.movie.commonservice.comment.bean.QQueryComment theirs = new com.pelvitec.movie.commonservice.comment.bean.QQueryComment();
        // The guest's comment is the first item in the list's data; its id is all that the delete
        // request needs.
        theirs.setId(((com.pelvitec.movie.comment.view.entity.CommentItem) ((BaseQuickAdapter<?, ?>) recycler(guests.findViewById(R.id.vcv_community_comment))
                .getAdapter()).getData().get(0)).getComment().getId());
        // another user may not delete it
        server.store.register(0, "86", "13900000524", "secret4", "");
        com.pelvitec.movie.user.UserAccountJobsTest.logIn("13900000524", "secret4");
        // The delete by a third account is expected to fail with code "0101".
        assertEquals("0101", CommunityJobsTest.<Boolean>fails(cb -> new com.pelvitec.movie.comment.app.service.CommentModelServiceImpl().deleteComment(theirs, cb)));
        // Alice's post page offers Delete on it, and her tap removes it
        com.pelvitec.movie.user.UserAccountJobsTest.logIn("13800000001", "123456");
        CommunityDetailActivity hers = postPage(id);
        View row = row(hers, "Lovely light");
        // On the owner's page, this comment's control reads Delete.
        assertEquals(hers.getString(R.string.dialog_delete), ((TextView) row.findViewById(R.id.tv_item_comment_ctl)).getText().toString());
        // The tap goes to the report area of the row, whose control is the Delete shown above.
        ContentTestSupport.tap(row.findViewById(R.id.ll_item_comment_report));
        await(() -> rowOf(hers, "Lovely light") == null);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    public void theFilmRequestsFilterShowsTakenOrAvailableRequests() throws Exception {
        CommunityHomeActivity home = community();
        View tabs = home.findViewById(R.id.stl_community_tab);
        // Index 4 of common_title is the label of the film-request tab.
        String title = home.getResources().getStringArray(R.array.common_title)[4];
        await(() -> find(tabs, title) != null); // the tabs come with the server's areas
        ContentTestSupport.tap(find(tabs, title));
        CommunityFragment page = (CommunityFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_community);
        AtomicReference<CommunityApplyMovieFragment> requests = new AtomicReference<>();
        // The tab's fragment is looked for among the resumed children of the home fragment,
        // together with its three requests.
        await(() -> {
            page.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof CommunityApplyMovieFragment && f.isResumed())
                    .findFirst().ifPresent(f -> requests.set((CommunityApplyMovieFragment) f));
            return requests.get() != null && ((BaseQuickAdapter<?, ?>) recycler(requests.get().getView()).getAdapter()).getData().size() == 3;
        });
        String[] states = home.getResources().getStringArray(R.array.common_filter_status); // All, Available, Taken
        // of the seeded requests, the one whose time has run out is taken, the two open ones are available
        for (int state : new int[]{2, 1}) {
            ContentTestSupport.tap(requests.get().getView().findViewById(R.id.ll_filter));
            View window = home.getWindow().getDecorView();
            // The filter pop-up lists its states in sv_one; the test waits for the one it wants.
            await(() -> window.findViewById(R.id.sv_one) != null && find(window.findViewById(R.id.sv_one), states[state]) != null);
            ContentTestSupport.tap(find(window.findViewById(R.id.sv_one), states[state]));
            TextView confirm = window.findViewById(R.id.tv_confirm);
            assertEquals(home.getString(R.string.common_confirm), confirm.getText().toString());
            ContentTestSupport.tap(confirm);
            TextView chosen = requests.get().getView().findViewById(R.id.tv_filter);
            // The filter button's text starts with the chosen state, and the list holds the
            // expected count.
            await(() -> chosen.getText().toString().startsWith(states[state])
                    && ((BaseQuickAdapter<?, ?>) recycler(requests.get().getView()).getAdapter()).getData().size() == (state == 2 ? 1 : 2));
        }
    }

    /**
     * The next intent started from the activity, or else the application's, for starts that don't
     * go through the activity.
     */
    private static android.content.Intent started(android.app.Activity from) {
        android.content.Intent next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        return next != null ? next : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The dates page as the home page's promotion entry opens it (startOneDollerDating(1)). */
    private static OneDollarDatingActivity datesPage() {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), OneDollarDatingActivity.class)
                .putExtra("type", 1).putExtra("DATA", 1).putExtra("from", 1);
        return org.robolectric.Robolectric.buildActivity(OneDollarDatingActivity.class, intent).setup().get();
    }

    @Test
    public void aBetOnADatesRoundWaitsForMoney() throws Exception {
        OneDollarDatingActivity page = datesPage();
        OneDollarDatingFragment dates = (OneDollarDatingFragment) page.getSupportFragmentManager().findFragmentById(R.id.ll_fragment);
        RecyclerView list = recycler(dates.getView());
        // Waits for the two rounds before one is read.
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        // a bet (what the round's amount buttons send once the pay password is given) waits for money
        OneDollarResponse round = (OneDollarResponse) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        // The pay service is looked up by its route path.
        com.pelvitec.movie.commonservice.pay.service.PayModelService pay = (com.pelvitec.movie.commonservice.pay.service.PayModelService)
                com.pelvitec.movie.commonservice.utils.ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl");
        // A bet of 1 on the first round is expected to fail with a code containing "6023".
        assertTrue(fails(cb -> pay.payActivityMoney(t -> t, (com.pelvitec.movie.commonservice.common.NetModelCallback) cb,
                new com.pelvitec.movie.commonservice.pay.bean.req.PayActivityMoneyq(round.getId(), 1))).contains("6023"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    public void aBetIsRaisedAndLoweredOnItsRoundTheRoundsRecordsOpenAndMyBetsShowsItsFourTabs() throws Exception {
        OneDollarDatingActivity page = datesPage();
        OneDollarDatingFragment dates = (OneDollarDatingFragment) page.getSupportFragmentManager().findFragmentById(R.id.ll_fragment);
        RecyclerView list = recycler(dates.getView());
        // The adapter's header rows come first, so the first round is at the position equal to the
        // header count.
        int first = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        await(() -> list.getLayoutManager().findViewByPosition(first) != null);
        // the first round is running: its amount goes up and down by one
        View round = list.getLayoutManager().findViewByPosition(first);
        android.widget.EditText amount = round.findViewById(R.id.tv_value);
        // Each pair is a button and the amount expected after its tap: add gives 1, add gives 2,
        // subtract gives 1.
        for (int[] tap : new int[][]{{R.id.rl_add, 1}, {R.id.rl_add, 2}, {R.id.rl_sub, 1}}) {
            // Each tap lands one second after the last.
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1)); // past the button's double-tap guard
            ContentTestSupport.assertOnScreen(round.findViewById(tap[0]));
            round.findViewById(tap[0]).performClick();
            assertEquals(String.valueOf(tap[1]), amount.getText().toString());
        }
        ContentTestSupport.assertOnScreen(round.findViewById(R.id.tv_record));
        round.findViewById(R.id.tv_record).performClick();
        // The records page is built from the intent that the tap started.
        android.content.Intent records = started(page);
        assertEquals(InvestRecordActivity.class.getName(), records.getComponent().getClassName());
        InvestRecordActivity record = org.robolectric.Robolectric.buildActivity(InvestRecordActivity.class, records).setup().get();
        BaseQuickAdapter<?, ?> bets = (BaseQuickAdapter<?, ?>) recycler(record.getWindow().getDecorView()).getAdapter();
        // The records header shows the round's name between # signs.
        assertEquals("#Dinner by the harbour#", ((TextView) bets.getHeaderLayout().findViewById(R.id.tv_nick_name)).getText().toString());

        // the title's menu: my bets, one tab a state
        View menu = ((com.pelvitec.movie.commonres.widget.StatusBar) dates.getView().findViewById(R.id.sb_title)).tvRight;
        ContentTestSupport.assertOnScreen(menu);
        menu.performClick();
        await(() -> page.getWindow().getDecorView().findViewById(R.id.tv_my_invest) != null);
        ContentTestSupport.assertOnScreen(page.getWindow().getDecorView().findViewById(R.id.tv_my_invest));
        page.getWindow().getDecorView().findViewById(R.id.tv_my_invest).performClick();
        MyInvestActivity myBets = org.robolectric.Robolectric.buildActivity(MyInvestActivity.class, started(page)).setup().get();
        com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout tabs = myBets.findViewById(R.id.stl_invest_tab);
        androidx.viewpager.widget.ViewPager pages = myBets.findViewById(R.id.vp_invest);
        // The tabs are visited from last to first; each tap must move the pager to that tab and
        // mark the tab selected.
        for (int tab : new int[]{3, 2, 1, 0}) {
            ContentTestSupport.assertOnScreen(tabs.getTabAt(tab));
            tabs.getTabAt(tab).performClick();
            assertEquals(tab, pages.getCurrentItem());
            assertTrue(tabs.getTabAt(tab).isSelected());
        }
    }
}
