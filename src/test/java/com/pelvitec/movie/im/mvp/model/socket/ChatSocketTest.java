/*
 * Robolectric tests drive the IM module's chat against a local server that is started once for the
 * whole class, with its address published through the "app.domain" property before the app reads
 * it. Each test first points RxJava's io and main schedulers at trampoline and starts the net
 * module, so plain http calls finish before the next line runs. Socket tests then clear socket
 * threads left by earlier test classes and log in through the routed SocketService. After that
 * they drive ChatMgr, the chat, chat list and work order screens, uploads, the hello popup, the
 * http chat calls and ChatDB. The one shared socket message manager is disconnected after every
 * test, and the await helper polls with real sleeps while idling the main looper.
 */
package com.pelvitec.movie.im.mvp.model.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.commonres.recyclerview.PullToRefreshRecyclerView;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.user.bean.FeedBackNewq;
import com.pelvitec.movie.im.R;
import com.pelvitec.movie.im.app.service.IMModelServiceImpl;
import com.pelvitec.movie.commonservice.im.service.IMBizService;
import com.pelvitec.movie.dialog.view.ChatHelloView;
import com.pelvitec.movie.im.mvp.model.db.ChatOrderDB;
import com.pelvitec.movie.im.mvp.model.entity.rep.MsgOrderInfo;
import com.pelvitec.movie.im.mvp.ui.activity.ChatActivity;
import com.pelvitec.movie.im.mvp.ui.activity.ChatMainActivity;
import com.pelvitec.movie.im.mvp.ui.activity.WorkOrderChatActivity;
import org.robolectric.Robolectric;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.game.listener.ImMessageListener;
import com.pelvitec.movie.commonservice.im.bean.SocketMessageInfo;
import com.pelvitec.movie.commonservice.im.service.SocketService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.im.app.service.IMChatService;
import com.pelvitec.movie.im.app.service.SocketServiceImpl;
import com.pelvitec.movie.im.mvp.model.entity.EnterChatResult;
import com.pelvitec.movie.commonservice.im.bean.ChatInfo;
import com.pelvitec.movie.im.mvp.model.db.ChatDB;
import com.pelvitec.movie.im.mvp.model.db.listener.IChatMsgListener;
import com.pelvitec.movie.im.mvp.model.db.mrg.ChatMgr;
import com.pelvitec.movie.im.websocket.WebSocketManager;
import com.pelvitec.movie.im.mvp.model.entity.req.MsgInfo;
import com.pelvitec.movie.net.ARouterTestSupport;
import com.pelvitec.movie.net.app.service.NetModelServiceImpl;

import com.pelvitec.movie.content.ContentTestSupport;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.pelvitec.movie.commonres.utils.data.UploadFeedBackInfoUtils;
import com.pelvitec.movie.commonservice.lvideo.service.UploadService;
import com.pelvitec.movie.dialog.view.BottomSexChooseView;
import com.pelvitec.movie.imgsearch.ImgSearchJobsTest;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.zip.ZipInputStream;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stub.server.Server;

