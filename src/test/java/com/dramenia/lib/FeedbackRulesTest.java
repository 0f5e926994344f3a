/*
 * Checks the rules beneath the feedback jobs. ChatDB and ChatOrderDB are filled, then reopened as
 * fresh instances and checked for duplicates and for min and max message ids. A bad client token
 * is sent over HTTP through FeedbackModel and over the socket through SocketService, and a missing
 * video is probed through UploadHelper. Each store test starts with deleteAllChat so that leftover
 * rows do not change its counts. Both token tests write to the shared FBSession.client token.
 */
package com.dramenia.lib;

import static com.dramenia.lib.FbTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dramenia.lib.client.model.FeedbackModel;
import com.dramenia.lib.core.NetCallback;
import com.dramenia.lib.data.FBSession;
import com.dramenia.lib.data.db.ChatDB;
import com.dramenia.lib.data.db.ChatOrderDB;
import com.dramenia.lib.data.db.entity.MsgInfo;
import com.dramenia.lib.data.db.entity.MsgOrderInfo;
import com.dramenia.lib.net.entity.biz.FeedBackHistoryPageInfo;
import com.dramenia.lib.socket.MessageManager;
import com.dramenia.lib.socket.SocketService;
import com.dramenia.lib.upload.UploadHelper;
import com.dramenia.lib.upload.model.PostContent2;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The rules under the jobs: the chat store's keys and ranges, and an unknown client token over HTTP and the socket. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackRulesTest {

    /**
     * Runs before each test, ahead of any token change a test makes.
     */
    @Before
    public void register() throws Exception {
        FbTestSupport.startAndRegister();
    }

    /**
     * Builds a message for one chat; its content "m" plus the id keeps messages apart.
     */
    private static MsgInfo msg(String chatId, int msgId) {
        MsgInfo msg = new MsgInfo();
        msg.setChatId(chatId);
        msg.setMsgId(msgId);
        msg.setContent("m" + msgId);
        return msg;
    }

    @Test
    public void chatStoreKeepsEachMessageOnceAndFindsTheUsersRangeAgain() {
        // A second ChatDB made later with the same two names reads what this one wrote.
        ChatDB db = new ChatDB("test_chat_index", "test_chat_");
        db.deleteAllChat();
        db.addChat(msg("7-a", 12));
        // Adds the same chat id and message id twice; the count of 3 below (7-a/12, 7-a/30, 8-b/5)
        // shows the store keeps it only once.
        db.addChat(msg("7-a", 12));
        db.addChat(msg("7-a", 30));
        db.addChat(msg("8-b", 5));
        assertEquals(3, db.queryChatAll().size());
        // Added after the count, so the reopened store must leave out chat 8-b's messages when it
        // loads chat 7.
        db.addChat(msg("8-b", 70));

        ChatDB again = new ChatDB("test_chat_index", "test_chat_");
        // initChat(7) loads only the two 7-a messages, and their ids give min 12 and max 30.
        again.initChat(7);
        assertEquals(2, again.queryChatAll().size());
        assertEquals(12, again.getMinMsgId());
        assertEquals(30, again.getMaxMsgId());

        // Deleting 7-a empties this instance, because 8-b was never loaded into it.
        again.deleteChat("7-a");
        assertNull(again.queryChat(msg("7-a", 30)));
        assertEquals(0, again.queryChatAll().size());
    }

    private static MsgOrderInfo orderMsg(String workCode, int msgId) {
        MsgOrderInfo msg = new MsgOrderInfo();
        msg.setWorkCode(workCode);
        msg.setMsgId(msgId);
        return msg;
    }

    @Test
    public void orderStoreKeepsAnIdThatStartsAnotherAndLoadsOnlyItsOrder() {
        ChatOrderDB db = new ChatOrderDB();
        db.deleteAllChat();
        db.addChat(orderMsg("W1", 40));
        // "W12" begins with "W1". Loading "W1" still gives min 4 and max 40, so W12's id 50 must
        // not count.
        db.addChat(orderMsg("W12", 50));
        // Id 4 is added after 40, so min and max come from the ids themselves, not from insertion
        // order.
        db.addChat(orderMsg("W1", 4));

        ChatOrderDB again = new ChatOrderDB();
        again.initChat("W1");
        assertNotNull(again.queryChat(orderMsg("W1", 4)));
        assertEquals(4, again.getMinMsgId());
        assertEquals(40, again.getMaxMsgId());
    }

    @Test
    public void anUnknownClientTokenFailsTheCallAndTellsTheHost() throws Exception {
        FBSession.client.setToken("not-a-token");
        // The counter is read first so that exactly one new token-expired report can be asserted.
        int before = FbTestSupport.tokenExpired;
        // A one-element array lets the anonymous callback store the message.
        String[] failed = {null};
        // Subscribes on the io scheduler and delivers results on the Android main thread.
        ObservableTransformer onMain = o -> o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        new FeedbackModel().loadFeedbackHistory(1, 20, onMain, new NetCallback<List<FeedBackHistoryPageInfo>>() {
            @Override
            public void onSuccess(List<FeedBackHistoryPageInfo> data) {
            }

            @Override
            public void onFail(String message) {
                failed[0] = message;
            }
        });
        waitUntil(() -> failed[0] != null);
        // The failed call must raise the expired-token count by exactly one.
        assertEquals(before + 1, FbTestSupport.tokenExpired);
    }

    @Test
    public void aRefusedSocketLoginIsNotReportedAsLoggedIn() throws Exception {
        FBSession.client.setToken("not-a-token");
        int[] refusedLogins = {0};
        SocketService.INSTANCE.connectWithListener(FBSession.client, new MessageManager.ConnectionCallback() {
            @Override
            public void loginSuccess() {
                // Counts any loginSuccess that arrives while the socket reports itself not
                // connected; the test expects none.
                if (!SocketService.INSTANCE.isConnected()) refusedLogins[0]++;
            }

            @Override
            public void onReconnect() {
            }
        });
        // Waits until the socket reports a disconnect before the count is checked.
        waitUntil(() -> !SocketService.INSTANCE.isConnected());
        assertEquals(0, refusedLogins[0]);
    }

    @Test
    public void probingAVideoThatIsGoneFails() {
        PostContent2 content = new PostContent2();
        content.setVodPath("/no/such/video.mp4");
        String[] failed = {null};
        new UploadHelper().probeMediaFormat(content, new NetCallback<PostContent2>() {
            @Override
            public void onSuccess(PostContent2 data) {
            }

            @Override
            public void onFail(String message) {
                failed[0] = message;
            }
        });
        // Asserted without waiting, so onFail with "error" must have run before probeMediaFormat
        // returned.
        assertEquals("error", failed[0]);
    }
}
