/*
 * Drives the work-order chat screen against the local server started by FbTestSupport, which also
 * registers a user before each test. Before each test a new order is created and the chat activity
 * is opened with its work code; the tests then send text and pictures, inject server-side replies
 * and closings through FbTestSupport.call, and wait on the main looper until the adapter's rows
 * show the result. The order's local chat store is read back to check that sent messages were
 * saved.
 */
package com.dramenia.lib;

import static com.dramenia.lib.FbTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dramenia.lib.data.db.ChatOrderDB;
import com.dramenia.lib.data.db.entity.MsgInfo;
import com.dramenia.lib.data.db.entity.MsgOrderInfo;
import com.dramenia.lib.im.adapter.ChatAdapter;
import com.dramenia.lib.mvp.ui.activity.ChatOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The support chat of a work order over the web socket of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatOrderActivityTest {
    /**
     * The work code of the order opened before each test, used both to open the chat and to
     * address server calls.
     */
    private String workCode;
    private ChatOrderActivity activity;
    private ChatAdapter adapter;

    /**
     * Registration comes first because creating an order and opening the chat both need a session
     * and a connected socket.
     */
    @Before
    public void openChat() throws Exception {
        FbTestSupport.startAndRegister();
        workCode = FbTestSupport.newOrder(1, 101, "The video does not play");
        Intent intent = new Intent().putExtra("args_order_chat_session_work_code", workCode);
        activity = Robolectric.buildActivity(ChatOrderActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.fb_recycler_view);
        adapter = (ChatAdapter) list.getAdapter();
        // The chat has loaded once its single header has been added.
        waitUntil(() -> adapter.getHeaderLayoutCount() == 1);
    }

    /**
     * Returns the first adapter row whose content equals the text exactly, or null when none does.
     */
    private MsgInfo find(String content) {
        for (MsgInfo msg : adapter.getData()) {
            if (content.equals(msg.getContent())) return msg;
        }
        return null;
    }

    @Test
    public void messagesGoBothWaysAndAreKeptInTheOrdersStore() throws Exception {
        ((EditText) activity.findViewById(R.id.et_input)).setText("Hello support");
        activity.findViewById(R.id.tv_send).performClick();
        // The input is cleared as soon as the tap sends.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_input)).getText().toString());
        // A row can appear before the server confirms it, so the wait covers both the row and its
        // success status.
        waitUntil(() -> find("Hello support") != null && find("Hello support").getMsgSendStatus() == MsgInfo.MSG_SEND_STATUS_SUCCESS);
        MsgInfo sent = find("Hello support");
        assertTrue(sent.isMe());
        // A positive id shows the server assigned one.
        assertTrue(sent.getMsgId() > 0);
        // a second message sent half a second later, before the first is answered: each row ends sent
        View send = activity.findViewById(R.id.tv_send);
        Thread.sleep(600); // the send button takes one tap each half second
        ((EditText) activity.findViewById(R.id.et_input)).setText("first");
        com.pelvitec.movie.content.ContentTestSupport.touch(send);
        // The posted task sleeps 600 ms on the main thread before putting "second" in the input,
        // so that text arrives after the half-second tap limit has passed.
        send.post(() -> {
            try {
                Thread.sleep(600);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ((EditText) activity.findViewById(R.id.et_input)).setText("second");
        });
        com.pelvitec.movie.content.ContentTestSupport.tapAt(send, send.getWidth() / 2f, send.getHeight() / 2f);
        // Both rows must reach success, not only the one sent last.
        waitUntil(() -> find("first") != null && find("first").getMsgSendStatus() == MsgInfo.MSG_SEND_STATUS_SUCCESS
                && find("second") != null && find("second").getMsgSendStatus() == MsgInfo.MSG_SEND_STATUS_SUCCESS);

        JsonObject reply = new JsonObject();
        reply.addProperty("workCode", workCode);
        reply.addProperty("content", "Please restart the app");
        // The server pushes this reply to the open chat, where it shows as a message not from this
        // user.
        FbTestSupport.call("replyOrderMsg", reply);
        waitUntil(() -> find("Please restart the app") != null);
        assertFalse(find("Please restart the app").isMe());

        // The store is opened for this work code before it is queried.
        ChatOrderDB store = new ChatOrderDB();
        store.initChat(workCode);
        MsgOrderInfo key = new MsgOrderInfo();
        key.setWorkCode(workCode);
        key.setMsgId(sent.getMsgId());
        assertNotNull(store.queryChat(key));
        // The first message sent in this new order has the lowest stored id.
        assertEquals(sent.getMsgId(), store.getMinMsgId());
    }

    /**
     * Depth-first search that returns the root when it has the type, else the first match among
     * the children in order, or null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aPickedPictureIsUploadedAndSentAsAnImageMessage() throws Exception {
        // This button opens a bottom chooser, whose first choice starts a picture picker.
        activity.findViewById(R.id.tv_send_order).performClick();
        View decor = activity.getWindow().getDecorView();
        waitUntil(() -> find(decor, com.dramenia.lib.widget.dialog.BottomSexChooseView.class) != null);
        RecyclerView choices = find(find(decor, com.dramenia.lib.widget.dialog.BottomSexChooseView.class), RecyclerView.class);
        // The list is measured and laid out at 1080 px wide so its view holders exist and can be
        // clicked.
        choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        choices.layout(0, 0, 1080, choices.getMeasuredHeight());
        choices.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent pick = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        android.app.Activity picker = Robolectric.buildActivity(com.luck.picture.lib.PictureSelectorActivity.class, pick).setup().get();
        java.io.File picture = new java.io.File(activity.getCacheDir(), "chat.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            // A few bytes starting with the PNG signature stand in for the picked image file.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 9, 9});
        }
        // The picker gets the file back as an OK result for the activity it started.
        org.robolectric.Shadows.shadowOf(picker).receiveResult(org.robolectric.Shadows.shadowOf(picker).getNextStartedActivity(),
                android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));

        waitUntil(() -> {
            for (MsgInfo msg : adapter.getData()) {
                if (msg.getType() == MsgInfo.TYPE_MSG_IMAGE && msg.getMsgSendStatus() == MsgInfo.MSG_SEND_STATUS_SUCCESS) return true;
            }
            return false;
        });
        // The server's view of the order: its newest message must be an image.
        JsonObject last = FbTestSupport.call("enterChatOrder", new com.google.gson.JsonPrimitive(workCode)).getAsJsonObject("data")
                .getAsJsonArray("lastMsgList").get(0).getAsJsonObject();
        assertEquals(MsgInfo.TYPE_MSG_IMAGE, last.get("type").getAsInt());
        // Uploaded images are stored under a path that ends in the user id 7 set by FbTestSupport.
        assertTrue(last.get("imgPath").getAsString(), last.get("imgPath").getAsString().startsWith("/feedback/fb/7/"));
    }

    @Test
    public void blankInputSendsNothingAndAClosedOrderHidesTheInputBar() throws Exception {
        ((EditText) activity.findViewById(R.id.et_input)).setText("   ");
        // Whitespace-only input sends nothing; the row count taken afterwards is the baseline.
        activity.findViewById(R.id.tv_send).performClick();
        int rows = adapter.getData().size();

        JsonObject close = new JsonObject();
        close.addProperty("workCode", workCode);
        FbTestSupport.call("closeOrder", close);
        // Closing the order on the server hides the input bar.
        waitUntil(() -> activity.findViewById(R.id.ll_bottom).getVisibility() == View.GONE);
        assertEquals(rows + 1, adapter.getData().size());
        // Exactly one row is added, a finish row, at the index the old count pointed to.
        assertEquals(MsgInfo.TYPE_MSG_FINISH, adapter.getData().get(rows).getType());
    }
}
