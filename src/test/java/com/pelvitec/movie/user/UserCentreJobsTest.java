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
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.use.util.Utils;
import com.pelvitec.movie.common.base.HLWBasePageActivity;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.user.bean.FeedBackHistoryPageInfo;
import com.pelvitec.movie.commonservice.user.bean.FeedBackNewq;
import com.pelvitec.movie.commonservice.user.service.FeedBackServiceBizService;
import com.pelvitec.movie.commonservice.user.service.UserModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.net.ARouterTestSupport;
import com.pelvitec.movie.net.app.service.NetModelServiceImpl;
import com.pelvitec.movie.user.app.service.MessageBizServiceImpl;
import com.pelvitec.movie.user.mvp.ui.activity.EditingToolsActivity;
import com.pelvitec.movie.user.mvp.ui.activity.FeedBackHistoryActivity;
import com.pelvitec.movie.user.mvp.ui.activity.MessageActivity;
import com.pelvitec.movie.user.mvp.ui.activity.MypromotionActivity;
import com.pelvitec.movie.user.mvp.ui.activity.RedemptionCodeActivity;
import com.pelvitec.movie.user.mvp.ui.fragment.SystemMessageFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stub.server.Server;
import stub.server.Store;

/**
 * The user centre's jobs against the server stand-in: redemption codes, message red points and
 * lists, feedback work orders, promotion and the creators' tools.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UserAccountJobsTest.UserApp.class)
public class UserCentreJobsTest {
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        server = Server.start(0);
        System.setProperty("app.domain", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stop() {
        server.stop();
        System.clearProperty("app.domain");
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ARouterTestSupport.init(app);
        AtomicReference<String> result = new AtomicReference<>();
        new NetModelServiceImpl().startup(upstream -> upstream, new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean tobeVerified) {
                result.set("ok");
            }
        });
        assertEquals("ok", result.get());
    }

    private static UserModelService userModelService() {
        return (UserModelService) ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl");
    }

    private static Object pageAdapter(Activity a) throws Exception {
        Field f = HLWBasePageActivity.class.getDeclaredField("mAdapter");
        f.setAccessible(true);
        return f.get(a);
    }

    @Test
    public void aRedemptionCodeWorksOnceAndOnlyForAnAccount() throws Exception {
        // opened as StartActivityUtils does it, through the route with a bundle
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RedemptionCodeActivity.class).putExtra("type", 1);
        RedemptionCodeActivity guest = Robolectric.buildActivity(RedemptionCodeActivity.class, open).setup().get();
        type(guest, R.id.et_user_redemption, "WELCOME7");
        click(guest, R.id.tv_user_redemption);
        Field dialog = RedemptionCodeActivity.class.getDeclaredField("loginDialog");
        dialog.setAccessible(true);
        await(() -> getQuietly(dialog, guest) != null);

        logIn("13800000001", "123456");
        RedemptionCodeActivity screen = Robolectric.buildActivity(RedemptionCodeActivity.class, open).setup().get();
        type(screen, R.id.et_user_redemption, "welcome7");
        click(screen, R.id.tv_user_redemption);
        Field done = RedemptionCodeActivity.class.getDeclaredField("mDialog");
        done.setAccessible(true);
        await(() -> getQuietly(done, screen) != null);

        click(screen, R.id.tv_user_redemption);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("3502"));
        type(screen, R.id.et_user_redemption, "NOSUCHCODE");
        click(screen, R.id.tv_user_redemption);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("3501"));
    }

    private static Object getQuietly(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void unreadSystemMessagesShowARedPointUntilTheListIsRead() throws Exception {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        View sysPoint = messages.findViewById(R.id.v_sys_point);
        SessionManager.getDefault().putCommonCache("red_point_time", 0L);
        MessageBizServiceImpl redPoints = new MessageBizServiceImpl();
        redPoints.initMessageService();
        await(() -> sysPoint.getVisibility() == View.VISIBLE);
        redPoints.destoryRedPointTimer();

        SystemMessageFragment list = new SystemMessageFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        list.firstRequest();
        Field f = SystemMessageFragment.class.getDeclaredField("mSystemMessageAdapter");
        f.setAccessible(true);
        BaseQuickAdapter adapter = (BaseQuickAdapter) f.get(list);
        await(() -> adapter.getData().size() == 2);

        SessionManager.getDefault().putCommonCache("red_point_time", 0L);
        userModelService().getMsgRedDot(upstream -> upstream, null);
        await(() -> sysPoint.getVisibility() == View.GONE);
    }

    @Test
    public void aWorkOrderIsOpenedOncePerTypeAndListedWithItsReply() throws Exception {
        FeedBackServiceBizService feedback =
                (FeedBackServiceBizService) ARouterUtils.convertServiceForUri("/user/FeedBackvServiceModelServiceImpl");
        Activity top = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        feedback.validateWorkOrder(1, "Playback");
        await(() -> shadowOf(top).peekNextStartedActivity() != null);
        Intent form = shadowOf(top).getNextStartedActivity();
        assertEquals("com.pelvitec.movie.user.mvp.ui.activity.FeedBackDetail2Activity", form.getComponent().getClassName());
        assertEquals(1, form.getIntExtra("type", 0));

        FeedBackNewq order = new FeedBackNewq();
        order.setQaId(1);
        order.setQaCfId(11);
        order.setQuestionDesc("The film stops after a minute");
        AtomicReference<String> workCode = new AtomicReference<>();
        userModelService().save(upstream -> upstream, new NetModelCallback<String>() {
            @Override
            public void onSuccess(String data) {
                workCode.set(data);
            }
        }, order);
        await(() -> workCode.get() != null);

        FeedBackHistoryActivity history = Robolectric.buildActivity(FeedBackHistoryActivity.class).setup().get();
        BaseQuickAdapter adapter = (BaseQuickAdapter) pageAdapter(history);
        await(() -> adapter.getData().size() == 1);
        FeedBackHistoryPageInfo listed = (FeedBackHistoryPageInfo) adapter.getData().get(0);
        assertEquals(workCode.get(), listed.getWorkCode());
        assertEquals(1, listed.getIsNewMes());

        // a second order of the same type is refused while the first is open: its chat opens instead
        userModelService().save(upstream -> upstream, new NetModelCallback<String>() {
            @Override
            public void onFail(String error) {
                workCode.set("refused " + error);
            }
        }, order);
        await(() -> workCode.get().startsWith("refused"));
    }

    @Test
    public void myPromotionListsTheUsersRegisteredWithMyCode() throws Exception {
        logIn("13800000001", "123456");
        Store.User me = server.store.user(SessionManager.getDefault().getUserId());
        Store.User friend = server.store.register(0, "86", "13900000123", "friend1", "");
        friend.inviterCode = me.invitationCode;
        server.store.register(0, "86", "13900000124", "other12", "");

        MypromotionActivity screen = Robolectric.buildActivity(MypromotionActivity.class).setup().get();
        BaseQuickAdapter adapter = (BaseQuickAdapter) pageAdapter(screen);
        await(() -> adapter.getData().size() == 1);
    }

    @Test
    public void theEditingToolsListFillsFromTheServer() throws Exception {
        EditingToolsActivity screen = Robolectric.buildActivity(EditingToolsActivity.class).setup().get();
        BaseQuickAdapter adapter = (BaseQuickAdapter) pageAdapter(screen);
        await(() -> adapter.getData().size() == 3);
        List<?> data = adapter.getData();
        assertFalse(data.isEmpty());
        assertTrue(screen.findViewById(android.R.id.content) != null);
    }
}