/**
 * The chat socket against the server stand-in: the main page's socket service fetches its token,
 * connects and logs in; a chat message goes out over the web socket and the server's answer (the
 * stored message) comes back and fits the chat database. The chat calls over http keep a chat's
 * messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSocketTest {
    /**
     * Shared by every test; it is set before any test runs and stopped after the last one.
     */
    private static Server server;

    @org.junit.Rule
    public final org.junit.rules.TestRule screensClosed = com.pelvitec.movie.content.ContentTestSupport.screensClosed();

    @BeforeClass
    public static void startServer() throws Exception {
        // before the app starts: the app reads its base url setting at start
        server = Server.start(0);
        // The app reads this value as its base url at start, so it must be set before the first
        // test's app exists. The trailing slash ends it the way Retrofit expects a base url to
        // end.
        System.setProperty("app.domain", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so later test classes in the same JVM do not reach a server that has stopped.
        System.clearProperty("app.domain");
    }

    @Before
    public void setUp() throws Exception {
        // With trampoline, work scheduled on io or on the main thread runs at once on the calling
        // thread. Callbacks such as the ones below have therefore fired before the next statement.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        // Done before any ARouterUtils.convertServiceForUri lookup that the tests make.
        ARouterTestSupport.useApp(app);
        // Stays null if neither callback fires, and the assert below then fails on null rather
        // than hanging.
        AtomicReference<String> started = new AtomicReference<>();
        // The first argument is an identity lambda that hands the stream back unchanged.
        new NetModelServiceImpl().startup(upstream -> upstream, new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean tobeVerified) {
                started.set("ok");
            }

            @Override
            public void onFail(String error) {
                started.set("startup failed: " + error);
            }
        });
        // Startup is already finished here because its schedulers run synchronously.
        assertEquals("ok", started.get());
    }

    @After
    public void tearDown() {
        // The manager lives on a Kotlin companion and so persists across tests. Disconnecting it
        // makes each test's login start from a closed socket.
        SocketServiceImpl.Companion.getMessageManager().onConnectDisconnect();
        // Restores the default schedulers. Tests on real threads also rely on this, so the
        // trampoline setting never leaks into another class.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Waits up to 30 s of real time: the socket connects and logs in on its own threads, slowly in a JVM that is just started. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 3000 times with a 10 ms sleep each, about 30 s in all. Each turn also runs
        // main-looper work, because socket callbacks may be posted there.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Checked once more after the loop, so a timeout fails the test and an early finish passes
        // it.
        assertTrue(done.getAsBoolean());
    }

    /**
     * A fresh app has no socket of an earlier one. The main screens of earlier test classes each
     * started the one shared socket client: their heartbeat loops are stopped, and their threads
     * still connecting or closing it are let finish, before this app's socket starts.
     */
    private static void earlierSocketsDone() throws InterruptedException {
        // Scans every live thread's current stack for work inside WebSocketManager.
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            boolean socket = false, heartbeat = false;
            for (StackTraceElement frame : thread.getValue()) {
                // A thread counts as a socket thread if any frame is in WebSocketManager, and as a
                // heartbeat if any frame's method is heartBeatRate.
                socket |= frame.getClassName().equals(WebSocketManager.class.getName());
                heartbeat |= frame.getMethodName().equals("heartBeatRate");
            }
            // The current thread is skipped, since joining itself would only stall for the whole
            // timeout.
            if (!socket || thread.getKey() == Thread.currentThread()) continue;
            Looper loop = null;
            // Finds the Robolectric looper bound to that thread, if there is one. Quitting it lets
            // the thread's loop return so the join can end.
            for (Looper l : ShadowLooper.getAllLoopers()) if (l.getThread() == thread.getKey()) loop = l;
            if (loop != null) loop.quit();
            else if (heartbeat) continue; // the loop of another sandbox's app, with its own client
            // Waits up to 15 s. If the thread is still alive after that, join just returns and the
            // scan goes on.
            thread.getKey().join(15_000);
        }
    }

    /** The main page's socket service fetches its token, connects and logs in. */
    private static SocketService login() throws Exception {
        earlierSocketsDone();
        SocketService socket = ARouterUtils.convertServiceForUri("/chat/service/SocketServiceImpl");
        AtomicReference<Boolean> login = new AtomicReference<>(false);
        // Drops listeners added by earlier tests, so callbacks tied to their finished state are
        // not called.
        socket.removeAllListener();
        socket.addListener(new ImMessageListener() {
            @Override
            public void receiveMessage(SocketMessageInfo messageInfo) {
            }

            @Override
            public void loginSuccess() {
                login.set(true);
            }
        });
        // Starts the chain described above: token, connect, then login. loginSuccess arrives from
        // the socket's own thread, which is why the next line polls.
        socket.getImToken();
        await(login::get);
        assertTrue(socket.isSocketLogin());
        return socket;
    }

    @Test
    public void aChatMessageGoesOverTheSocketAndItsAnswerIsStored() throws Exception {
        login();

        // the chat screen's manager: opens the chat, sends over the socket, keeps the answer
        ChatMgr mgr = new ChatMgr(1);
        AtomicReference<Integer> entered = new AtomicReference<>();
        AtomicReference<Integer> sent = new AtomicReference<>();
        ChatInfo other = new ChatInfo();
        // The same uid 2 is used for db.initChat below, to open this chat's rows.
        other.setOtherUid(2);
        mgr.initChat(other, new IChatMsgListener() {
            public void enterChat(int requestStatus, List<MsgInfo> msgInfos) {
                entered.set(requestStatus);
            }

            public void onBlockState(boolean isBlock) {
            }

            public void oldMsgChat(int requestStatus, List<MsgInfo> msgInfos) {
            }

            public void newMsgChat(int requestStatus, List<MsgInfo> msgInfos) {
            }

            public void sendMsgChat(int requestStatus, MsgInfo msgInfo) {
                sent.set(requestStatus);
            }

            public void removeMsgChat(int msgId) {
            }
        });
        // Runs synchronously under trampoline, so enterChat has already reported status 3 on the
        // next line.
        mgr.enterChat();
        assertEquals(Integer.valueOf(3), entered.get());
        MsgInfo msg = new MsgInfo();
        msg.setContent("hello support");
        mgr.sendMsg(msg);
        // The send and its answer travel over the socket threads, so the test waits for
        // sendMsgChat to report 3.
        await(() -> Integer.valueOf(3).equals(sent.get()));
        // The MsgInfo passed in is updated in place: its send status turns to 2 and it gets the
        // positive id from the server's answer.
        assertEquals(2, msg.getMsgSendStatus());
        assertTrue(msg.getMsgId() > 0);
        // A separate ChatDB opened on the same keys finds the row, which proves the answer was
        // written to the store and not only kept in memory.
        ChatDB db = new ChatDB("IM_CHAT_KEY_INDEX_1", "IM_CHAT_KEY_1_");
        db.initChat(2);
        assertEquals("hello support", db.queryChat(msg).getContent());

        // a message without text is refused by the server: the sender's row turns failed
        MsgInfo empty = new MsgInfo();
        // No content is set on this message. The server refuses it, sendMsgChat reports 2 and the
        // message's own status becomes 3.
        mgr.sendMsg(empty);
        await(() -> Integer.valueOf(2).equals(sent.get()));
        assertEquals(3, empty.getMsgSendStatus());
        mgr.clear();
    }

    private static BaseQuickAdapter<?, ?> list(Activity screen) {
        // Every chat screen tested here holds its list in the same ptr_recycler_view id, so one
        // helper serves all of them.
        return ((PullToRefreshRecyclerView) screen.findViewById(R.id.ptr_recycler_view)).getAdapter();
    }

    /**
     * NATIVE graphics and the phone-sized qualifiers below make layout and drawing real. The
     * visibility checks and the screenshot at the end depend on that.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void theChatScreenSendsWhatIsTypedAndTheChatListShowsTheChatAndItsEditTurnsItToEditing() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("args_chat_session_from_uid", 2);
        // setup() takes the screen through create, start and resume. The extra 2 opens the chat
        // with user 2.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        BaseQuickAdapter<?, ?> rows = list(chat);
        EditText input = chat.findViewById(R.id.et_chat_input);
        // an empty field sends nothing
        chat.findViewById(R.id.tv_chat_send).performClick();
        // The click on an empty field added no row.
        assertEquals(0, rows.getData().size());
        input.setText("hello from the screen");
        chat.findViewById(R.id.tv_chat_send).performClick();
        // The row is added at once on click, before any answer, so it can be read right away; the
        // test then waits for its status to become 2.
        MsgInfo row = (MsgInfo) rows.getData().get(0);
        await(() -> row.getMsgSendStatus() == 2);
        assertTrue(row.getMsgId() > 0);
        // The input field is emptied after a send.
        assertEquals("", input.getText().toString());
        // a second message sent before the first is answered: the first row's sending sign goes once it is answered
        View send = chat.findViewById(R.id.tv_chat_send);
        input.setText("one");
        ContentTestSupport.touch(send);
        send.post(() -> input.setText("two"));
        ContentTestSupport.tapAt(send, send.getWidth() / 2f, send.getHeight() / 2f);
        // Rows 1 and 2 are the two messages of this step; row 0 is the one sent earlier.
        await(() -> ((MsgInfo) rows.getData().get(1)).getMsgSendStatus() == 2 && ((MsgInfo) rows.getData().get(2)).getMsgSendStatus() == 2);
        // Advances the main clock by 100 ms so the pending redraw of the list runs before its
        // views are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list is drawn anew
        // Once row 1 is answered, its status icon is not shown.
        assertTrue(!rows.getViewByPosition(1, R.id.iv_chat_me_msg_status).isShown());

        com.pelvitec.movie.common.utils.StartActivityUtils.startChatList(); // as the Me tab's chats entry opens the list
        // Robolectric records a started activity rather than launching it. The recorded Intent is
        // built here into the chat list screen.
        ChatMainActivity main = Robolectric.buildActivity(ChatMainActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        BaseQuickAdapter<?, ?> chats = list(main);
        // The list fills from a network load, so the test waits until it holds exactly one chat.
        await(() -> chats.getData().size() == 1);
        // List rows wrap a ChatInfo in an HEditBean. The single chat is the one with user 2.
        assertEquals(2, ((ChatInfo) ((HEditBean<?>) chats.getData().get(0)).getData()).getOtherUid());
        // "Edit", the title's right word, turns the list to editing: the row's check and the delete bar show
        TextView edit = main.findViewById(R.id.iv_title_right_fun);
        assertEquals(main.getString(R.string.im_edit), edit.getText().toString());
        ContentTestSupport.tap(edit);
        ContentTestSupport.assertOnScreen(main.findViewById(R.id.iv_chat_user_check));
        ContentTestSupport.assertOnScreen(main.findViewById(R.id.helv_edit_view));
        assertEquals(main.getString(R.string.im_cancel), edit.getText().toString());
        com.pelvitec.movie.app.AppStartTest.screenshot(main, "chat-list-edit");
    }

    /** The feedback call that opens a work order (the user module's save), as the app sends it. */
    interface FeedbackCalls {
        /**
         * Declared here so HModelService.getApi can build a Retrofit call that creates a work
         * order the way the app does. Its data field carries the new work code.
         */
        @POST("/api/app/feedback/save")
        Observable<BaseRep<String>> save(@Body BaseReq<FeedBackNewq> req);
    }

    private static WorkOrderChatActivity openOrderChat(String workCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderChatActivity.class)
                .putExtra("args_order_chat_session_work_code", workCode);
        return Robolectric.buildActivity(WorkOrderChatActivity.class, intent).setup().get();
    }

    @Test
    public void aWorkOrderChatShowsTheOrderAndKeepsWhatIsSent() throws Exception {
        login();
        FeedBackNewq feedback = new FeedBackNewq();
        feedback.setQaId(1);
        feedback.setQuestionDesc("The film stops after a minute");
        // blockingFirst waits for the first emission, and getData yields the work code the chat is
        // opened with.
        String workCode = new HModelService().getApi(FeedbackCalls.class)
                .save(new BaseReq<>(feedback)).blockingFirst().getData();

        WorkOrderChatActivity order = openOrderChat(workCode);
        BaseQuickAdapter<?, ?> rows = list(order);
        // The order's details appear as a list header once they load, so the test waits for
        // exactly one header.
        await(() -> rows.getHeaderLayoutCount() == 1);
        TextView type = rows.getHeaderLayout().findViewById(R.id.tv_status);
        assertTrue(type.getText().toString().endsWith("Playback"));
        ((EditText) order.findViewById(R.id.et_chat_input)).setText("still broken");
        order.findViewById(R.id.tv_chat_send).performClick();
        MsgInfo row = (MsgInfo) rows.getData().get(0);
        await(() -> row.getMsgSendStatus() == 2);
        // ChatOrderDB rows are looked up by work code and message id together, so both are copied
        // from the sent row.
        MsgOrderInfo kept = new MsgOrderInfo();
        kept.setWorkCode(workCode);
        kept.setMsgId(row.getMsgId());
        ChatOrderDB db = new ChatOrderDB();
        db.initChat(workCode);
        assertEquals("still broken", db.queryChat(kept).getContent());
        // a second message typed and sent before the first is answered: each row ends sent
        View send = order.findViewById(R.id.tv_chat_send);
        EditText input = order.findViewById(R.id.et_chat_input);
        ContentTestSupport.assertOnScreen(send);
        input.setText("one");
        ContentTestSupport.touch(send);
        send.post(() -> input.setText("two"));
        ContentTestSupport.tapAt(send, send.getWidth() / 2f, send.getHeight() / 2f);
        await(() -> ((MsgInfo) rows.getData().get(1)).getMsgSendStatus() == 2 && ((MsgInfo) rows.getData().get(2)).getMsgSendStatus() == 2);

        // without a work order the chat does not open and what is sent there fails
        WorkOrderChatActivity unknown = openOrderChat("");
        BaseQuickAdapter<?, ?> none = list(unknown);
        ((EditText) unknown.findViewById(R.id.et_chat_input)).setText("hello?");
        unknown.findViewById(R.id.tv_chat_send).performClick();
        MsgInfo refused = (MsgInfo) none.getData().get(0);
        await(() -> refused.getMsgSendStatus() == 3);
        assertEquals(0, none.getHeaderLayoutCount());
    }

    /**
     * A work order's chat with the app's upload service bound, on real threads: the chat's upload
     * (a feedback upload, fromType 105/106) runs while the chat waits for it.
     */
    private static WorkOrderChatActivity orderChatWithUploads(int qaId, String problem) throws Exception {
        login();
        // Reset after login, so that the upload and the chat below run on real schedulers. The
        // waits that follow therefore have to poll with await.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        FeedBackNewq feedback = new FeedBackNewq();
        feedback.setQaId(qaId);
        feedback.setQuestionDesc(problem);
        String workCode = new HModelService().getApi(FeedbackCalls.class).save(new BaseReq<>(feedback)).blockingFirst().getData();
        // Binds the upload service first, because the chat's upload needs it to be running.
        ContentTestSupport.runUploadService();
        WorkOrderChatActivity order = openOrderChat(workCode);
        await(() -> list(order).getHeaderLayoutCount() == 1);
        return order;
    }

    /** The chat hands its upload listener in 300 ms after the upload starts: the clock gets there first. */
    private static void uploadStartedAndListenedTo() throws InterruptedException {
        // Waits until the upload service holds at least one task. Only then is the main clock
        // moved 300 ms ahead, so the chat's delayed listener hand-in runs.
        UploadService uploads = ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl");
        await(() -> uploads.getUploadTaskCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static MsgInfo lastSent(BaseQuickAdapter<?, ?> rows) throws InterruptedException {
        // Waits until the list has rows and its last row reaches status 2. With three rows, for
        // example, it checks and returns the row at index 2.
        await(() -> !rows.getData().isEmpty() && ((MsgInfo) rows.getData().get(rows.getData().size() - 1)).getMsgSendStatus() == 2);
        return (MsgInfo) rows.getData().get(rows.getData().size() - 1);
    }

    @Test
    public void aWorkOrderChatsSendLogUploadsTodaysLogAndNamesItInTheChat() throws Exception {
        // Builds the folder h/ plus today's date in yyyy-MM-dd form under external storage, with
        // one log file inside it.
        File today = new File(Environment.getExternalStorageDirectory(), "h/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        today.mkdirs();
        Files.write(new File(today, "app.log").toPath(), "playback stopped\n".getBytes());
        WorkOrderChatActivity order = orderChatWithUploads(4, "The recharge never arrived");

        // The log button starts the upload of today's log.
        order.findViewById(R.id.tv_chat_log).performClick();
        uploadStartedAndListenedTo();
        String said = lastSent(list(order)).getContent();
        // The sent text is the upload-log string, a colon, then the uploaded file's name.
        String prefix = order.getString(R.string.im_upload_log) + ":";
        assertTrue(said, said.startsWith(prefix));
        // the named log is the zip of today's log folder, in the store
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The stored URL is the endpoint, then /feedback/5/, today's date in yyyyMMdd form, then
        // the name after the prefix. A text of prefix plus N gives endpoint/feedback/5/day/N.
        String stored = UploadFeedBackInfoUtils.INSTANCE.getUploadConfig().getEndpoint() + "/feedback/5/" + day + "/" + said.substring(prefix.length());
        try (ZipInputStream zip = new ZipInputStream(new URL(stored).openStream())) {
            // Only the first zip entry is checked, and its name must end in app.log.
            assertTrue(zip.getNextEntry().getName().endsWith("app.log"));
        }
    }

    @Test
    public void aPictureSentInAWorkOrderChatGoesUpAndShowsInTheChat() throws Exception {
        WorkOrderChatActivity order = orderChatWithUploads(5, "The withdrawal is still pending");
        File receipt = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        Files.write(receipt.toPath(), new byte[]{3, 1, 4, 1, 5});
        ImgSearchJobsTest.Pictures.offer(receipt);

        // more -> "picture" in the bottom list -> the device's picker
        order.findViewById(R.id.tv_chat_more).performClick();
        // Finds the bottom list's view in the window first, then the RecyclerView inside it.
        RecyclerView kinds = find(find(order.getWindow().getDecorView(), BottomSexChooseView.class), RecyclerView.class);
        // Measured and laid out by hand at 1080 wide and up to 1920 tall. Without a layout the
        // RecyclerView binds no holders, and findViewHolderForAdapterPosition would return null.
        kinds.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        kinds.layout(0, 0, 1080, 1920);
        // Position 0 is the picture entry that opens the device's picker.
        kinds.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        // The picker itself starts an activity; its result is answered as OK carrying a content
        // URI.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.pictures/1")));

        uploadStartedAndListenedTo();
        String picture = lastSent(list(order)).getImgPath();
        assertTrue(picture, picture.startsWith("/feedback/5/"));
        // The query part is cut off before the path is joined to the endpoint, so
        // "/feedback/5/a.png?x=1" becomes "/feedback/5/a.png". The file must come back non-empty.
        try (InputStream in = new URL(UploadFeedBackInfoUtils.INSTANCE.getUploadConfig().getEndpoint() + picture.replaceAll("\\?.*", "")).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    /**
     * Depth-first search that checks the view itself, then its children in order. It returns the
     * first match, or null if none is found.
     */
    private static <T extends android.view.View> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theHelloPopupRecommendsUsersAndGreetsThem() throws Exception {
        // A plain Activity serves as the screen in front, inside which the popup is looked for.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        IMBizService im = ARouterUtils.convertServiceForUri("/chat/service/IMBizServiceImpl");
        im.sayHello();
        // The popup is added to the window later, so the test polls the view tree until a
        // ChatHelloView is found.
        await(() -> find(main.getWindow().getDecorView(), ChatHelloView.class) != null);
        ChatHelloView hello = find(main.getWindow().getDecorView(), ChatHelloView.class);
        hello.findViewById(com.pelvitec.movie.dialog.R.id.rtv_chat_hello_say).performClick();
        AtomicReference<List<ChatInfo>> chats = new AtomicReference<>();
        // The chat list is requested again on each poll, because the greeting may reach the server
        // after the click.
        await(() -> {
            new IMModelServiceImpl().chatListByNoPoll(1, new NetModelCallback<List<ChatInfo>>() {
                @Override
                public void onSuccess(List<ChatInfo> data) {
                    chats.set(data);
                }
            });
            return chats.get() != null && !chats.get().isEmpty();
        });
        // The newest chat's last message is the greeting sent by the popup.
        assertEquals("Hello!", chats.get().get(0).lastMsg());
    }

    @Test
    public void aChatOverHttpKeepsItsMessagesAndRefusesAnEmptyReceiver() {
        // No socket login is needed here; every call goes over http and finishes synchronously
        // under trampoline.
        IMChatService chat = ARouterUtils.convertServiceForUri("/chat/service/IMModelServiceImpl");
        AtomicReference<EnterChatResult> entered = new AtomicReference<>();
        chat.enterChat(2, 0, new NetModelCallback<EnterChatResult>() {
            @Override
            public void onSuccess(EnterChatResult data) {
                entered.set(data);
            }
        });
        assertNotNull(entered.get().getChatId());
        // Passed without a callback. The call has still finished before the page is read next.
        chat.sendMsg(2, "hi there", null);
        AtomicReference<List<MsgInfo>> page = new AtomicReference<>();
        chat.chatNewMsgPage(entered.get().getChatId(), 0, new NetModelCallback<List<MsgInfo>>() {
            @Override
            public void onSuccess(List<MsgInfo> data) {
                page.set(data);
            }
        });
        // The message just sent is the last one on the page.
        assertEquals("hi there", page.get().get(page.get().size() - 1).getContent());

        AtomicReference<String> refused = new AtomicReference<>();
        chat.sendMsg(0, "nobody", new NetModelCallback<Object>() {
            @Override
            public void onFail(String code) {
                refused.set(code);
            }
        });
        // The failure code the server returns for receiver 0 is passed to onFail unchanged.
        assertEquals("2064", refused.get());
    }

    /**
     * Sets only the chat id and the message id, which are the fields the store looks rows up by in
     * this test.
     */
    private static MsgInfo stored(String chatId, int msgId) {
        MsgInfo msg = new MsgInfo();
        msg.setChatId(chatId);
        msg.setMsgId(msgId);
        return msg;
    }

    @Test
    public void theChatStoreKeepsAnIdThatStartsAnotherAndDeletesOnlyItsChat() {
        ChatDB db = new ChatDB("IM_CHAT_KEY_INDEX_1", "IM_CHAT_KEY_1_");
        // Clears rows that earlier tests wrote under the same keys.
        db.deleteAllChat();
        // "1_2" is a prefix of "1_23", and message id 2 is a prefix of 23. The checks below show
        // the store matches whole ids, not their starts.
        db.addChat(stored("1_2", 23));
        db.addChat(stored("1_23", 5));
        db.addChat(stored("1_2", 2));
        // Message 2 is found as itself, even though message 23 was stored earlier in the same
        // chat.
        assertEquals(2, db.queryChat(stored("1_2", 2)).getMsgId());
        db.deleteChat("1_2");
        // Deleting chat "1_2" leaves the row of chat "1_23" in place.
        assertNotNull(db.queryChat(stored("1_23", 5)));
        db.initChat(2);
        // The chat with user 2 now holds no rows.
        assertEquals(0, db.queryChatAll().size());
    }
}
