/*
 * Drives the feedback screens through Robolectric: the page listing feedback types and common
 * questions, the form that submits a feedback order, and the question detail page. Each test
 * builds an activity and uses waitUntil to wait for its lists to fill. It then taps rows or the
 * submit button and checks the extras of the Intent that was started. After a submit, the test
 * reads the new order back through FbTestSupport.call, so the form's text, picked class and
 * uploaded media are checked as the order records them. FbTestSupport.startAndRegister runs before
 * every test.
 */
package com.dramenia.lib;

import static com.dramenia.lib.FbTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramenia.lib.mvp.ui.activity.ChatOrderActivity;
import com.dramenia.lib.mvp.ui.activity.FeedBackActivity;
import com.dramenia.lib.mvp.ui.activity.FeedBackDetailActivity;
import com.dramenia.lib.mvp.ui.activity.QuestionDetailActivity;
import com.dramenia.lib.widget.feedback.SelectPicOrVideoView;
import com.dramenia.lib.net.entity.biz.PostFile;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** The feedback page, the feedback form and a common question, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackPagesTest {

    /**
     * Runs before each test, so every page below loads and submits after that call has returned.
     */
    @Before
    public void register() throws Exception {
        FbTestSupport.startAndRegister();
    }

    /**
     * Finds the list inside its parent view rather than across the whole activity; if parentId is
     * not found, the chained call throws NullPointerException.
     */
    private static RecyclerView list(Activity activity, int parentId, int listId) {
        return activity.findViewById(parentId).findViewById(listId);
    }

    /**
     * RecyclerView creates view holders only during layout, so the list is measured 1080 px wide
     * with a height of at most 1920 px and laid out before the holder is looked up. A position
     * that falls outside that height gets no holder, and the click then throws
     * NullPointerException.
     */
    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void feedbackPageShowsTypesAndQuestionsAndOpensTheFormOfATappedType() throws Exception {
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // views are in place when the lists are looked up.
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView types = list(activity, R.id.personal_new_view, R.id.rv_list);
        RecyclerView questions = activity.findViewById(R.id.question_recycler_view);
        // The lists fill after setup returns, so the test waits for 4 types and 2 questions before
        // tapping; tapping earlier could find no holder.
        waitUntil(() -> types.getAdapter().getItemCount() == 4 && questions.getAdapter().getItemCount() == 2);

        // Position 3 is the fourth type; its form is expected to receive id "4" and title
        // "Recharge".
        tap(types, 3);
        // getNextStartedActivity removes the Intent from the shadow's queue, so each started
        // screen can be read only once.
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedBackDetailActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("4", form.getStringExtra("id"));
        assertEquals("Recharge", form.getStringExtra("title"));
    }

    /**
     * Opens the form with cfKey as the "id" extra, then waits until the class list exists and
     * holds at least one class, because submit needs a picked class.
     */
    private FeedBackDetailActivity openForm(String cfKey) throws Exception {
        Intent intent = new Intent().putExtra("id", cfKey).putExtra("title", "Playback");
        FeedBackDetailActivity activity = Robolectric.buildActivity(FeedBackDetailActivity.class, intent).setup().get();
        waitUntil(() -> activity.findViewById(R.id.rv_question_type) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_question_type)).getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void formSubmitsOnlyWithTextAndClassThenOpensTheNewOrdersChat() throws Exception {
        FeedBackDetailActivity activity = openForm("1");
        View submit = activity.findViewById(R.id.btn_submit);
        RecyclerView classes = activity.findViewById(R.id.rv_question_type);
        // Type "1" is expected to offer exactly two classes, and submit starts disabled.
        assertEquals(2, classes.getAdapter().getItemCount());
        assertFalse(submit.isEnabled());

        ((EditText) activity.findViewById(R.id.et_user_feed_back)).setText("The video stays black");
        // Text alone is not enough; submit stays disabled until a class is tapped.
        assertFalse("no class picked yet", submit.isEnabled());
        tap(classes, 1);
        assertTrue(submit.isEnabled());
        ((EditText) activity.findViewById(R.id.et_user_feed_back)).setText("x");
        assertFalse("one character is no description", submit.isEnabled());
        ((EditText) activity.findViewById(R.id.et_user_feed_back)).setText("The video stays black");

        // A successful submit finishes the form, so the test waits for isFinishing before reading
        // the chat Intent it started.
        submit.performClick();
        waitUntil(activity::isFinishing);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatOrderActivity.class.getName(), chat.getComponent().getClassName());
        String workCode = chat.getStringExtra("args_order_chat_session_work_code");
        // Takes element 0 of the history's data array and expects it to be the order just made,
        // matching its work code and its description.
        JsonObject order = FbTestSupport.call("queryFeedbackHistory", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(workCode, order.get("workCode").getAsString());
        assertEquals("The video stays black", order.get("questionDesc").getAsString());
        // Loads the order by its work code; qaCfName is expected to be "Video stutters", the class
        // tapped at position 1.
        JsonObject vo = FbTestSupport.call("enterChatOrder", new com.google.gson.JsonPrimitive(workCode)).getAsJsonObject("data").getAsJsonObject("orderVo");
        assertEquals("Video stutters", vo.get("qaCfName").getAsString());
    }

    @Test
    public void aSecondFeedbackOfATypeWithAnOpenOrderOpensThatOrdersChat() throws Exception {
        // Creates an open order for type 3 first. A second submit of type "3" is then expected to
        // open that order's chat rather than make a new one.
        String open = FbTestSupport.newOrder(3, 301, "Cannot sign in since today");
        FeedBackDetailActivity activity = openForm("3");
        ((EditText) activity.findViewById(R.id.et_user_feed_back)).setText("Still cannot sign in");
        tap(activity.findViewById(R.id.rv_question_type), 0);

        activity.findViewById(R.id.btn_submit).performClick();
        // peekNextStartedActivity leaves the Intent queued, so the next line can still take it
        // with getNextStartedActivity.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(open, shadowOf(activity).getNextStartedActivity().getStringExtra("args_order_chat_session_work_code"));
    }

    @Test
    public void formUploadsItsPictureAndTheOrderCarriesIt() throws Exception {
        FeedBackDetailActivity activity = openForm("2");
        ((EditText) activity.findViewById(R.id.et_user_feed_back)).setText("My upload fails");
        tap(activity.findViewById(R.id.rv_question_type), 0);
        // A small file named shot.png in the cache directory is handed to the form as the picked
        // picture.
        File picture = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        PostFile file = new PostFile();
        // View type 1 goes with addImgPostFile here, and 2 with addVideoPostFile in the video
        // test.
        file.setViewType(1);
        file.setFilePath(picture.getAbsolutePath());
        SelectPicOrVideoView media = activity.findViewById(R.id.sv_select);
        media.addImgPostFile(Collections.singletonList(file));

        activity.findViewById(R.id.btn_submit).performClick();
        waitUntil(activity::isFinishing);
        String workCode = shadowOf(activity).getNextStartedActivity().getStringExtra("args_order_chat_session_work_code");
        JsonObject vo = FbTestSupport.call("enterChatOrder", new com.google.gson.JsonPrimitive(workCode)).getAsJsonObject("data").getAsJsonObject("orderVo");
        String img = vo.getAsJsonArray("imgs").get(0).getAsString();
        // The stored image path is expected under /feedback/fb/7/ and to keep the .png ending; the
        // path itself is the failure message.
        assertTrue(img, img.startsWith("/feedback/fb/7/") && img.endsWith(".png"));
    }

    @Test
    public void formUploadsItsVideoWithACoverAndTheOrderCarriesThem() throws Exception {
        FeedBackDetailActivity activity = openForm("1");
        ((EditText) activity.findViewById(R.id.et_user_feed_back)).setText("This clip shows the problem");
        tap(activity.findViewById(R.id.rv_question_type), 0);
        File clip = new File(activity.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        // Registers an 8x8 bitmap as the frame at time 0 for this path, so the shadowed
        // MediaMetadataRetriever can return a frame from the clip.
        ShadowMediaMetadataRetriever.addFrame(clip.getAbsolutePath(), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        PostFile video = new PostFile();
        video.setViewType(2);
        video.setFilePath(clip.getAbsolutePath());
        ((SelectPicOrVideoView) activity.findViewById(R.id.sv_select)).addVideoPostFile(video);

        activity.findViewById(R.id.btn_submit).performClick();
        waitUntil(activity::isFinishing);
        String workCode = shadowOf(activity).getNextStartedActivity().getStringExtra("args_order_chat_session_work_code");
        JsonObject vo = FbTestSupport.call("enterChatOrder", new com.google.gson.JsonPrimitive(workCode)).getAsJsonObject("data").getAsJsonObject("orderVo");
        // The order is expected to carry the clip with its .mp4 ending and a cover path ending in
        // .jpg.
        assertTrue(vo.get("vodPath").getAsString(), vo.get("vodPath").getAsString().endsWith(".mp4"));
        assertTrue(vo.get("coverPath").getAsString(), vo.get("coverPath").getAsString().endsWith(".jpg"));
    }

    @Test
    public void questionDetailShowsTheQuestionAndItsAnswer() {
        Intent intent = new Intent().putExtra("title", "When does a recharge arrive?").putExtra("content", "Within five minutes.");
        QuestionDetailActivity activity = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        assertEquals("When does a recharge arrive?", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Within five minutes.", ((TextView) activity.findViewById(R.id.tv_text)).getText().toString());
    }
}
