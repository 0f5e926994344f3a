/*
 * Opens real screens of the app against a test server started once for the class, works each input
 * pop-up through its own views, and checks the outcome on the screen that opened it: a label, a
 * counter, a started activity or a value read back through reflection. Pop-ups are found by
 * searching the window's decor view for their class, and a null result is how a test proves one
 * has closed. Where a control is tapped twice, the clock is moved forward first, and asynchronous
 * server replies are waited for with await rather than asserted at once. The row helper lays out a
 * RecyclerView so a given adapter position can be tapped.
 */
package com.pelvitec.movie.dialog.view;

import static com.pelvitec.movie.content.ContentTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvitec.movie.community.CommunityJobsTest;
import com.pelvitec.movie.commonres.widget.SelectView;
import com.pelvitec.movie.commonres.widget.WheelView;
import com.pelvitec.movie.community.mvp.ui.activity.CommunityDetailActivity;
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityPageFragment;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.dialog.R;
import com.pelvitec.movie.lvideo.mvp.ui.widget.UploadTimeView;
import com.pelvitec.movie.lvideo.mvp.ui.widget.VideoTagDialogView;
import com.pelvitec.movie.user.mvp.ui.activity.ClearCacheActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import stub.server.Server;

/**
 * The pop-ups that take the user's input, opened by the screens that show them: the comment box of
 * a post, the check code that a startup asks for, the time picker of an upload's free preview and
 * the filter of a community list.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogInputJobsTest {

    /**
     * Shared by every test in the class; the captcha test changes its store directly, and the
     * server answers from that same store.
     */
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        // Starts the server once per class, before any test builds a screen that talks to it.
        server = ContentTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        // Run before each test so every screen is built on a freshly set-up app.
        ContentTestSupport.initApp();
    }

    /**
     * Depth-first, root before children, first match wins, null if none; package-visible so
     * DialogMoneyJobsTest imports it.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Reads a private field by walking from the object's runtime class up through its
     * superclasses; the first class that declares the name wins, so a subclass field hides a
     * superclass field with the same name. The cast is unchecked, so asking for the wrong type
     * fails with a ClassCastException at the caller, not here. A name found in no class fails the
     * test with an AssertionError.
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    private static void nextTap() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    @Test
    public void theCommentBoxOfAPostSendsItsTextRefusesTooLongTextAndKeepsAGivenUpDraftInTheBar() throws Exception {
        // Saves a post on the server and gets back the id that the detail screen's extra needs.
        int postId = CommunityJobsTest.save("Who saw the premiere?");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class)
                .putExtra("community_detail_id", postId);
        CommunityDetailActivity detail = Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup().get();
        // The detail screen's own page response field turning non-null is the sign that its load
        // has finished.
        await(() -> field(detail, "pageResponse") != null);
        View decor = detail.getWindow().getDecorView();
        TextView bar = detail.findViewById(com.pelvitec.movie.community.R.id.tv_comment_reply_input);
        TextView count = detail.findViewById(com.pelvitec.movie.community.R.id.tv_detail_comment);
        // the post's comment list (none yet) has loaded and shown its count
        await(() -> Boolean.TRUE.equals(field(field(field(detail, "vcv_community_comment"), "presenter"), "showCommentInfo")));
        // The count is written with full-width brackets, so the suffix match uses them too.
        assertTrue(count.getText().toString().endsWith("（0）"));

        bar.performClick();
        CommentInputView box = find(decor, CommentInputView.class);
        EditText edit = box.findViewById(R.id.edit_comment);
        StringBuilder tooLong = new StringBuilder();
        // 61 characters is one over the limit of 60 that the toast below is formatted with.
        for (int i = 0; i < 61; i++) tooLong.append('a');
        edit.setText(tooLong);
        // Over-long input is wiped entirely, not cut back to 60 characters.
        assertEquals("", edit.getText().toString());
        assertEquals(String.format(detail.getString(R.string.dialog_toast_max_num), 60), ShadowToast.getTextOfLatestToast());

        edit.setText("Twice, and the ending still works");
        box.findViewById(R.id.tv_send).performClick();
        // The counter going to one means the comment reached the server and the list was loaded
        // again.
        await(() -> count.getText().toString().endsWith("（1）"));
        // Sending also closes the box.
        assertNull(find(decor, CommentInputView.class));

        // The bar is tapped a second time, so the clock is moved on first.
        nextTap();
        bar.performClick();
        CommentInputView again = find(decor, CommentInputView.class);
        ((EditText) again.findViewById(R.id.edit_comment)).setText("half a thought");
        // Dismissed without sending: the typed draft must show up in the bar instead.
        again.dismiss();
        assertEquals("half a thought", bar.getText().toString());
    }

    @Test
    public void aStartupThatMustBeCheckedAsksForTheCodeRefusesAWrongOneAndGoesOnWithTheRightOne() throws Exception {
        // Both maps come out of the server's own store, so changing settings here changes what the
        // server tells the app at startup.
        JsonObject settings = field(server.store, "settings");
        Map<String, String> captchas = field(server.store, "captchas");
        // Reset in the finally block so the rest of the class runs with the check switched off
        // even when an assert fails.
        settings.addProperty("startupCaptcha", true);
        try {
            // the app as its launcher starts it
            Activity splash = com.pelvitec.movie.app.AppStartTest.splash();
            View decor = splash.getWindow().getDecorView();
            await(() -> find(decor, VerificationView.class) != null);
            VerificationView check = find(decor, VerificationView.class);
            ImageView picture = check.findViewById(com.pelvitec.movie.commonres.R.id.img_verification);
            // The picture loading and a code existing on the server are waited for together, since
            // either can come first.
            await(() -> picture.getDrawable() != null && code(captchas) != null);
            // a tap on the picture brings a new code
            String first = code(captchas);
            ContentTestSupport.tap(check.findViewById(com.pelvitec.movie.commonres.R.id.rl_refresh));
            await(() -> code(captchas) != null && !first.equals(code(captchas)));
            String shown = code(captchas);

            EditText input = check.findViewById(com.pelvitec.movie.commonres.R.id.edt_verification);
            // Appending a digit guarantees the typed code differs from the real one.
            input.setText(shown + "9");
            check.findViewById(com.pelvitec.movie.commonres.R.id.tv_confirm).performClick();
            // refused: a new picture, the check stays and the app does not go on
            await(() -> code(captchas) != null && !shown.equals(code(captchas)));
            // Nothing started from the splash means the app did not go past the check.
            assertNull(shadowOf(splash).peekNextStartedActivity());
            assertNotNull(find(decor, VerificationView.class));

            // The latest code is read again because the refusal replaced the one shown before.
            input.setText(code(captchas));
            check.findViewById(com.pelvitec.movie.commonres.R.id.tv_confirm).performClick();
            // accepted: the check closes and the app goes on to its main screen
            await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            assertNull(find(decor, VerificationView.class));
        } finally {
            settings.addProperty("startupCaptcha", false);
        }
    }

    /**
     * Returns the value of the first captcha whose key starts with "img:", or null when there is
     * none. The store is locked while iterating because the server thread may change the map at
     * the same moment; with several such keys, the map's iteration order decides which one is
     * returned.
     */
    private static String code(Map<String, String> captchas) {
        synchronized (server.store) {
            for (Map.Entry<String, String> e : captchas.entrySet()) {
                if (e.getKey().startsWith("img:")) return e.getValue();
            }
        }
        return null;
    }

    @Test
    public void theFreePreviewsTimesArePickedOnTheWheelsAndTheEndStartsAfterTheStart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UploadTimeView times = new UploadTimeView(activity, null);
        activity.setContentView(times);
        // a five-minute film: at least 30 s of preview, at most 2 min
        times.setTime(300, 30, 120);
        View decor = activity.getWindow().getDecorView();
        TextView start = times.findViewById(com.pelvitec.movie.lvideo.R.id.tv_start_time);
        TextView end = times.findViewById(com.pelvitec.movie.lvideo.R.id.tv_end_time);

        // Minute wheel at 1 and second wheel at 15 give 1 × 60 + 15 = 75 seconds, shown as
        // "01:15".
        start.performClick();
        TimeSelectView picker = find(decor, TimeSelectView.class);
        ((WheelView) picker.findViewById(R.id.wv_minute)).setSeletion(1);
        ((WheelView) picker.findViewById(R.id.wv_second)).setSeletion(15);
        picker.findViewById(R.id.tv_right).performClick();
        assertEquals("01:15", start.getText().toString());
        assertEquals(75, times.getStartTime());
        assertNull(find(decor, TimeSelectView.class));

        // the end's first choice is the shortest preview after the start; cancel keeps the old text
        end.performClick();
        TimeSelectView endPicker = find(decor, TimeSelectView.class);
        // Confirmed untouched, the end picker gives 75 + 30 = 105 seconds, the start plus the
        // 30-second minimum preview, shown as "01:45".
        endPicker.findViewById(R.id.tv_right).performClick();
        assertEquals("01:45", end.getText().toString());
        end.performClick();
        TimeSelectView third = find(decor, TimeSelectView.class);
        ((WheelView) third.findViewById(R.id.wv_minute)).setSeletion(1);
        // The minute wheel was moved before the cancel, so the unchanged text and an end time
        // still at 105 show that nothing from the wheels was taken.
        third.findViewById(R.id.tv_left).performClick();
        assertEquals("01:45", end.getText().toString());
        assertEquals(105, times.getEndTime());
    }

    @Test
    public void theFilterOfACommunityListShowsTheChoiceOnTheListAndOffersItAgain() throws Exception {
        Bundle args = new Bundle();
        args.putInt("start_data", 2);
        CommunityPageFragment page = ContentTestSupport.open(new CommunityPageFragment(), args);
        View root = page.getView();
        View decor = page.requireActivity().getWindow().getDecorView();
        root.findViewById(com.pelvitec.movie.community.R.id.ll_filter).performClick();
        FilterMovieView filter = find(decor, FilterMovieView.class);
        // the rows fill a moment after the panel opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        SelectView types = filter.findViewById(R.id.sv_one);
        // Selects the second entry of the first row, whose label must then appear on the list's
        // filter text.
        types.selectData(1);
        filter.findViewById(R.id.tv_confirm).performClick();
        assertNull(find(decor, FilterMovieView.class));
        TextView label = root.findViewById(com.pelvitec.movie.community.R.id.tv_filter);
        String shown = label.getText().toString();
        assertTrue(shown, shown.contains(RuntimeEnvironment.getApplication().getResources()
                .getStringArray(com.pelvitec.movie.commonres.R.array.common_filter_status)[1]));

        nextTap();
        root.findViewById(com.pelvitec.movie.community.R.id.ll_filter).performClick();
        FilterMovieView again = find(decor, FilterMovieView.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Opened again, the panel starts from the choice made before.
        assertEquals(1, ((SelectView) again.findViewById(R.id.sv_one)).getSelectData());
        // Reset puts the row back at 0; the wait lets the panel refill its rows after the reset.
        again.findViewById(R.id.tv_reset).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0, ((SelectView) again.findViewById(R.id.sv_one)).getSelectData());
    }

    @Test
    public void anUploadsOwnTagIsTypedInTheTagBoxAndComesBackChosen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoTagDialogView tags = new VideoTagDialogView(activity);
        activity.setContentView(tags);
        View decor = activity.getWindow().getDecorView();
        tags.findViewById(com.pelvitec.movie.lvideo.R.id.tv_tag_add).performClick();
        TagInputView box = find(decor, TagInputView.class);
        EditText input = box.findViewById(R.id.editComment);
        // Typing and then clearing makes the box react to an empty field, which must leave Send
        // disabled.
        input.setText("x");
        input.setText("");
        assertTrue(!box.findViewById(R.id.tvSend).isEnabled());
        input.setText("Heist");
        box.findViewById(R.id.tvSend).performClick();
        assertNull(find(decor, TagInputView.class));
        // The typed tag comes back as the only chosen tag of the tag view.
        assertEquals(1, tags.getSelectTagBean().size());
        assertEquals("Heist", tags.getSelectTagBean().get(0).getName());
    }

    @Test
    public void theSettingsResolutionIsPickedFromTheListShownAndKeptForNextTime() {
        ClearCacheActivity settings = Robolectric.buildActivity(ClearCacheActivity.class).setup().get();
        View decor = settings.getWindow().getDecorView();
        String[] names = settings.getResources().getStringArray(R.array.video_resolution);
        settings.findViewById(com.pelvitec.movie.user.R.id.ll_video_resolution).performClick();
        // The label must then show the third name of the resolution array, the one at index 2.
        row(find(decor, ResolutionView.class), 2).performClick();
        assertEquals(names[2], ((TextView) settings.findViewById(com.pelvitec.movie.user.R.id.tv_resolution)).getText().toString());
        assertNull(find(decor, ResolutionView.class));

        // shown again with that row checked; picking it again changes nothing and leaves the list open
        nextTap();
        settings.findViewById(com.pelvitec.movie.user.R.id.ll_video_resolution).performClick();
        ResolutionView again = find(decor, ResolutionView.class);
        // The row chosen before is marked as checked when the list opens again.
        assertEquals(View.VISIBLE, row(again, 2).findViewById(R.id.check_view).getVisibility());
        row(again, 2).performClick();
        // Picking the row that is already checked does not close the list.
        assertNotNull(find(decor, ResolutionView.class));
    }

    @Test
    public void theOneDollarDatesMoreMenuOpensThePastRounds() {
        Activity from = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // The intent this starts is read back from the shadow of the activity built just before,
        // and the dating screen is built from it.
        com.pelvitec.movie.common.utils.StartActivityUtils.startOneDollerDating(1);
        Activity dates = Robolectric.buildActivity(com.pelvitec.movie.community.mvp.ui.activity.OneDollarDatingActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        View decor = dates.getWindow().getDecorView();
        // The status bar's right-hand button opens the more menu.
        find(decor, com.pelvitec.movie.commonres.widget.StatusBar.class).tvRight.performClick();
        find(decor, ActivityMoreView.class).findViewById(R.id.tv_past_activity).performClick();
        assertNull(find(decor, ActivityMoreView.class));
        Intent past = shadowOf(dates).getNextStartedActivity();
        // The past rounds open in the same activity class, told apart by the type extra asserted
        // next.
        assertEquals(com.pelvitec.movie.community.mvp.ui.activity.OneDollarDatingActivity.class.getName(), past.getComponent().getClassName());
        assertEquals(4, past.getIntExtra("type", 0));
    }

    /**
     * Measures the list at exactly 1080 px wide and at most 1920 px tall, then lays it out, so
     * view holders exist for the rows that fit. A position outside that area has no holder, and
     * the itemView call then fails with a NullPointerException.
     */
    static View row(View list, int position) {
        androidx.recyclerview.widget.RecyclerView rows = find(list, androidx.recyclerview.widget.RecyclerView.class);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
