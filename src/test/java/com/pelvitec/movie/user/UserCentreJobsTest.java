/*
 * Robolectric tests that drive the app's user-centre screens and services against a local server
 * that the class starts once and shares. Each test builds real activities from the intents the app
 * itself starts, taps their views, waits on the main looper with await until network results land,
 * and then checks either the screens or the server's Store. The tests run in name order and share
 * the server's users, orders and work orders, so a user registered or an order sent in one test is
 * still there in the next. Most tests lean on helpers for layout, reflection and routing, and QR
 * checks decode pictures with ZXing.
 */
package com.pelvitec.movie.user;

import static com.pelvitec.movie.user.UserAccountJobsTest.await;
import static com.pelvitec.movie.user.UserAccountJobsTest.click;
import static com.pelvitec.movie.user.UserAccountJobsTest.logIn;
import static com.pelvitec.movie.user.UserAccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.net.Uri;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dramenia.lib.mvp.ui.activity.FeedBackActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.pelvitec.movie.commonres.recyclerview.PullToRefreshRecyclerView;
import com.pelvitec.movie.commonres.utils.data.UploadFeedBackInfoUtils;
import com.pelvitec.movie.im.mvp.ui.view.WorkOrderHeadView;
import com.pelvitec.movie.imgsearch.ImgSearchJobsTest;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.pelvitec.movie.commonres.widget.SwitchButton;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.fb.FBBizService;
import com.pelvitec.movie.commonservice.user.bean.FeedBackNewq;
import com.pelvitec.movie.commonservice.pay.bean.req.FeedBackOrderInfo;
import com.pelvitec.movie.commonservice.pay.bean.req.PayResultq;
import com.pelvitec.movie.user.mvp.ui.activity.FeedBackConfigActivity;
import com.pelvitec.movie.user.mvp.ui.activity.FeedBackDetailNewActivity;
import com.pelvitec.movie.user.mvp.ui.activity.FeedBackOrder2Activity;
import com.pelvitec.movie.user.mvp.ui.activity.FeedBackOrderActivity;
import com.pelvitec.movie.commonservice.user.bean.OrderPaymentp;
import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelInfop;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.utils.StartActivityUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.pelvitec.movie.commonservice.lvideo.service.UploadService;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelvitec.movie.common.base.HLWBasePageActivity;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.commonres.entity.MyListBean;
import com.pelvitec.movie.commonres.widget.PersonalNewView;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.user.bean.FeedBackHistoryPageInfo;
import com.pelvitec.movie.commonservice.user.bean.MessageNewp;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.user.bean.QuestionQAp;
import com.pelvitec.movie.commonservice.user.bean.Questionp;
import com.pelvitec.movie.commonservice.user.service.FeedBackServiceBizService;
import com.pelvitec.movie.commonservice.user.service.UserModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.user.mvp.adapter.QuestionItemAdapter;
import com.pelvitec.movie.user.mvp.ui.activity.CreationCenterNewActivity;
import com.pelvitec.movie.lvideo.mvp.ui.activity.WorksListNewActivity;
import com.pelvitec.movie.user.mvp.ui.activity.EditingSkillActivity;
import com.pelvitec.movie.user.mvp.ui.activity.EditingToolsActivity;
import com.pelvitec.movie.user.mvp.ui.activity.FeedBackDetail2Activity;
import com.pelvitec.movie.pay.PayJobsTest;
import com.pelvitec.movie.pay.mvp.ui.activity.CashInOderActivity;
import com.pelvitec.movie.pay.mvp.ui.activity.WalletNewActivity;
import com.pelvitec.movie.user.mvp.ui.activity.FeedBackHistoryActivity;
import com.pelvitec.movie.user.mvp.ui.activity.MessageActivity;
import com.pelvitec.movie.user.mvp.ui.activity.MypromotionActivity;
import com.pelvitec.movie.user.mvp.ui.activity.QuestionDetailActivity;
import com.pelvitec.movie.user.mvp.ui.activity.RedemptionCodeActivity;
import com.pelvitec.movie.user.mvp.ui.activity.ShareQRActivity;
import com.pelvitec.movie.user.mvp.ui.activity.PromotionShareActivity;
import com.pelvitec.movie.user.mvp.ui.activity.ScanIdentifyCard2Activity;
import com.pelvitec.movie.user.mvp.ui.activity.SystemActivity;
import com.pelvitec.movie.user.mvp.ui.fragment.SystemMessageFragment;
import com.pelvitec.movie.user.widget.SkillVideoView;
import com.pelvitec.movie.user.mvp.ui.activity.CreatorMostListActivity;
import com.pelvitec.movie.user.mvp.ui.activity.MakeMoneyActivity;
import com.pelvitec.movie.user.mvp.ui.activity.MessageNewActivity;
import com.pelvitec.movie.user.mvp.ui.activity.PromotionVipNewActivity;
import com.pelvitec.movie.user.mvp.ui.fragment.CreatorMostFragment;
import com.pelvitec.movie.user.mvp.ui.fragment.PromotionVipNew1Fragment;
import androidx.viewpager.widget.ViewPager;
import android.content.ClipboardManager;
import android.content.Context;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Rule;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stub.server.Server;
import stub.server.Store;

