package com.pelvitec.movie.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.common.base.HLWBasePageActivity;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.commonservice.content.bean.HistoryVideoPage;
import com.pelvitec.movie.user.mvp.ui.fragment.HistoryFragment;
import com.pelvitec.movie.user.mvp.ui.activity.AvatarActivity;
import com.pelvitec.movie.user.mvp.ui.activity.BindInfoActivity;
import com.pelvitec.movie.user.mvp.ui.activity.ForgetPasswordActivity;
import com.pelvitec.movie.user.mvp.ui.activity.LoginNewActivity;
import com.pelvitec.movie.user.mvp.ui.activity.ModifyNickNameActivity;
import com.pelvitec.movie.user.mvp.ui.activity.SearchStateNumActivity;
import com.pelvitec.movie.user.mvp.ui.activity.SignatureActivity;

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
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.server.Server;
import stub.server.Store;

/**
 * The account jobs of the user module run as a user does them, on the log-in and register screen
 * against the server stand-in: registering with an SMS code, then logging in with a wrong and a
 * right password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UserAccountJobsTest.UserApp.class)
public class UserAccountJobsTest {

    /** The app with net's ConfigModule, as the manifest names it. */
    public static class UserApp extends ContentTestSupport.NetApp {
    }

    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startOwnServer();
    }

    @AfterClass
    public static void stop() {
        ContentTestSupport.stopServer(server);
    }

    /** ARouter with the generated route tables, and a guest session opened by startup. */
    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
    }

    /** Runs the main looper, its clock too, until the condition holds (requests answer on other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /** The code the server "sent" to an account (printed on its output) for this key. */
    @SuppressWarnings("unchecked")
    static String sentCode(String key) throws Exception {
        Field f = Store.class.getDeclaredField("captchas");
        f.setAccessible(true);
        return ((Map<String, String>) f.get(server.store)).get(key);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.setEnabled(true);
        v.performClick();
    }

    @Test
    public void registerThenLogInWithTheRightPasswordOnly() throws Exception {
        String phone = "13900000042";
        // register: the code goes to the phone, the account is made and the app logs in as it
        Activity register = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        click(register, R.id.ll_tab_register);
        // a Chinese (+86) number has 11 digits: a shorter one gets no code
        type(register, R.id.et_account_reg, phone.substring(1));
        click(register, R.id.tv_reg_get_code);
        await(() -> register.getString(R.string.error_phone_format).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        type(register, R.id.et_account_reg, phone);
        click(register, R.id.tv_reg_get_code);
        await(() -> sentCodeOrNull("sms:m:86:" + phone) != null);
        type(register, R.id.et_reg_captcha, sentCode("sms:m:86:" + phone));
        type(register, R.id.et_reg_password, "secret1");
        click(register, R.id.btn_register);
        await(() -> server.store.findAccount(0, "86", phone) != null);
        Store.User user = server.store.findAccount(0, "86", phone);
        await(() -> SessionManager.getDefault().getUserId() == user.userId);

        // a wrong password is refused with the server's words and the code
        Activity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        type(login, R.id.et_account_login, phone);
        type(login, R.id.et_password, "wrong12");
        click(login, R.id.btn_login);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("2031"));

        // an empty password never reaches the server
        type(login, R.id.et_password, "");
        click(login, R.id.btn_login);
        await(() -> login.getString(R.string.error_pw_blank).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // the right one logs in again
        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        await(login::isFinishing);
        assertEquals(user.userId, SessionManager.getDefault().getUserId());
    }

    /** Logs in on the log-in screen with a password, as the seed's or a registered account. */
    static void logIn(String account, String password) throws Exception {
        Activity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        type(login, R.id.et_account_login, account);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        await(login::isFinishing);
    }

    static void rightTitleClick(Activity a) throws Exception {
        Method m = HLWBaseActivity.class.getDeclaredMethod("onRightTitleClick");
        m.setAccessible(true);
        m.invoke(a);
    }

    @Test
    public void profileChangesReachTheServerAndSwitchingAccountsChangesTheUser() throws Exception {
        logIn("13800000001", "123456");
        Store.User alice = server.store.findAccount(0, "86", "13800000001");
        assertEquals(alice.userId, SessionManager.getDefault().getUserId());

        Activity nick = Robolectric.buildActivity(ModifyNickNameActivity.class).setup().get();
        type(nick, R.id.et_nickname, "AliceB");
        rightTitleClick(nick);
        await(() -> "AliceB".equals(alice.nickName));

        Activity sign = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        type(sign, R.id.et_signature, "");
        rightTitleClick(sign);
        await(() -> sign.getString(R.string.toast_sign_empty).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        type(sign, R.id.et_signature, "Hello there");
        rightTitleClick(sign);
        await(() -> "Hello there".equals(alice.signature) && sign.isFinishing());
        assertEquals("Hello there", SessionManager.getDefault().getSessionUser().getSignature());

        // the avatars fill the picker after its upload tile; picking the second and saving sets it
        AvatarActivity avatar = Robolectric.buildActivity(AvatarActivity.class).setup().get();
        BaseQuickAdapter adapter = (BaseQuickAdapter) avatarAdapter(avatar);
        await(() -> adapter.getData().size() > 2);
        RecyclerView list = recyclerIn(avatar.findViewById(R.id.ptr_recycler_view));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        rightTitleClick(avatar);
        await(() -> SessionManager.getDefault().getSessionUser().getAvatarId() == 2);
        assertEquals(2, alice.avatarId);

        // switching: logging in as another account makes that one the app's user
        Store.User carol = server.store.register(0, "86", "13900000077", "carol77", "");
        logIn("13900000077", "carol77");
        assertEquals(carol.userId, SessionManager.getDefault().getUserId());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentToThePhone() throws Exception {
        String phone = "13900000088";
        server.store.register(0, "86", phone, "oldpass1", "");
        Activity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        type(login, R.id.et_account_login, phone);
        click(login, R.id.tv_forgot);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent forget = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), forget.getComponent().getClassName());

        Activity reset = Robolectric.buildActivity(ForgetPasswordActivity.class, forget).setup().get();
        click(reset, R.id.tv_user_verification);
        await(() -> sentCodeOrNull("sms:m:86:" + phone) != null);
        type(reset, R.id.et_user_code, sentCode("sms:m:86:" + phone));
        type(reset, R.id.et_user_password, "newpass2");
        click(reset, R.id.tv_user_btn);
        await(reset::isFinishing);
        assertEquals(reset.getString(R.string.success_modify_password), String.valueOf(ShadowToast.getTextOfLatestToast()));

        logIn(phone, "newpass2");
        assertEquals(server.store.findAccount(0, "86", phone).userId, SessionManager.getDefault().getUserId());
    }

    @Test
    public void aGuestBindsAPhoneNumberWithTheCodeSentToIt() throws Exception {
        String phone = "13900000099";
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), BindInfoActivity.class).putExtra("type", true);
        Activity screen = Robolectric.buildActivity(BindInfoActivity.class, bind).setup().get();
        // no number, no code sent
        click(screen, R.id.tv_get_code);
        await(() -> screen.getString(R.string.error_phone_blank).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        type(screen, R.id.et_account, phone);
        click(screen, R.id.tv_get_code);
        await(() -> sentCodeOrNull("sms:m:86:" + phone) != null);
        type(screen, R.id.et_code, sentCode("sms:m:86:" + phone));
        click(screen, R.id.tv_submit);
        await(screen::isFinishing);
        assertEquals(phone, SessionManager.getDefault().getSessionUser().getCellphone());
        assertEquals(SessionManager.getDefault().getUserId(), server.store.findAccount(0, "86", phone).userId);
    }

    @Test
    public void theWatchHistoryListsTheShortVideosPlayedNewestFirst() throws Exception {
        // the player records what is played (addHistory); here two short videos and a long one
        Field f = Store.class.getDeclaredField("history");
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<Integer, Map<Integer, int[]>> history = (Map<Integer, Map<Integer, int[]>>) f.get(server.store);
        Map<Integer, int[]> mine = new java.util.LinkedHashMap<>();
        mine.put(3, new int[]{1, 0});
        mine.put(1, new int[]{1, 0});
        mine.put(4, new int[]{1, 0});
        history.put(SessionManager.getDefault().getUserId(), mine);

        HistoryFragment page = new HistoryFragment();
        Bundle args = new Bundle();
        args.putInt("type", 2);
        page.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.onRefresh(null); // as the user pulls the list
        BaseQuickAdapter adapter = (BaseQuickAdapter) pageAdapter(page);
        await(() -> adapter.getData().size() == 2);
        assertEquals(4, ((HEditBean<HistoryVideoPage>) adapter.getData().get(0)).getData().getId());
        assertEquals(3, ((HEditBean<HistoryVideoPage>) adapter.getData().get(1)).getData().getId());
    }

    @Test
    public void aCountryPickedFromTheListSetsTheCallingCodeOfTheBindScreen() throws Exception {
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), BindInfoActivity.class).putExtra("type", true);
        Activity screen = Robolectric.buildActivity(BindInfoActivity.class, bind).setup().get();
        Activity countries = Robolectric.buildActivity(SearchStateNumActivity.class).setup().get();
        RecyclerView list = countries.findViewById(R.id.rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // the assets' English list starts with Argentina, +54
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(countries::isFinishing);
        assertEquals("+54", ((android.widget.TextView) screen.findViewById(R.id.tv_country_code)).getText().toString());
    }

    static Object pageAdapter(Object page) throws Exception {
        Field f = HLWBasePageFragment.class.getDeclaredField("mAdapter");
        f.setAccessible(true);
        return f.get(page);
    }

    static RecyclerView recyclerIn(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recyclerIn(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    static Object avatarAdapter(Activity a) throws Exception {
        Field f = HLWBasePageActivity.class.getDeclaredField("mAdapter");
        f.setAccessible(true);
        return f.get(a);
    }

    static String sentCodeOrNull(String key) {
        try {
            return sentCode(key);
        } catch (Exception e) {
            return null;
        }
    }
}
