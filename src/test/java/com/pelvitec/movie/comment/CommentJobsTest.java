/*
 * Drives a post's comment view the way a screen does, with a local server that runs for the whole
 * class, and checks the results in two places: the rows in the list's adapter and the strings the
 * view's listener records. Each check opens the view through open, acts on it by calling
 * addComment or clicking row controls, and often opens the same post again to see what the server
 * kept. RxJava's io and main-thread schedulers are replaced with trampoline, so every request
 * finishes before the next line runs. Each test uses its own post id, so comments left on the
 * shared server by one test never show up in another test's list.
 */
package com.pelvitec.movie.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.comment.view.VideoCommentView;
import com.pelvitec.movie.comment.view.entity.CommentItem;
import com.pelvitec.movie.commonservice.comment.bean.PQueryComment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stub.server.Server;

/**
 * The comment list of a post as its screens host it: posting, replying, liking and deleting change
 * what the server stand-in lists next.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {
    /**
     * Started once in start and stopped once in stop, so it keeps every comment posted during the
     * class; that is why each test picks a different post id.
     */
    private static Server server;
    /**
     * Listener callbacks as readable strings, such as "count 1" or "input 2 <hint>"; JUnit makes a
     * new instance for each test, so the list starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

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
        // With trampoline, io and main-thread work runs at once on the calling thread, so a load
        // or post is finished by the time the call returns; tearDown resets both handlers so later
        // test classes get the real schedulers.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ContentTestSupport.initApp();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Builds a new view on every call, so calling it twice with the same id acts like reopening
     * the post; the listener is set before initData because the first load runs inside initData,
     * and its count event would be lost otherwise.
     */
    private VideoCommentView open(int postId) {
        VideoCommentView view = new VideoCommentView(activity, null);
        activity.setContentView(view);
        view.setCommentViewListener(new VideoCommentView.OnCommentViewListener() {
            @Override
            public void showInput(String hintText, int addCommentType) {
                events.add("input " + addCommentType + " " + hintText);
            }

            @Override
            public void addCommentResult(int addStatus) {
                events.add("added " + addStatus);
            }

            @Override
            public void showCommentInfo(int replyCount) {
                events.add("count " + replyCount);
            }
        });
        Bundle bundle = new Bundle();
        // The id picks which post's comments the view loads; the type value is passed through as
        // given.
        bundle.putInt("args_video_id", postId);
        bundle.putInt("args_video_type", 3);
        view.initData(bundle);
        return view;
    }

    /**
     * Reads the adapter's backing data, not the views on screen, so it needs no layout pass; it
     * only works after a RecyclerView exists somewhere in the view tree.
     */
    private static List<?> rows(VideoCommentView view) {
        RecyclerView list = (RecyclerView) findRecycler(view);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /**
     * Searches depth first in child order and returns the first RecyclerView it meets, or null
     * when there is none.
     */
    private static android.view.View findRecycler(android.view.View v) {
        if (v instanceof RecyclerView) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View r = findRecycler(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private static PQueryComment comment(Object row) {
        return ((CommentItem) row).getComment();
    }

    @Test
    public void aPostedCommentIsListedNextTimeWithItsCount() {
        VideoCommentView view = open(501);
        // The post has no comments yet, so the last event from the first load is a count of 0.
        assertEquals("count 0", events.get(events.size() - 1));
        view.addComment("First!", 1);
        assertTrue(events.contains("added 1"));
        assertEquals("First!", comment(rows(view).get(0)).getContent());

        // Clearing the log means the first event after reopening comes from the new view's load.
        events.clear();
        VideoCommentView again = open(501);
        assertEquals(1, rows(again).size());
        assertEquals("First!", comment(rows(again).get(0)).getContent());
        // isSelf is set for a comment written by the current user, which is what later decides
        // whether the row offers delete.
        assertTrue(comment(rows(again).get(0)).isSelf());
        assertEquals("count 1", events.get(0));
    }

    @Test
    public void aReplyIsFoldedUnderItsCommentAndLikesAndDeletesReachTheServer() {
        VideoCommentView view = open(502);
        view.addComment("Nice post", 1);
        RecyclerView list = (RecyclerView) findRecycler(view);
        // Until the list is measured and laid out, its layout manager has no child views, and
        // findViewByPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        android.view.View row = list.getLayoutManager().findViewByPosition(0);
        // tapping the comment asks for a reply to its author
        row.findViewById(R.id.ll_item_comment_content).performClick();
        // The input request carries type 2, which is the type passed to addComment on the next
        // line so that the text is posted as a reply.
        assertTrue(events.get(events.size() - 1).startsWith("input 2 "));
        view.addComment("Thanks", 2);
        assertEquals(3, rows(view).size());

        // the like is kept by the server: the list shows it liked when opened again
        row.findViewById(R.id.ll_item_comment_is_like).performClick();
        VideoCommentView again = open(502);
        PQueryComment top = comment(rows(again).get(0));
        assertTrue(top.getLikeFlag());
        assertEquals(1, top.getLikeNum());
        // The reply posted above is counted on its comment, 1 in all.
        assertEquals(1, top.getChildCommentCount());

        // one's own comment offers delete; deleting it takes its replies along
        list = (RecyclerView) findRecycler(again);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        android.view.View ctl = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_item_comment_report);
        // The control's tag tells apart delete, shown on one's own comment, from the other action
        // it can have.
        assertEquals("delete", ctl.getTag());
        ctl.performClick();
        assertEquals(0, rows(again).size());
    }

    @Test
    public void deletingOwnReplyReloadsTheListWithTheCommentJustPosted() {
        VideoCommentView first = open(503);
        first.addComment("Hello", 1);
        RecyclerView list = (RecyclerView) findRecycler(first);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Tapping "Hello" puts the view in reply mode, so the next addComment with type 2 replies
        // to it.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_item_comment_content).performClick();
        first.addComment("Thanks", 2);

        VideoCommentView view = open(503);
        // The new comment is listed first, so the rows are "Second" at 0 and "Hello" at 1, with
        // the reply footer of "Hello" at 2.
        view.addComment("Second", 1);
        list = (RecyclerView) findRecycler(view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // the footer under "Hello" loads its reply, one's own, which offers delete
        list.getLayoutManager().findViewByPosition(2).findViewById(R.id.ll_item_comment_reply_extends).performClick();
        // The footer click can post work to the main looper, and idling runs that work before the
        // list is laid out again.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Once expanded, position 2 holds the reply itself, and its child control offers delete
        // because the reply is one's own.
        android.view.View ctl = list.getLayoutManager().findViewByPosition(2).findViewById(R.id.ll_item_comment_child_report);
        assertEquals("delete", ctl.getTag());
        ctl.performClick();
        // After the delete the list is loaded again: "Second" and "Hello" remain, with no reply
        // row left under "Hello".
        assertEquals(2, rows(view).size());
        assertEquals("Second", comment(rows(view).get(0)).getContent());
    }
}