/**
 * The user centre's jobs against the server stand-in: redemption codes, message red points and
 * lists, feedback work orders, promotion and the creators' tools.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the redemption test starts as a guest: before any log-in
public class UserCentreJobsTest {
    /**
     * The one server for the whole class; tests read its store to register users and check saved
     * data, and its port to build the links the app should produce.
     */
    private static Server server;

    /**
     * Runs once before the first test, so every test talks to the same server and sees what
     * earlier tests, in name order, left in its store.
     */
    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startOwnServer();
    }

    /**
     * Runs once after the last test, so the store lives for the whole class.
     */
    @AfterClass
    public static void stop() {
        ContentTestSupport.stopServer(server);
    }

    @Rule
    public final TestRule sessionUserKept = ContentTestSupport.sessionUserKept();

    @Rule
    public final TestRule screensClosed = ContentTestSupport.screensClosed();

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
    }

    @Test
    public void aFeedbackWithAPictureGoesUpAndItsWorkOrderShowsThePicture() throws Exception {
        // The application context is used only for its cache directory, where the picked picture
        // is written.
        Application app = RuntimeEnvironment.getApplication();
        // the upload service that the form's upload starts and binds
        ContentTestSupport.runUploadService();
        // A bare host activity; the screen that the service opens is read from the
        // started-activity record through this shadow.
        Activity top = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ((FeedBackServiceBizService) ARouterUtils.convertServiceForUri("/user/FeedBackvServiceModelServiceImpl")).validateWorkOrder(7, "Film");
        // The service answers asynchronously, so the test must poll until an intent has been
        // started before it reads one.
        await(() -> shadowOf(top).peekNextStartedActivity() != null);
        // The form is built from the exact started intent so that it gets the extras the service
        // put on it.
        FeedBackDetail2Activity screen = Robolectric.buildActivity(FeedBackDetail2Activity.class, shadowOf(top).getNextStartedActivity()).setup().get();
        type(screen, R.id.et_user_feed_back, "A different film plays");
        // The question types are filled after the form opens, so the list is waited for before it
        // is tapped.
        await(() -> screen.findViewById(R.id.rv_question_type) != null);
        RecyclerView questionTypes = screen.findViewById(R.id.rv_question_type);
        // Without a size and a layout pass the list has no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        layOut(questionTypes);
        questionTypes.findViewHolderForAdapterPosition(0).itemView.performClick();

        // a picture from the device, picked on the add tile
        File screenshot = new File(app.getCacheDir(), "screenshot.png");
        // The file only has to exist and have bytes for the upload; its content is never decoded
        // as an image here.
        Files.write(screenshot.toPath(), new byte[]{7, 7, 7, 7, 7, 7});
        // Queued before the picker runs, so the content URI that the picker returns below has a
        // file behind it.
        ImgSearchJobsTest.Pictures.offer(screenshot);
        // The selection strip's first child holds the tiles, and its last tile is the add tile
        // that opens the picker.
        ViewGroup tiles = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.sv_select)).getChildAt(0);
        tiles.getChildAt(tiles.getChildCount() - 1).performClick();
        // The picker is built from the intent that the add tile started, and its own outgoing
        // request gets a result.
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // RESULT_OK with a content URI is the answer that a gallery would give, and it hands the
        // form one picture.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.pictures/1")));
        // The submit starts the upload first; the work order is sent only after the upload runs.
        screen.findViewById(R.id.tv_submit).performClick();
        // the form hands its upload listener in 300 ms after the upload starts: the clock gets there first
        UploadService uploads = (UploadService) ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl");
        for (int i = 0; i < 500 && uploads.getUploadTaskCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // With the task queued, the paused main clock is pushed 300 ms ahead so the delayed
        // listener hand-over runs now instead of never.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The form closes only after the upload has finished and the work order has been sent.
        await(screen::isFinishing);

        // the order's chat opens with the uploaded picture, which the store holds
        Activity chat = Robolectric.buildActivity(com.pelvitec.movie.im.mvp.ui.activity.WorkOrderChatActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        BaseQuickAdapter<?, ?> rows = ((PullToRefreshRecyclerView) chat.findViewById(R.id.ptr_recycler_view)).getAdapter();
        // The work order's header is added only once the order's data has arrived, so exactly one
        // header means the page has loaded.
        await(() -> rows.getHeaderLayoutCount() == 1);
        // The header view's own adapter holds the order's pictures as the paths the upload
        // returned.
        List<?> pictures = ((WorkOrderHeadView) rows.getHeaderLayout().getChildAt(0)).getWorkOrderHeaderAdapter().getData();
        // One picture was picked, so one path is expected.
        assertEquals(1, pictures.size());
        // The upload endpoint plus the stored path gives the picture's address on the server;
        // reading at least one byte from it proves the store kept the upload.
        try (InputStream in = new URL(UploadFeedBackInfoUtils.INSTANCE.getUploadConfig().getEndpoint() + pictures.get(0)).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void theFeedbackSettingsAreSavedAndShownAgain() {
        // The service that holds the feedback settings; the page saves into it and reads from it.
        FBBizService fb = ARouterUtils.convertServiceForUri("/fb/service/FBBizServiceImpl");
        Activity settings = Robolectric.buildActivity(FeedBackConfigActivity.class).setup().get();
        // The switch's start value is read instead of assumed, so the test holds whatever an
        // earlier test left; the tap below flips it.
        boolean logButton = fb.getShowUploadLogBtn();
        assertEquals(logButton, ((SwitchButton) settings.findViewById(R.id.sb_log)).isChecked());
        type(settings, R.id.edt_title, "Help desk");
        settings.findViewById(R.id.sb_log).performClick();
        // The second option row has to be on the phone-sized screen before it can be tapped.
        ContentTestSupport.assertOnScreen(settings.findViewById(R.id.ll_two));
        // Choosing the second option is what makes the saved avatar the desk icon with number 2,
        // checked below.
        settings.findViewById(R.id.ll_two).performClick();
        settings.findViewById(R.id.tv_submit).performClick();
        // The submit both saves and closes the page.
        assertTrue(settings.isFinishing());
        assertEquals("Help desk", fb.getFeedBackTitle());
        assertEquals(!logButton, fb.getShowUploadLogBtn());
        assertEquals(R.mipmap.my_set_desk_ic_2, fb.getOfficialAvatar());

        // the page shows them when it opens again; an empty title keeps the saved one
        Activity again = Robolectric.buildActivity(FeedBackConfigActivity.class).setup().get();
        assertEquals("Help desk", ((EditText) again.findViewById(R.id.edt_title)).getText().toString());
        assertTrue(((CheckedTextView) again.findViewById(R.id.tv_two)).isChecked());
        // An empty title is submitted to show that it does not overwrite the saved one.
        type(again, R.id.edt_title, "");
        again.findViewById(R.id.tv_submit).performClick();
        assertEquals("Help desk", fb.getFeedBackTitle());
    }

    @Test
    public void aRechargeOrderOfMineIsPickedForAFeedback() throws Exception {
        // An order for goods 2 is made straight through the pay API, blocking until the server
        // answers, so its business order id is known before the list loads.
        PayResultq svip = new PayResultq();
        svip.setGoodsId(2);
        String orderId = new HModelService().getApi(com.pelvitec.movie.pay.mvp.model.api.Api.class)
                .getOrderInfo(new BaseReq<>(svip)).blockingFirst().getData().getBusinessOrderId();
        Bundle recharge = new Bundle();
        // The list reads its order type from the bundle; 40001 is the value passed here.
        recharge.putInt("type", 40001);
        // Opened through the route so ARouter puts the bundle on the intent exactly as the app
        // does.
        Activity orders = Robolectric.buildActivity(FeedBackOrder2Activity.class, routed("/user/FeedBackOrder2Activity", recharge)).setup().get();
        // The list adapter is a private field of the paging base class, so it is read by
        // reflection.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) pageAdapter(orders);
        await(() -> adapter.getData().size() > 0);
        // The order made above is the newest, and the list shows it at index 0.
        FeedBackOrderInfo newest = (FeedBackOrderInfo) adapter.getData().get(0);
        assertEquals(orderId, newest.getOrderId());
        // The name and amount are the server's values for goods 2.
        assertEquals("SVIP", newest.getName());
        assertEquals("80", newest.getOrderAmount());

        // a tap hands the order to the feedback form and closes the list
        assertEquals(orderId, tapFirstRow(adapter));
        assertTrue(orders.isFinishing());
    }

    @Test
    public void aRechargeOrderOfMineFromTheAgentSiteIsPickedForAFeedback() throws Exception {
        // the channel as a fresh install's start loads it names the agent order site (here the server)
        ChannelInfop channelBefore = ChannelInfoMgr.getChannelInfo();
        String cacheBefore = SessionManager.getDefault().getCommonCache("key_cache_channel_info");
        // An empty cache makes the app start load the channel from the server instead of reusing a
        // stored one.
        SessionManager.getDefault().putCommonCache("key_cache_channel_info", "");
        try {
            // The app start loads the channel, which names the agent order site.
            com.pelvitec.movie.app.AppStartTest.mainScreen();
            PayResultq vip = new PayResultq();
            vip.setGoodsId(1);
            // An order for goods 1 is made the same way as in the other recharge test, so its id
            // is known before the list loads.
            String orderId = new HModelService().getApi(com.pelvitec.movie.pay.mvp.model.api.Api.class)
                    .getOrderInfo(new BaseReq<>(vip)).blockingFirst().getData().getBusinessOrderId();
            // the recharge form's order field (FeedBackRechargeView, type 40002)
            Activity form = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // Starts the order list as the recharge form's order field does.
            StartActivityUtils.startFeedBackOrder();
            FeedBackOrderActivity orders = Robolectric.buildActivity(FeedBackOrderActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
            BaseQuickAdapter<?, ?> adapter = orders.getFeedBackOrderAdapter();
            await(() -> adapter.getData().size() > 0);
            // This list's rows are OrderPaymentp, not FeedBackOrderInfo as in the other order
            // list.
            OrderPaymentp newest = (OrderPaymentp) adapter.getData().get(0);
            assertEquals("VIP", newest.getSkuName());
            assertEquals("30", newest.getRealTradeAmount());
            // Picking the row must hand the feedback form the id of the order made above.
            assertEquals(orderId, tapFirstRow(adapter));
            assertTrue(orders.isFinishing());
        } finally {
            // Both the manager's channel and the cached text go back to their earlier values, even
            // when an assertion above fails.
            ChannelInfoMgr.getInstance().cacheChannelInfo(channelBefore);
            SessionManager.getDefault().putCommonCache("key_cache_channel_info", cacheBefore);
        }
    }

    @Test
    public void theOrderListSaysItFailedWhenTheChannelNamesNoAgentOrderSite() throws Exception {
        // The channel object is changed in place, so the list built below reads the empty site
        // from it.
        ChannelInfop channel = ChannelInfoMgr.getChannelInfo();
        String site = channel.getToadAgentDomain();
        channel.setToadAgentDomain("");
        try {
            FeedBackOrderActivity orders = Robolectric.buildActivity(FeedBackOrderActivity.class).setup().get();
            // With no site the list cannot load, so the test waits until the list's tree shows the
            // app's load-failed text.
            await(() -> shows(orders.findViewById(R.id.rv_list), orders.getString(R.string.common_load_failed)));
        } finally {
            // The site is put back even on failure, so later tests can still reach the agent order
            // site.
            channel.setToadAgentDomain(site);
        }
    }

    /** Taps the list's first order; answers what the list hands the feedback form. */
    private static String tapFirstRow(BaseQuickAdapter<?, ?> adapter) {
        // The id is held in an AtomicReference because the anonymous subscriber can only write to
        // an effectively final local.
        AtomicReference<String> picked = new AtomicReference<>();
        // A throwaway subscriber with the tag that the list posts under; it stands in for the
        // feedback form that would receive the id.
        Object form = new Object() {
            @Subscriber(tag = "feedback_order_id")
            public void orderPicked(String id) {
                picked.set(id);
            }
        };
        EventBus.getDefault().register(form);
        // The list gets a size and layout now, or the row's view holder would not exist.
        layOut(adapter.getRecyclerView());
        // BaseQuickAdapter puts its headers before the data, so the first order sits at the header
        // count; with one header that is adapter position 1.
        adapter.getRecyclerView().findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount()).itemView.performClick();
        // The id is read right after the click, so the result is set only if the post reaches the
        // subscriber during the click; otherwise null is returned. It is unregistered so later
        // posts cannot reach it.
        EventBus.getDefault().unregister(form);
        return picked.get();
    }

    @Test
    public void theFeedbackPageListsTheCommonQuestionsAndMyOpenOrder() throws Exception {
        // Saves one feedback on the server, so the page below has an open order to show.
        FeedBackNewq withdrawal = new FeedBackNewq();
        withdrawal.setQaId(5);
        withdrawal.setQuestionDesc("The withdrawal has not arrived");
        // The identity transformer passes the request through unchanged, and the null callback
        // means the test does not wait for the answer here.
        userModelService().save(upstream -> upstream, null, withdrawal);
        // The page reads its extras, so an empty bundle gives it no preset values.
        Activity page = Robolectric.buildActivity(FeedBackDetailNewActivity.class, new Intent().putExtras(new Bundle())).setup().get();
        RecyclerView questions = page.findViewById(R.id.rv_question);
        // The common questions load from the server, so the test waits for a set adapter with at
        // least one item.
        await(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() > 0);
        View orders = page.findViewById(R.id.fov_order);
        // The order view appears only after the open order has loaded, and its text must contain
        // "Withdrawal".
        await(() -> orders.isShown() && shows(orders, "Withdrawal"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void theCustomerServicePagesCardOpensTheFeedbackPage() throws Exception {
        // The app start has to run first so the brand that the page reads is loaded.
        com.pelvitec.movie.app.AppStartTest.mainScreen(); // the start loads the brand
        // The fragment comes from its ARouter route and is hosted with an empty bundle as its
        // arguments.
        Fragment service = ContentTestSupport.open((Fragment) ARouter.getInstance().build("/user/MyCustomerServiceFragment").navigation(), new Bundle());
        ContentTestSupport.tap(service.requireView().findViewById(R.id.fl_normal_service));
        // The normal-service card must start the feedback activity.
        assertEquals(FeedBackActivity.class.getName(), shadowOf(service.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Searches the view and all its descendants depth first for a TextView whose text contains the
     * given text; because the match is a substring, "Withdrawal" matches "Withdrawal not
     * received", and a tree with no TextView gives false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Looks the user model service up by its route, as the app does.
     */
    private static UserModelService userModelService() {
        return (UserModelService) ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl");
    }

    /**
     * The field is looked up on HLWBasePageActivity itself, so this works for any of its
     * subclasses; a class that does not extend it throws IllegalArgumentException from Field.get.
     */
    private static Object pageAdapter(Activity a) throws Exception {
        Field f = HLWBasePageActivity.class.getDeclaredField("mAdapter");
        f.setAccessible(true);
        return f.get(a);
    }

    /** The screen's intent as the app opens it: through its route (ARouter hands it the bundle). */
    private static Intent routed(String path, Bundle bundle) {
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.pelvitec.movie.commonsdk.utils.Utils.navigation(from, path, bundle);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * getDeclaredField looks only at the object's own class, so a field declared in a superclass
     * throws NoSuchFieldException here; pageAdapter is used for the paging base class's field.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * Forces an exact 1080 by 1920 measure and layout at once, so a list or pager creates its
     * children and view holders now rather than waiting for a frame.
     */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theInvitationPageShowsMyQrCodeTodaysJoinersAndCopiesMyLinkInTheBrandsWords() throws Exception {
        // The invitation code of whoever the session holds, taken from the server's copy of that
        // user.
        String myCode = server.store.user(SessionManager.getDefault().getUserId()).invitationCode;
        // A new user is registered with my code as inviter, so at least one person has joined
        // through me today.
        server.store.register(0, "86", "13900000321", "friend3", "").inviterCode = myCode;
        // The app start loads the brand and my info, which the page needs.
        com.pelvitec.movie.app.AppStartTest.mainScreen(); // the start loads the brand and my info
        PromotionVipNewActivity screen = Robolectric.buildActivity(PromotionVipNewActivity.class,
                routed("/user/PromotionVipNewActivity", null)).setup().get();
        // The page's content sits in this fragment, which the screen exposes as a field.
        PromotionVipNew1Fragment page = screen.promotionVipFragment;
        String joinedToday = ((TextView) page.requireView().findViewById(R.id.tv_day_promotion_person)).getText().toString();
        // The store's private user map is read, and every user with my code is counted, including
        // those that earlier tests in this run registered with it.
        long joined = ((java.util.Map<?, Store.User>) field(server.store, "users")).values().stream()
                .filter(u -> myCode.equals(u.inviterCode)).count(); // all registered today
        // For example, with two users carrying my code the text must end with "：2 person", written
        // with a full-width colon.
        assertTrue(joinedToday, joinedToday.endsWith("：" + joined + " person"));
        ImageView qr = page.requireView().findViewById(R.id.iv_qr);
        // The QR picture is drawn asynchronously, so the test waits until the ImageView holds a
        // bitmap.
        await(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(myCode, ((TextView) page.requireView().findViewById(R.id.tv_invitation_code)).getText().toString());

        // The clock is moved on so the copy tap is not dropped as a second tap.
        afterADoubleTapGuard();
        page.requireView().findViewById(R.id.tv_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        await(clipboard::hasPrimaryClip);
        // The link is built from the server's address and port, with my code both in the text and
        // at the end of the path.
        assertEquals("Watch films with my invitation code " + myCode + ": http://127.0.0.1:" + server.port() + "/s/" + myCode,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // the title's right text lists the users I brought
        java.lang.reflect.Method myPromotion = com.pelvitec.movie.common.base.HLWBaseFragment.class.getDeclaredMethod("onRightTitleClick");
        myPromotion.setAccessible(true);
        myPromotion.invoke(page);
        assertEquals(MypromotionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void howToMakeMoneyListsTheServersGuidesAndEachOpensItsPage() throws Exception {
        // The app start loads the brand, whose site the guide links use.
        com.pelvitec.movie.app.AppStartTest.mainScreen(); // the start loads the brand
        MakeMoneyActivity screen = Robolectric.buildActivity(MakeMoneyActivity.class, routed("/user/MakeMoneyActivity", null)).setup().get();
        BaseQuickAdapter adapter = (BaseQuickAdapter) pageAdapter(screen);
        // The server has two guides, and the test waits until both are in the adapter.
        await(() -> adapter.getData().size() == 2);
        // The pull-to-refresh view wraps the actual RecyclerView, and the helper finds it.
        RecyclerView list = UserAccountJobsTest.recyclerIn(screen.findViewById(R.id.ptr_recycler_view));
        // each guide's picture shows
        await(() -> list.getChildCount() == 2);
        ContentTestSupport.assertOnScreen(list.getChildAt(1).findViewById(R.id.iv_img));
        // A height above 1 shows the picture really has a size, not just an empty view.
        assertTrue(list.getChildAt(1).findViewById(R.id.iv_img).getHeight() > 1);
        // The list is laid out so that rows 0 and 1 have view holders to tap.
        layOut(list);
        // The address that both guides are expected to point at on the server.
        String h5 = "http://127.0.0.1:" + server.port() + "/h5";
        // an in-app guide opens the app's web page at the brand's site
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent guide = shadowOf(screen).getNextStartedActivity();
        // The in-app guide passes its page to the web screen in the web_url extra.
        assertEquals(h5 + "/help/upload?n=1", guide.getStringExtra("web_url"));
        // a page guide opens in the browser with the title, the site and my invitation code
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The page guide starts a browser intent, so its address is the intent's data and not an
        // extra.
        String page = shadowOf(screen).getNextStartedActivity().getDataString();
        // The title is form-encoded in the tit parameter, with spaces written as plus signs.
        assertTrue(page, page.startsWith(h5 + "/help/price?tit=Set+a+price&h="));
        assertTrue(page, page.endsWith("&c=" + SessionManager.getDefault().getInvitationCode()));
    }

    @Test
    public void theFansRankingOpensOnTodaysCreatorsFromTheServer() throws Exception {
        Bundle fans = new Bundle();
        // The ranking type is passed in the bundle under args_rank_type.
        fans.putString("args_rank_type", "FANS"); // as the creation centre's fans entry opens it
        CreatorMostListActivity screen = Robolectric.buildActivity(CreatorMostListActivity.class, routed("/user/CreatorMostListActivity", fans)).setup().get();
        // The FANS type has to set the title to the fans-list text.
        assertEquals(screen.getString(R.string.user_fans_list),
                ((com.pelvitec.movie.commonres.widget.StatusBar) screen.findViewById(R.id.sb_title)).getTitle());
        ViewPager pages = screen.findViewById(R.id.vp_pager);
        // The pager has three pages.
        assertEquals(3, pages.getAdapter().getCount());
        // The first fragment in the screen's private list is today's ranking.
        CreatorMostFragment today = (CreatorMostFragment) ((List<?>) field(screen, "fragments")).get(0);
        // The head view becomes visible only once today's data has come from the server.
        await(() -> today.getView() != null && today.requireView().findViewById(R.id.cmhv_head).getVisibility() == View.VISIBLE);
        TextView count = today.requireView().findViewById(R.id.tv_text);
        // The count text must be one to three creators, followed by the fixed wording.
        assertTrue(count.getText().toString(), count.getText().toString().matches("[1-3] creators on the list"));
        ContentTestSupport.assertOnScreen(count);
    }

    @Test
    public void whenTheOldMessagesPageTurnsToItsSystemTabTheNoticesLoad() throws Exception {
        // Opened through its route, as the app does.
        MessageNewActivity screen = Robolectric.buildActivity(MessageNewActivity.class, routed("/user/MessageNewActivity", null)).setup().get();
        ViewPager tabs = screen.findViewById(R.id.viewpager_collection);
        // The pager is laid out first so that it can create the tab pages when the current item
        // changes.
        layOut(tabs);
        // The system tab's fragment and adapter are private fields, read by reflection.
        SystemMessageFragment system = (SystemMessageFragment) field(screen, "mSystemMessageFragment");
        BaseQuickAdapter notices = (BaseQuickAdapter) field(system, "mSystemMessageAdapter");
        // Before the system tab is shown, its notices have not loaded.
        assertTrue(notices.getData().isEmpty());
        // Turning to the system tab is what loads the notices; the server has two of them.
        tabs.setCurrentItem(MessageNewActivity.SYSTEM_MESSAGE);
        await(() -> notices.getData().size() == 2);
    }

    @Test
    public void aRedemptionCodeWorksOnceAndOnlyForAnAccount() throws Exception {
        // opened as StartActivityUtils does it, through the route with a bundle
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RedemptionCodeActivity.class).putExtra("type", 1);
        // The session is still a guest here, so the redeem tap cannot redeem anything.
        RedemptionCodeActivity guest = Robolectric.buildActivity(RedemptionCodeActivity.class, open).setup().get();
        ContentTestSupport.assertOnScreen(guest.findViewById(R.id.tv_user_redemption));
        assertEquals(guest.getString(R.string.user_redeem), ((TextView) guest.findViewById(R.id.tv_user_redemption)).getText().toString());
        type(guest, R.id.et_user_redemption, "WELCOME7");
        // As a guest, the tap opens the log-in dialog instead of redeeming.
        click(guest, R.id.tv_user_redemption);
        // The dialog is a private field, read by reflection and polled until it is set.
        Field dialog = RedemptionCodeActivity.class.getDeclaredField("loginDialog");
        dialog.setAccessible(true);
        await(() -> getQuietly(dialog, guest) != null);

        // After log-in, the same intent opens a new screen for the account.
        logIn("13800000001", "123456");
        RedemptionCodeActivity screen = Robolectric.buildActivity(RedemptionCodeActivity.class, open).setup().get();
        // The lower-case form of the same code is accepted.
        type(screen, R.id.et_user_redemption, "welcome7");
        click(screen, R.id.tv_user_redemption);
        Field done = RedemptionCodeActivity.class.getDeclaredField("mDialog");
        done.setAccessible(true);
        // The success dialog field is set once the server has accepted the code.
        await(() -> getQuietly(done, screen) != null);

        // The clock is moved past the button's guard so the next tap counts.
        afterADoubleTapGuard();
        click(screen, R.id.tv_user_redemption);
        // The same code a second time must be refused with a toast carrying 3502.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("3502"));
        // An unknown code must be refused with a toast carrying 3501.
        type(screen, R.id.et_user_redemption, "NOSUCHCODE");
        afterADoubleTapGuard();
        click(screen, R.id.tv_user_redemption);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("3501"));
    }

    /** A log-in, then the user as the app's start (LoadUserInfoTask) fetches it. */
    private static void logInAndLoadTheUser(String account, String password) throws Exception {
        logIn(account, password);
        UserPagesJobsTest.loadTheUser();
        assertTrue(!SessionManager.getDefault().isTouristUser());
    }

    /** The button ignores a second tap within its guard interval (HOnClickListener). */
    private static void afterADoubleTapGuard() {
        // Three seconds on the paused main clock, used before each repeated tap on the same
        // guarded button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Lets await lambdas, which cannot throw checked exceptions, read a reflected field; an access
     * failure becomes an AssertionError and so fails the test.
     */
    private static Object getQuietly(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void unreadSystemMessagesShowARedPointUntilTheListIsReadAndStayRead() throws Exception {
        // Built without extras, since the page needs none.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ContentTestSupport.assertOnScreen(messages.findViewById(R.id.ll_user_sys));
        assertEquals(messages.getString(R.string.common_sys), ((TextView) messages.findViewById(R.id.tv_user_sys)).getText().toString());
        View sysPoint = messages.findViewById(R.id.v_sys_point);
        // the page's own count of the unread messages
        await(() -> sysPoint.getVisibility() == View.VISIBLE);

        // the system row opens the notices' list, which reads the two
        messages.findViewById(R.id.ll_user_sys).performClick();
        // The list is built from the intent that the system row started.
        SystemActivity list = Robolectric.buildActivity(SystemActivity.class, shadowOf(messages).getNextStartedActivity()).setup().get();
        BaseQuickAdapter adapter = (BaseQuickAdapter) pageAdapter(list);
        // The server holds two notices, and loading them marks them read.
        await(() -> adapter.getData().size() == 2);
        // The point on the first page goes off once the list has read the notices.
        await(() -> sysPoint.getVisibility() == View.GONE);

        // asked again, the server counts them read: the point stays off
        SessionManager.getDefault().putCommonCache("red_point_time", 0L);
        AtomicReference<Object> counts = new AtomicReference<>();
        // The callback sets the result only on success, so a failing request makes await time out
        // instead of passing.
        userModelService().getMsgRedDot(upstream -> upstream, new NetModelCallback<java.util.Map<String, Integer>>() {
            @Override
            public void onSuccess(java.util.Map<String, Integer> data) {
                counts.set(data);
            }
        });
        await(() -> counts.get() != null);
        // Once the server's counts have come back, the point must still be off.
        assertEquals(View.GONE, sysPoint.getVisibility());
    }

    @Test
    public void aWithdrawalsWorkOrderIsSentFromTheWithdrawalRecordsListedWithItsReplyAndOpenOncePerType() throws Exception {
        // Opens the wallet, as the pay tests do.
        WalletNewActivity wallet = PayJobsTest.openWallet();
        ((View) wallet.findViewById(R.id.iv_title_right_fun).getParent()).performClick();
        Activity records = Robolectric.buildActivity(CashInOderActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        // the records' service button
        ((View) records.findViewById(R.id.iv_title_right_fun).getParent()).performClick();
        // The form may be started only after an asynchronous check, so the test waits for the
        // intent.
        await(() -> shadowOf(records).peekNextStartedActivity() != null);
        FeedBackDetail2Activity screen = Robolectric.buildActivity(FeedBackDetail2Activity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        type(screen, R.id.et_user_feed_back, "My withdrawal has not arrived");
        await(() -> screen.findViewById(R.id.rv_question_type) != null);
        RecyclerView questionTypes = screen.findViewById(R.id.rv_question_type);
        // The list is laid out so that the first question type has a view holder to tap.
        layOut(questionTypes);
        questionTypes.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The submit button is enabled only once there is text and a question type.
        assertTrue(screen.findViewById(R.id.tv_submit).isEnabled());
        screen.findViewById(R.id.tv_submit).performClick();
        await(screen::isFinishing);

        FeedBackHistoryActivity history = Robolectric.buildActivity(FeedBackHistoryActivity.class).setup().get();
        BaseQuickAdapter adapter = (BaseQuickAdapter) pageAdapter(history);
        // The order just sent is the one entry in the history.
        await(() -> adapter.getData().size() == 1);
        FeedBackHistoryPageInfo listed = (FeedBackHistoryPageInfo) adapter.getData().get(0);
        // The listed type name and the flag of a new reply come from the server for this order.
        assertEquals("Withdrawal not received", listed.getQaCfName());
        assertEquals(1, listed.getIsNewMes());

        // while it is open, a second order of that type is refused (the app then opens the open one's chat)
        AtomicReference<String> refused = new AtomicReference<>();
        // Asking for another order of the same type, 5, while one is open must fail; only onFail
        // is overridden, so a success would leave the reference null and time out.
        userModelService().validateWorkOrder(upstream -> upstream, new NetModelCallback<String>() {
            @Override
            public void onFail(String error) {
                refused.set(error);
            }
        }, 5);
        await(() -> refused.get() != null);
        // The refusal's message must carry 3401.
        assertTrue(refused.get(), refused.get().contains("3401"));
    }

    @Test
    public void myPromotionListsTheUsersRegisteredWithMyCode() throws Exception {
        logIn("13800000001", "123456");
        // My user record on the server, whose invitation code the friend gets.
        Store.User me = server.store.user(SessionManager.getDefault().getUserId());
        // One user is registered with my code as inviter and one without, so only the first
        // belongs in the list.
        Store.User friend = server.store.register(0, "86", "13900000123", "friend1", "");
        friend.inviterCode = me.invitationCode;
        server.store.register(0, "86", "13900000124", "other12", "");

        MypromotionActivity screen = Robolectric.buildActivity(MypromotionActivity.class).setup().get();
        BaseQuickAdapter adapter = (BaseQuickAdapter) pageAdapter(screen);
        // Exactly one row shows that the user registered without my code is left out.
        await(() -> adapter.getData().size() == 1);
    }

    @Test
    public void thePromotionIncomeRowOfTheMeTabOpensMyAgentIncomeByDay() throws Exception {
        // the seeded channel has its agent programme open
        Store.User me = server.store.register(0, "86", "13900000321", "agent21", "");
        server.store.register(0, "86", "13900000322", "friend2", "").inviterCode = me.invitationCode;
        logIn("13900000321", "agent21");
        // The Me tab of the main screen.
        Activity main = UserAccountJobsTest.meTab().get();
        View row = main.findViewById(R.id.mp_promotion);
        // The promotion row shows only once the user's info has come, so it is waited for before
        // the tap.
        await(row::isShown);
        row.performClick();
        // The income page is the activity that the row started.
        Activity income = UserAccountJobsTest.next(main);
        BaseQuickAdapter adapter = (BaseQuickAdapter) pageAdapter(income);
        // One day with income is expected.
        await(() -> adapter.getData().size() == 1);
        RecyclerView days = UserAccountJobsTest.recyclerIn(income.findViewById(R.id.ptr_recycler_view));
        layOut(days);
        // That day's subordinate count is 1, the one friend registered above.
        assertEquals("1", ((TextView) days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_subordinate_num)).getText().toString());
    }

    @Test
    public void anAcceptedCreatorSetsASignatureFromTheAccountPage() throws Exception {
        logIn("13800000001", "123456");
        AtomicReference<Object> accepted = new AtomicReference<>();
        ((LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl")).creatorApplication(upstream -> upstream,
                new NetModelCallback<com.pelvitec.movie.commonservice.lvideo.bean.LevelDataBean>() {
                    @Override
                    public void onSuccess(com.pelvitec.movie.commonservice.lvideo.bean.LevelDataBean data) {
                        accepted.set(data);
                    }
                });
        await(() -> accepted.get() != null);
        // The app start has to run again so the user is loaded as a creator, which the account
        // page reads.
        com.pelvitec.movie.app.AppStartTest.mainScreen(); // the app's next start loads the user, now a creator

        Activity account = Robolectric.buildActivity(com.pelvitec.movie.user.mvp.ui.activity.AccountManagerListNewActivity.class,
                routed("/user/AccountManagerListNewActivity", new Bundle())).setup().get();
        account.findViewById(R.id.ll_signature).performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        // The signature row must start the signature screen.
        assertEquals(com.pelvitec.movie.user.mvp.ui.activity.SignatureActivity.class.getName(), next.getComponent().getClassName());
        Activity sign = Robolectric.buildActivity(com.pelvitec.movie.user.mvp.ui.activity.SignatureActivity.class, next).setup().get();
        type(sign, R.id.et_signature, "Films at night");
        // The title's right action saves the signature.
        UserAccountJobsTest.rightTitleClick(sign);
        // The save is checked on the server's copy of the user, not on the screen.
        await(() -> "Films at night".equals(server.store.user(SessionManager.getDefault().getUserId()).signature));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theCreationCentreCountsMyReleasedWorksAndOpensThemTheSkillsTheToolsAndTheCreatorsRanking() throws Exception {
        // Logged in as the uploader of the seeded videos.
        logIn("13800000001", "123456"); // the uploader of the seeded videos
        // The app start loads my data, which the centre's counts come from.
        com.pelvitec.movie.app.AppStartTest.mainScreen(); // the start (LoadUserInfoTask) loads my data
        // opened through its route, which always hands the screen a bundle
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CreationCenterNewActivity.class).putExtras(new Bundle());
        Activity centre = Robolectric.buildActivity(CreationCenterNewActivity.class, open).setup().get();
        TextView released = centre.findViewById(R.id.tv_shelf);
        // The released count is empty until it loads; it must then parse as a number above zero.
        await(() -> !"".equals(released.getText().toString()) && Integer.parseInt(released.getText().toString()) > 0);
        // None of the seeded works are counted as not passed.
        assertEquals("0", ((TextView) centre.findViewById(R.id.tv_no_pass)).getText().toString());
        // its entries: my works, the editing skills and the editing tools
        Object[][] entries = {{R.id.ll_works, WorksListNewActivity.class}, {R.id.fl_skill, EditingSkillActivity.class}, {R.id.fl_tool, EditingToolsActivity.class}};
        for (Object[] entry : entries) {
            View tap = centre.findViewById((Integer) entry[0]);
            ContentTestSupport.assertOnScreen(tap);
            tap.performClick();
            // getNextStartedActivity takes the intent off the record, so each check reads only its
            // own tap's intent.
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        }
        // the creators' ranking, which the brand shows: a tap on its fans list opens that list
        ContentTestSupport.tap(UserAccountJobsTest.shown(centre, centre.getString(R.string.user_fans_list)));
        com.pelvitec.movie.app.AppStartTest.screenshot(centre, "creation-centre-ranking");
        Intent fans = shadowOf(centre).getNextStartedActivity();
        assertEquals(CreatorMostListActivity.class.getName(), fans.getComponent().getClassName());
        // The ranking is opened on the FANS type, as the ranking test passes it.
        assertEquals("FANS", fans.getStringExtra("args_rank_type"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theMeTabsCreatorCentreTakesAnUploaderToTheCreatorsRankingAndANewUserHasNone() throws Exception {
        // Logged in as the uploader of the seeded videos, who should have the creator entry.
        logIn("13800000001", "123456"); // Alice, the uploader of the seeded videos
        com.pelvitec.movie.mvp.ui.activity.MainActivity main = com.pelvitec.movie.app.AppStartTest.mainScreen().get();
        ContentTestSupport.tapMeTabEntry(main, PersonalNewView.ITEM_CREATOR);
        com.pelvitec.movie.app.AppStartTest.screenshot(main, "me-tab-creator-centre");
        // The Me tab starts the centre through the application, so the intent is read from the
        // application's shadow.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreationCenterNewActivity.class.getName(), opened.getComponent().getClassName());
        // The centre is made visible so that its ranking view can be found on screen and tapped.
        Activity centre = Robolectric.buildActivity(CreationCenterNewActivity.class, opened).setup().visible().get();
        // its creators' ranking by fans lists her
        ContentTestSupport.tap(UserAccountJobsTest.shown(centre, centre.getString(R.string.user_fans_list)));
        Activity ranking = UserAccountJobsTest.next(centre);
        assertEquals(CreatorMostListActivity.class, ranking.getClass());
        // The ranking must show the logged-in uploader's name.
        UserAccountJobsTest.shown(ranking, "Alice");
        com.pelvitec.movie.app.AppStartTest.screenshot(ranking, "creator-centre-ranking-from-me");
        // a new user, with no uploads, is offered none once his info has come
        Store.User fresh = server.store.register(0, "86", "13900000091", "fresh1", "");
        logIn("13900000091", "fresh1");
        org.robolectric.android.controller.ActivityController<com.pelvitec.movie.mvp.ui.activity.MainActivity> mine = UserAccountJobsTest.meTab();
        // Waits until the header shows the new user's nickname, which proves his info has come.
        UserAccountJobsTest.headerShows(mine, fresh.nickName);
        // Lets the work queued after the info arrived settle before the entries are read.
        com.pelvitec.movie.app.AppStartTest.settle();
        // The entries list is the second child of the personal view.
        RecyclerView entries = (RecyclerView) ((ViewGroup) mine.get().findViewById(R.id.pv_personal)).getChildAt(1);
        List<Integer> ids = new java.util.ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) entries.getAdapter()).getData()) ids.add(((MyListBean) item).getId());
        // The works entry must be there while the creator entry is not; the ids are put in the
        // failure message.
        assertTrue(ids.toString(), ids.contains(PersonalNewView.ITEM_WORKS) && !ids.contains(PersonalNewView.ITEM_CREATOR));
    }

    @Test
    public void aVideoSkillPlaysInItsRowAndAPageSkillOpensItsPage() throws Exception {
        EditingSkillActivity screen = Robolectric.buildActivity(EditingSkillActivity.class).setup().get();
        // The screen exposes its adapter, and the server has two skills.
        BaseQuickAdapter adapter = screen.getEditingSkillAdapter();
        await(() -> adapter.getData().size() == 2);
        RecyclerView list = screen.findViewById(R.id.rv_recycler_skill);
        // The list is laid out so that both rows exist for getViewByPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        SkillVideoView video = (SkillVideoView) adapter.getViewByPosition(0, R.id.svv_editing);
        // Tapping play in a video skill must show its video view.
        video.getIvPlay().performClick();
        assertEquals(View.VISIBLE, video.getVideoView().getVisibility());

        SkillVideoView page = (SkillVideoView) adapter.getViewByPosition(1, R.id.svv_editing);
        page.getLlContainer().performClick();
        // A page skill opens a page instead of playing, so its video view stays hidden.
        assertEquals(View.GONE, page.getVideoView().getVisibility());
        // The page may be started from the screen or from the application, so either record is
        // accepted.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theShareQrCodeCarriesMyInvitationLink() throws Exception {
        // Opened through its route, which always hands it a bundle.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShareQRActivity.class).putExtras(new Bundle());
        Activity screen = Robolectric.buildActivity(ShareQRActivity.class, open).setup().get();
        ImageView qr = screen.findViewById(R.id.iv_user_qr);
        // The QR picture is drawn asynchronously.
        await(() -> qr.getDrawable() instanceof BitmapDrawable);
        String text = qrText(((BitmapDrawable) qr.getDrawable()).getBitmap());
        String myCode = server.store.user(SessionManager.getDefault().getUserId()).invitationCode;
        // The QR code must end with my invitation path.
        assertTrue(text, text.endsWith("/s/" + myCode));
        // its save control puts the page, the code included, in the album
        java.io.ByteArrayOutputStream album = new java.io.ByteArrayOutputStream();
        // With the counter at 0, the first insert gets id 1, so the app's album write goes into
        // the stream registered for that id below.
        shadowOf(screen.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(screen.getContentResolver()).registerOutputStream(Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), album);
        ContentTestSupport.tap(screen.findViewById(R.id.tv_user_save_qr));
        // Saving must ask for the storage permission.
        assertTrue(ContentTestSupport.allowAsked(screen).contains(android.Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // The success toast shows that the write to the album has finished.
        await(() -> screen.getString(R.string.common_save_album_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The saved page must still carry a readable QR code with my link.
        assertTrue(qrText(android.graphics.BitmapFactory.decodeByteArray(album.toByteArray(), 0, album.size())).endsWith("/s/" + myCode));
    }

    /** The text of the QR code that the picture shows. */
    private static String qrText(Bitmap bitmap) throws Exception {
        return qrText(bitmap, null);
    }

    /**
     * Reads every pixel, turns those with alpha below 128 white and decodes the result with
     * ZXing's QR reader; decode throws when no code is found. The hints are passed through, so
     * null uses the reader's defaults.
     */
    private static String qrText(Bitmap bitmap, Map<DecodeHintType, ?> hints) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            // RGBLuminanceSource reads only red, green and blue, so a fully transparent pixel,
            // 0x00000000, would count as black without this.
            if (Color.alpha(pixels[i]) < 128) pixels[i] = Color.WHITE; // the transparent ground, as the page shows it
        }
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myIdentityCardIsSavedToTheAlbumByATapWithItsQrCode() throws Exception {
        // The Me tab of the main screen.
        Activity main = UserAccountJobsTest.meTab().get();
        // Pop-ups are closed so the card row can be tapped.
        com.pelvitec.movie.app.AppStartTest.closePopUps(main);
        // The card text of the session user, which the saved QR code must hold.
        String card = SessionManager.getDefault().getSessionUser().getHandleIdentifyCard();
        // The row, the label's parent, takes the tap.
        ContentTestSupport.tap((View) UserAccountJobsTest.shown(main, main.getString(R.string.user_item_identify_card)).getParent());
        // The pop-up's save control is found by its text.
        View save = UserAccountJobsTest.shown(main, main.getString(R.string.dialog_update_identify_card));
        ImageView qr = main.findViewById(R.id.iv_qr);
        com.pelvitec.movie.app.AppStartTest.screenshot(main, "identity-card");
        // the phone's album takes the picture as its next one
        java.io.ByteArrayOutputStream album = new java.io.ByteArrayOutputStream();
        // As in the share test, the first album insert gets id 1 and writes into this stream.
        shadowOf(main.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(main.getContentResolver()).registerOutputStream(Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), album);
        ContentTestSupport.tap(save);
        await(() -> main.getString(R.string.common_save_album_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // the picture is the card: its QR code where the pop-up showed it
        Bitmap saved = android.graphics.BitmapFactory.decodeByteArray(album.toByteArray(), 0, album.size());
        // The crop uses the QR view's left and top within its parent, so it lines up only when the
        // saved picture starts at that parent's origin.
        Bitmap code = Bitmap.createBitmap(saved, qr.getLeft(), qr.getTop(), qr.getWidth(), qr.getHeight());
        // The crop holds nothing but the code, which PURE_BARCODE tells the reader.
        assertEquals(card, qrText(code, Map.of(DecodeHintType.PURE_BARCODE, true)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePromotionPageCopiesMyInvitationLinkAndSavesMyQrCode() throws Exception {
        // My code, taken from the server's copy of the session user.
        String myCode = server.store.user(SessionManager.getDefault().getUserId()).invitationCode;
        // The app start loads the brand and my info, which the page reads.
        com.pelvitec.movie.app.AppStartTest.mainScreen(); // the start loads the brand and my info
        Activity promotion = Robolectric.buildActivity(PromotionShareActivity.class, routed("/user/PromotionShareActivity", null)).setup().get();
        View copy = promotion.findViewById(R.id.iv_copy_link);
        ContentTestSupport.assertOnScreen(copy);
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) promotion.getSystemService(Context.CLIPBOARD_SERVICE);
        await(clipboard::hasPrimaryClip);
        // Same link format as on the invitation page.
        assertEquals("Watch films with my invitation code " + myCode + ": http://127.0.0.1:" + server.port() + "/s/" + myCode,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        View qrPage = promotion.findViewById(R.id.iv_scan_code);
        ContentTestSupport.assertOnScreen(qrPage);
        qrPage.performClick();
        // The QR page is the activity that the scan-code tap started.
        Activity share = UserAccountJobsTest.next(promotion);
        ImageView qr = share.findViewById(R.id.riv_qr);
        await(() -> qr.getDrawable() instanceof BitmapDrawable);
        // the phone's album takes the picture as its next one
        java.io.ByteArrayOutputStream album = new java.io.ByteArrayOutputStream();
        shadowOf(share.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(share.getContentResolver()).registerOutputStream(Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), album);
        ImageView save = share.findViewById(R.id.iv_user_save_qr);
        // The save button shows a bitmap drawable.
        assertTrue(save.getDrawable() instanceof BitmapDrawable); // the picture of its word, on the button's colour
        com.pelvitec.movie.app.AppStartTest.screenshot(share, "promotion-qr");
        ContentTestSupport.tap(save);
        // Saving must ask for the storage permission.
        assertTrue(ContentTestSupport.allowAsked(share).contains(android.Manifest.permission.WRITE_EXTERNAL_STORAGE));
        await(() -> share.getString(R.string.common_save_album_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        Bitmap saved = android.graphics.BitmapFactory.decodeByteArray(album.toByteArray(), 0, album.size());
        // The saved picture must carry a QR code with my link.
        assertTrue(qrText(saved).endsWith("/s/" + myCode));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void bothScanPagesTakeAQrCodeFromAPictureAndMyIdentityCardLogsMeBackInFromTheLogInScreen() throws Exception {
        // Two users with the same password, so the test can switch between them.
        server.store.register(0, "86", "13900000071", "secret1", "");
        server.store.register(0, "86", "13900000072", "secret1", "");
        // Logged in as the first user, whose id and card are kept.
        logInAndLoadTheUser("13900000071", "secret1");
        int me = SessionManager.getDefault().getUserId();
        String card = SessionManager.getDefault().getSessionUser().getHandleIdentifyCard();
        // Me -> scan: a picture of my card is refused while I am that user
        Activity scan = UserAccountJobsTest.scanPicture(card);
        ContentTestSupport.assertOnScreen(scan.findViewById(R.id.iv_scan_back));
        ContentTestSupport.assertOnScreen(scan.findViewById(R.id.tv_album));
        await(() -> scan.getString(R.string.error_login_identify_card_info).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // as another account, the log-in screen's identity card scan takes the same picture and logs me back in
        logInAndLoadTheUser("13900000072", "secret1");
        Bundle asLogIn = new Bundle();
        // This flag makes the scan page act as the log-in screen's card scan.
        asLogIn.putBoolean("is_identify_card_login", true);
        // The route for the scan page opens ScanIdentifyCard2Activity with the bundle.
        Activity identity = Robolectric.buildActivity(ScanIdentifyCard2Activity.class, routed("/user/ScanIdentifyCardActivity", asLogIn)).setup().get();
        ContentTestSupport.assertOnScreen(identity.findViewById(R.id.iv_scan_back));
        View album = identity.findViewById(R.id.tv_album);
        ContentTestSupport.assertOnScreen(album);
        album.performClick();
        Activity picker = UserAccountJobsTest.next(identity);
        // The picker returns a content URI, as a gallery would.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.pictures/1")));
        await(identity::isFinishing);
        // The card logs the first user back in, so the session's id is that user's again.
        assertEquals(me, SessionManager.getDefault().getUserId());
    }

    @Test
    public void followingBackANewFanListedInMyFans() throws Exception {
        logInAndLoadTheUser("13800000001", "123456");
        // The first user's id, which the fan row must carry.
        int alice = SessionManager.getDefault().getUserId();
        Store.User carol = server.store.register(0, "86", "13900000555", "carol55", "");
        LVideoModelService videos = (LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
        AtomicReference<String> followed = new AtomicReference<>();
        // The first user follows the new user; onFail keeps the error, so the assertion message
        // shows why it failed.
        videos.subscribeUpUser(upstream -> upstream, new NetModelCallback<String>() {
            @Override
            public void onSuccess(String data) {
                followed.set("ok");
            }

            @Override
            public void onFail(String error) {
                followed.set("fail " + error);
            }
        }, carol.userId);
        await(() -> followed.get() != null);
        assertEquals("ok", followed.get());

        // Logged in as the followed user to see the new fan.
        logInAndLoadTheUser("13900000555", "carol55");
        // The list reads its type from this extra; 6 is the value used here.
        Intent fans = new Intent(RuntimeEnvironment.getApplication(), SystemActivity.class).putExtra("type", 6);
        SystemActivity screen = Robolectric.buildActivity(SystemActivity.class, fans).setup().get();
        BaseQuickAdapter adapter = (BaseQuickAdapter) pageAdapter(screen);
        // The one follow above gives one row.
        await(() -> adapter.getData().size() == 1);
        MessageNewp.InteractiveMessagesBean fan = (MessageNewp.InteractiveMessagesBean) adapter.getData().get(0);
        assertEquals(alice, fan.getSendUserId());
        // The row offers a follow back.
        assertTrue(fan.isShowFans());
        RecyclerView list = adapter.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The list is laid out so that row 0 has a view holder.
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_attention).performClick();
        // The follow back turns the row's fan flag off.
        await(() -> !fan.isShowFans());
    }

    @Test
    public void aCommonQuestionOpensWithItsAnswer() throws Exception {
        AtomicReference<List<QuestionQAp>> qa = new AtomicReference<>();
        // The questions are fetched straight from the service with an empty paging request, so the
        // test knows the first answer.
        userModelService().queryQa(upstream -> upstream, new NetModelCallback<List<QuestionQAp>>() {
            @Override
            public void onSuccess(List<QuestionQAp> data) {
                qa.set(data);
            }
        }, new BasePageReq<>());
        await(() -> qa.get() != null);
        // The first question of the first group is the one tapped below.
        Questionp question = qa.get().get(0).getContentVoList().get(0);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A list is built by hand around the real adapter, so a click goes through
        // QuestionItemAdapter's own handler.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        QuestionItemAdapter adapter = new QuestionItemAdapter();
        adapter.bindToRecyclerView(list);
        // The adapter gets the same first group that was fetched above.
        adapter.setNewData(qa.get().get(0).getContentVoList());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap starts the detail screen.
        Intent detail = shadowOf(host).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(QuestionDetailActivity.class, detail).setup().get();
        // The detail screen must show that question's answer.
        assertEquals(question.getAnswer(), ((TextView) screen.findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void theEditingToolsListFillsFromTheServer() throws Exception {
        EditingToolsActivity screen = Robolectric.buildActivity(EditingToolsActivity.class).setup().get();
        BaseQuickAdapter adapter = (BaseQuickAdapter) pageAdapter(screen);
        // The server has three tools.
        await(() -> adapter.getData().size() == 3);
        List<?> data = adapter.getData();
        assertFalse(data.isEmpty());
        assertTrue(screen.findViewById(android.R.id.content) != null);
    }
}
