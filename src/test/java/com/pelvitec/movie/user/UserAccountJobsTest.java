/*
 * Drives the user module's screens as a user reaches them: log-in and register, settings, personal
 * info, QR scanning, avatars and country pickers. It runs under Robolectric against a server in
 * the test's own process, whose Store the tests read and change by reflection. The helpers type
 * and click, and await runs the main looper until a condition holds, failing with the latest
 * toast. The SMS and email codes the app asks for are read from the store under keys such as
 * sms:m:<calling code>:<number>. next builds the page that a screen started last, overMain stops
 * the main screen behind such a page, and shown waits until a text is fully on screen.
 */
package com.pelvitec.movie.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.common.base.HLWBasePageActivity;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.utils.ChangeIconUtils;
import com.pelvitec.movie.commonres.widget.SwitchButton;
import com.pelvitec.movie.commonres.theme.HThemeCompat;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonsdk.utils.SwitchUtils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.dialog.view.ResetIdentifyCardView;
import com.pelvitec.movie.imgsearch.ImgSearchJobsTest;
import com.pelvitec.movie.share.mvp.ui.fragment.BaseWebViewFragment;
import com.pelvitec.movie.app.AppStartTest;
import com.pelvitec.movie.mvp.ui.activity.MainActivity;
import com.pelvitec.movie.user.mvp.ui.activity.AccountManagerListNewActivity;
import com.pelvitec.movie.user.mvp.ui.activity.AvatarActivity;
import com.pelvitec.movie.user.mvp.ui.activity.BindInfoActivity;
import com.pelvitec.movie.user.mvp.ui.activity.ForgetPasswordActivity;
import com.pelvitec.movie.user.mvp.ui.activity.LoginConfirmActivity;
import com.pelvitec.movie.user.mvp.ui.activity.LoginNewActivity;
import com.pelvitec.movie.user.mvp.ui.activity.LoginRegisterActivity;
import com.pelvitec.movie.user.mvp.ui.activity.ScanLogin2Activity;
import com.pelvitec.movie.user.mvp.ui.activity.SearchStateNumActivity;
import com.pelvitec.movie.user.mvp.ui.activity.SetIconActivity;
import com.pelvitec.movie.user.mvp.ui.activity.SignatureActivity;
import com.pelvitec.movie.user.mvp.ui.activity.SwitchActivity;
import com.pelvitec.movie.user.mvp.utils.QRUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Rule;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.imageio.ImageIO;

import stub.server.Server;
import stub.server.Store;

/**
 * The account jobs of the user module run as a user does them, on the log-in and register screen
 * against the server stand-in: registering with an SMS code, then logging in with a wrong and a
 * right password.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAccountJobsTest {

    /**
     * Started once for the class and shared by every test, so its Store keeps the accounts,
     * devices and codes of earlier tests. Tests that register each pick a number that no other
     * test registers.
     */
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startOwnServer();
    }

    @AfterClass
    public static void stop() {
        ContentTestSupport.stopServer(server);
    }

    @Rule
    public final TestRule sessionUserKept = ContentTestSupport.sessionUserKept();

    @Rule
    public final TestRule screensClosed = ContentTestSupport.screensClosed();

    /** ARouter with the generated route tables, and a guest session opened by startup. */
    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
    }

    /** Runs the main looper, its clock too, until the condition holds (requests answer on other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Each of up to 500 rounds moves the main looper's clock by 50 ms, so posted delays and
        // timers fire. It then sleeps 10 ms of real time for replies arriving on other threads.
        // That allows about 25 s of looper time and about 5 s of wall time at most.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // A last idle runs whatever the final round posted. The check then fails with the latest
        // toast in its message, which shows what the app said when a step was refused.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /** The code the server "sent" to an account (printed on its output) for this key. */
    @SuppressWarnings("unchecked")
    static String sentCode(String key) throws Exception {
        // Store keeps the codes in a private map named captchas. The callers build keys as
        // sms:m:<calling code>:<number> for a phone and sms:e:<address> for an email, and a key
        // with no code yet gives null.
        Field f = Store.class.getDeclaredField("captchas");
        f.setAccessible(true);
        return ((Map<String, String>) f.get(server.store)).get(key);
    }

    /**
     * Sets the text directly, with no taps or keystrokes; text watchers on the field still run, as
     * setText triggers them.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        // performClick runs the click listener without a touch event, so it works whether or not
        // the view is laid out on screen.
        a.findViewById(id).performClick();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theLoginRegisterScreenOpensOnItsRegisterFormWhoseCloseIconClearsThePhone() throws Exception {
        // Extra type 2 opens the screen on its register form; type 1, used in the next test, opens
        // it on its log-in form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class).putExtra("type", 2);
        Activity screen = Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup().visible().get();
        shown(screen, screen.getString(R.string.user_register)); // the title
        EditText phone = screen.findViewById(R.id.edit_user_mobile);
        ContentTestSupport.tap(phone);
        type(screen, R.id.edit_user_mobile, "13900000077");
        View clear = screen.findViewById(R.id.iv_mobile_close);
        ContentTestSupport.assertOnScreen(clear); // shown once the field holds a number
        AppStartTest.screenshot(screen, "login-register");
        ContentTestSupport.tap(clear);
        assertEquals("", phone.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anEmailPastedWholeStaysInTheLoginAndRegisterForms() throws Exception {
        AppStartTest.mainScreen(); // the start loads the channel: phone and email accounts
        for (int type : new int[]{1, 2}) { // the login form, then the register form
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class).putExtra("type", type);
            Activity screen = Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup().visible().get();
            // Both forms live inside one screen and share the field id edit_user_mobile. Each
            // lookup is therefore scoped to this round's form: lv_login for type 1, rv_register
            // for type 2.
            View form = screen.findViewById(type == 1 ? R.id.lv_login : R.id.rv_register);
            ContentTestSupport.tap(form.findViewById(type == 1 ? R.id.ll_email : R.id.tv_register)); // to its email form
            EditText account = form.findViewById(R.id.edit_user_mobile);
            ContentTestSupport.tap(account);
            // The whole address is set in one go, as a paste does. The check shows that no input
            // filter cut the @ or the dot.
            account.setText("bob@example.com");
            assertEquals("bob@example.com", account.getText().toString());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theRegisterTabsUserAgreementOpensTheAgreementShippedWithTheApp() throws Exception {
        // The Me tab's register link opens the log-in and register page over the main screen.
        Activity login = overMain(meTab(), R.id.tv_register);
        ContentTestSupport.tap(login.findViewById(R.id.ll_tab_register));
        ContentTestSupport.tap(login.findViewById(R.id.tv_register_protocol));
        // The agreement link starts a page hosting a BaseWebViewFragment, and the loop keeps the
        // WebView of the last such fragment. If none is attached, web stays null and the check
        // below fails.
        FragmentActivity page = (FragmentActivity) next(login);
        WebView web = null;
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseWebViewFragment) web = ((BaseWebViewFragment) f).getWebview();
        }
        // The page follows the theme: user_know_light.html while the day theme is on,
        // user_know_dark.html otherwise.
        String shipped = "file:///android_asset/user_know_" + (HThemeCompat.INSTANCE.isThemeDay() ? "light" : "dark") + ".html";
        assertEquals(shipped, shadowOf(web).getLastLoadedUrl());
        // the page that it loads is in the app's assets and is the agreement
        try (java.io.InputStream in = page.getAssets().open(shipped.substring("file:///android_asset/".length()))) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>User agreement</h1>"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theLoginRegisterScreenRegistersANewPhoneThroughItsWordedPanelsAndSignsItIn() throws Exception {
        String phone = "13900000066";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class).putExtra("type", 2);
        Activity screen = Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup().visible().get();
        // The next button is found by its word before any number is typed, while it still shows
        // its off state for the screenshot.
        View next = shown(screen, screen.getString(R.string.user_next));
        AppStartTest.screenshot(screen, "login-register-next-off");
        ContentTestSupport.tap(screen.findViewById(R.id.edit_user_mobile));
        type(screen, R.id.edit_user_mobile, phone);
        ContentTestSupport.tap(next);
        ContentTestSupport.tap(shown(screen, screen.getString(R.string.dialog_get_code)));
        // The code request is answered on another thread, so the store is polled until a code
        // exists under this phone's key.
        await(() -> sentCodeOrNull("sms:m:86:" + phone) != null);
        AppStartTest.screenshot(screen, "login-register-verification");
        // Values for the fields array, in its order: the code the server made, a log-in password
        // and a six-digit pay password.
        String[] typed = {sentCode("sms:m:86:" + phone), "secret6", "135790"};
        int[] fields = {R.id.edit_ver_code, R.id.edit_user_password, R.id.edit_pay_password};
        for (int i = 0; i < fields.length; i++) {
            EditText field = screen.findViewById(fields[i]);
            ContentTestSupport.tap(field);
            assertTrue(field.getHint().length() > 0); // it says what it takes
            type(screen, fields[i], typed[i]);
        }
        ContentTestSupport.tap(shown(screen, screen.getString(R.string.user_register)));
        // Registration is done once the store holds an account for calling code 86 and this
        // number. The screen finishes after that, and the session must then carry that account's
        // user id.
        await(() -> server.store.findAccount(0, "86", phone) != null);
        await(screen::isFinishing);
        assertEquals(server.store.findAccount(0, "86", phone).userId, SessionManager.getDefault().getUserId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void registeringFromTheMeTabShowsMyNameThenOnlyTheRightPasswordLogsIn() throws Exception {
        String phone = "13900000042";
        // The list fills as the app plays media. At the end it must hold the stream address of the
        // film opened from the Home tab.
        List<DataSource> played = ContentTestSupport.playedAddresses();
        // register: the code goes to the phone, the account is made, the app logs in as it and the
        // Me tab's header shows its name
        aNewPhone();
        // Opens the main screen on its Me tab, where a guest's header offers the register link
        // checked next.
        ActivityController<MainActivity> main = meTab();
        TextView toRegister = main.get().findViewById(R.id.tv_register);
        ContentTestSupport.assertOnScreen(toRegister);
        assertEquals(main.get().getString(R.string.user_register), toRegister.getText().toString());
        Activity register = overMain(main, R.id.tv_register);
        click(register, R.id.ll_tab_register);
        // a Chinese (+86) number has 11 digits: a shorter one gets no code
        type(register, R.id.et_account_reg, phone.substring(1));
        // substring(1) leaves ten digits, so the app refuses the request with its phone-format
        // toast.
        click(register, R.id.tv_reg_get_code);
        await(() -> register.getString(R.string.error_phone_format).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        type(register, R.id.et_account_reg, phone);
        click(register, R.id.tv_reg_get_code);
        await(() -> sentCodeOrNull("sms:m:86:" + phone) != null);
        ContentTestSupport.assertOnScreen(register.findViewById(R.id.et_reg_captcha));
        type(register, R.id.et_reg_captcha, sentCode("sms:m:86:" + phone));
        type(register, R.id.et_reg_password, "secret1");
        click(register, R.id.btn_register);
        // The store's copy of the new account supplies the nickname that the header must then
        // show.
        await(() -> server.store.findAccount(0, "86", phone) != null);
        Store.User user = server.store.findAccount(0, "86", phone);
        await(register::isFinishing);
        headerShows(main, user.nickName);
        filmFromHome(main.get(), "Harbour Lights");
        // Playback proves that the newly logged-in user can open a film: the player must receive
        // the playlist of media 1 on this server's port.
        await(() -> played.contains(DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/media/1/index.m3u8")));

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
        // Success shows as the log-in screen finishing; the session's user id must then be the
        // registered one.
        await(login::isFinishing);
        assertEquals(user.userId, SessionManager.getDefault().getUserId());
    }

    @Test
    public void anInvitationCodePastedWithSeparatorsKeepsAllItsCharacters() throws Exception {
        Activity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        click(login, R.id.ll_tab_register);
        // Set whole, as a paste is. The field removes the separators and keeps the other six
        // characters in order.
        type(login, R.id.et_invitation, "AB-12-CD");
        assertEquals("AB12CD", ((EditText) login.findViewById(R.id.et_invitation)).getText().toString());
    }

    @Test
    public void logInWithTheCodeSentToThePhoneOnlyWithTheRightCode() throws Exception {
        String phone = "13900000043";
        // The account is made directly in the store, so only the code log-in is driven through the
        // screen.
        Store.User user = server.store.register(0, "86", phone, "secret1", "");
        Activity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // Switches the log-in form to its code sub-tab, which holds the get-code button and the
        // code field.
        click(login, R.id.tv_subtab_captcha);
        // no number: no code is sent
        click(login, R.id.tv_login_get_code);
        await(() -> login.getString(R.string.error_phone_blank).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        type(login, R.id.et_account_login, phone);
        click(login, R.id.tv_login_get_code);
        await(() -> sentCodeOrNull("sms:m:86:" + phone) != null);
        // an empty code never reaches the server; a wrong one gets the server's words and its code
        click(login, R.id.btn_login);
        await(() -> login.getString(R.string.error_code_blank).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        String code = sentCode("sms:m:86:" + phone);
        // The wrong code is built to differ from the sent one: 000000, unless the sent code is
        // itself 000000, in which case 111111.
        type(login, R.id.et_login_captcha, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("2034"));
        // After the refusal, the session must still belong to someone other than this account.
        assertTrue(SessionManager.getDefault().getUserId() != user.userId);
        type(login, R.id.et_login_captcha, code);
        click(login, R.id.btn_login);
        await(login::isFinishing);
        assertEquals(user.userId, SessionManager.getDefault().getUserId());
    }

    /** The settings screen as the Me tab opens it. */
    static Activity settings() {
        // An empty FragmentActivity is set up first. StartActivityUtils.setting() then starts
        // settings, and next builds that started page from this activity's shadow.
        Activity me = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StartActivityUtils.setting();
        return next(me);
    }

    /** The screen the activity started last, opened with its intent. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started page can be taken
        // only once. When nothing was started the intent is null, and the next line throws a
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class named in the intent's component is loaded and built with that same intent,
            // so the page sees its extras. setup runs it through create, start and resume and
            // makes it visible.
            return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aCountryFoundInTheLogInScreensPickerTakesTheCodeToThatCountrysNumber() throws Exception {
        // A number registered under calling code 55; the code request below must use that calling
        // code in its key.
        String phone = "11987654321";
        server.store.register(0, "55", phone, "secret1", "");
        Activity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        click(login, R.id.tv_subtab_captcha);
        type(login, R.id.et_account_login, phone);
        login.findViewById(R.id.tv_country_code_login).performClick();
        // 300 ms of looper time lets the country sheet open before it is read as the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edt_search)).setText("Brazil");
        RecyclerView found = sheet.findViewById(R.id.rv_country_search);
        // The sheet's list is measured and laid out at 1080 x 1920 by hand so that position 0, the
        // first search hit, has a view holder to click.
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        found.layout(0, 0, 1080, 1920);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(sheet.isShowing());
        assertEquals("+55", ((TextView) login.findViewById(R.id.tv_country_code_login)).getText().toString());
        click(login, R.id.tv_login_get_code);
        // The code is filed under sms:m:55:<number>. That proves the request carried the picked
        // calling code and not 86.
        await(() -> sentCodeOrNull("sms:m:55:" + phone) != null);
    }

    /** Me -> settings -> personal info, as a user logged in with a phone number. */
    static Activity personalInfo(String phone) throws Exception {
        // Registers the account and logs it in first. The Me tab then leads through settings to
        // the account-manager row, whose page is returned.
        loggedIn(phone);
        return next(tapRow(settingsFrom(meTab()), R.string.user_account_manager));
    }

    /** The view that shows this text whole on the screen (it may come with an answer), scrolled to as a user reads it. */
    public static View shown(Activity a, String text) throws InterruptedException {
        ArrayList<View> views = new ArrayList<>();
        View screen = a.getWindow().getDecorView();
        // A frame the size of the decor view to draw into. createBitmap rejects a zero width or
        // height, so the activity must already be laid out, as setup does.
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) { // a second's frames, in which a page slides in
            // Each draw runs the views' draw pass, so view animations advance along with the 50 ms
            // of looper time moved each round.
            screen.draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        await(() -> {
            views.clear();
            // findViewsWithText matches any text that contains the query, ignoring case. The next
            // filter therefore keeps only views whose whole text equals it and that are shown.
            screen.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
            views.removeIf(v -> !text.contentEquals(((TextView) v).getText()) || !v.isShown());
            // requestRectangleOnScreen with immediate set to true asks scrolling parents to bring
            // each candidate fully into view at once.
            for (View v : views) v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            Rect seen = new Rect();
            // getGlobalVisibleRect gives the part of the view not clipped by its parents or the
            // window, and a view counts only when that part has its full size. For example, a 200
            // x 48 row half hidden under the bottom edge shows 200 x 24 and is dropped.
            views.removeIf(v -> !v.getGlobalVisibleRect(seen) || seen.width() < v.getWidth() || seen.height() < v.getHeight());
            return !views.isEmpty();
        });
        // The assertion inside await calls the condition once more, which refills views. A list
        // read here is therefore one that was found non-empty.
        return views.get(0);
    }

    /** Taps the row that shows this word, as a user does. */
    public static Activity tapRow(Activity a, int word) throws InterruptedException {
        ((View) shown(a, a.getString(word)).getParent()).performClick();
        // Returns the same activity so that calls chain, as in next(tapRow(...)).
        return a;
    }

    /** A new account with this phone number, logged in, its info loaded. */
    static void loggedIn(String phone) throws Exception {
        // Registered under calling code 86 with the password that logIn is given next. The user's
        // info is then loaded, and the session must report a logged-in user.
        server.store.register(0, "86", phone, "secret1", "");
        logIn(phone, "secret1");
        UserPagesJobsTest.loadTheUser();
        assertTrue(SessionManager.getDefault().getSessionUser().isLogin());
    }

    /** Me -> scan, a picture of a QR code of this text picked from the album. */
    static Activity scanPicture(String text) throws Exception {
        // Every call writes the QR picture to the same cache file, overwriting the previous one.
        ImgSearchJobsTest.Pictures.file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        // the app's decoder misses about one picture in 200 (a finder-like pattern in the data):
        // the next mask draws the data anew, until the decoder reads the picture
        int mask = 0;
        // For example, if the mask-0 picture decodes back to the text, the loop ends after one
        // round. Otherwise masks 1 to 7 are tried in turn, and if none decodes, the mask-7 picture
        // is used as it is.
        do {
            // A 300 x 300 matrix in which true marks a dark pixel. It is copied into an RGB image
            // as black 0 or white 0xFFFFFF.
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, Map.of(EncodeHintType.QR_MASK_PATTERN, mask));
            BufferedImage picture = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) picture.setRGB(x, y, qr.get(x, y) ? 0 : 0xFFFFFF);
            }
            ImageIO.write(picture, "png", ImgSearchJobsTest.Pictures.file);
        } while (!text.equals(QRUtils.getInstance().decodeQRcodeByZxing(ImgSearchJobsTest.Pictures.file.getPath())) && ++mask < 8);
        // The picture file is offered to the album helper before the scan screen opens and asks
        // for a picture.
        ImgSearchJobsTest.Pictures.offer(ImgSearchJobsTest.Pictures.file);
        Activity scan = Robolectric.buildActivity(ScanLogin2Activity.class).setup().get();
        scan.findViewById(R.id.tv_album).performClick();
        // The album button starts a picker page, which starts a further activity. That request is
        // answered with RESULT_OK and the picture's content URI.
        Activity picker = next(scan);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.pictures/1")));
        return scan;
    }

    @Test
    public void myIdentityCardScannedLogsMeBackInButNotWhileIAmThatUser() throws Exception {
        // The first account; its id and identity card are kept to compare after the second scan.
        loggedIn("13900000048");
        int me = SessionManager.getDefault().getUserId();
        String card = SessionManager.getDefault().getSessionUser().getHandleIdentifyCard();
        Activity scan = scanPicture(card);
        // Scanning one's own card while logged in as that user is refused with the card error.
        await(() -> scan.getString(R.string.error_login_identify_card_info).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // as another account, my card brings me back
        loggedIn("13900000049");
        Activity again = scanPicture(card);
        await(again::isFinishing);
        assertEquals(me, SessionManager.getDefault().getUserId());
    }

    @Test
    public void aWebLogInIsConfirmedByScanningItsQrCodeFromAPicture() throws Exception {
        loggedIn("13900000047");
        int me = SessionManager.getDefault().getUserId();
        // the upload site's log-in page shows a QR code of its address, carrying the brand and a
        // log-in token DES-encrypted under the app's key
        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DES in ECB mode with PKCS5 padding; DESKeySpec takes the first eight bytes of the
        // string's UTF-8 bytes as the key.
        des.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("YOUR_DES_KEY".getBytes(StandardCharsets.UTF_8))));
        // Base64 of the ciphertext may hold +, / and =, which is why it is URL-encoded into the
        // query below.
        String code = Base64.getEncoder().encodeToString(des.doFinal("0:web-token-7".getBytes(StandardCharsets.UTF_8)));
        Activity scan = scanPicture("http://127.0.0.1:" + server.port() + "/upload/login?code=" + URLEncoder.encode(code, "UTF-8"));
        // peekNextStartedActivity waits for the confirmation request without taking it;
        // getNextStartedActivity then takes it to build the confirm page.
        await(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent ask = shadowOf(scan).getNextStartedActivity();
        Activity confirm = Robolectric.buildActivity(LoginConfirmActivity.class, ask).setup().get();
        assertEquals(confirm.getString(R.string.user_login), ((TextView) confirm.findViewById(R.id.btn_login)).getText().toString());
        confirm.findViewById(R.id.btn_login).performClick();
        assertTrue(confirm.isFinishing());
        // The confirm page's result code and intent are fed back to the scan screen against the
        // request that started the page, as returning to it would deliver them.
        shadowOf(scan).receiveResult(ask, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        await(scan::isFinishing);
        assertEquals(scan.getString(R.string.success_permission), String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The server's private WEB_LOGINS map records the confirmed token; here the token must map
        // to this user's id followed by :1.
        Field f = Class.forName("stub.server.AccountApi").getDeclaredField("WEB_LOGINS");
        f.setAccessible(true);
        assertEquals(me + ":1", ((Map<?, ?>) f.get(null)).get("web-token-7"));
    }

    @Test
    public void theGenderIsChosenOnceInPersonalInfo() throws Exception {
        Activity info = personalInfo("13900000044");
        Store.User user = server.store.findAccount(0, "86", "13900000044");
        tapRow(info, R.string.dialog_sex_title);
        // The gender choices come as an AlertDialog list. Position 1, shown below as female, is
        // stored on the server as 2.
        AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
        genders.getListView().performItemClick(null, 1, 1);
        await(() -> "2".equals(user.gender));
        shown(info, info.getString(R.string.user_gender_female)); // in its row
        // once set, a tap asks no more
        tapRow(info, R.string.dialog_sex_title);
        Dialog latest = ShadowDialog.getLatestDialog();
        // The check passes unless the latest dialog is an AlertDialog that is showing, so a second
        // choice is never offered.
        assertFalse(latest instanceof AlertDialog && latest.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void thePasswordIsChangedThroughWordedPagesWithTheCodeSentToMyPhone() throws Exception {
        String phone = "13900000045";
        Activity info = personalInfo(phone);
        tapRow(info, R.string.user_modify_password);
        Activity account = next(info);
        tapRow(account, R.string.user_modify_password);
        Activity change = next(account);
        // The get-code button is found by its word, which also proves that its word is fully shown
        // on the page.
        shown(change, change.getString(R.string.dialog_get_code)).performClick();
        await(() -> sentCodeOrNull("sms:m:86:" + phone) != null);
        type(change, R.id.et_user_code, sentCode("sms:m:86:" + phone));
        type(change, R.id.et_user_password, "newpass3");
        click(change, R.id.tv_user_btn);
        await(change::isFinishing);
        // Logging in with the new password through the screen proves that the server changed it.
        logIn(phone, "newpass3");
        assertEquals(server.store.findAccount(0, "86", phone).userId, SessionManager.getDefault().getUserId());
    }

    @Test
    public void theLauncherPasswordIsSetByDrawingAPatternTwiceAndTurnedOffAgain() throws Exception {
        Activity info = personalInfo("13900000046");
        tapRow(info, R.string.user_launcher_password);
        Activity lock = next(info);
        com.kyleduo.switchbutton.SwitchButton on = lock.findViewById(R.id.sb_lock);
        assertFalse(on.isChecked());
        on.performClick();
        Dialog pattern = ShadowDialog.getLatestDialog();
        // The pattern grid is taken by position: the dialog content's first child, then that
        // child's second child.
        View grid = ((ViewGroup) pattern.findViewById(android.R.id.content)).getChildAt(0);
        grid = ((ViewGroup) grid).getChildAt(1);
        // Sized 300 x 300 by hand so that each of the nine dots sits in a 100-pixel cell, the
        // layout draw() assumes.
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 300, 300);
        // three dots are too few; an L of five dots, drawn twice, is kept
        draw(grid, 0, 1, 2);
        assertTrue(pattern.isShowing());
        draw(grid, 0, 3, 6, 7, 8);
        draw(grid, 0, 3, 6, 7, 8);
        assertFalse(pattern.isShowing());
        // The dots are stored as their indices joined in drawing order, so 0, 3, 6, 7, 8 become
        // 03678.
        assertEquals("03678", SessionManager.getDefault().getCacheSP("patternLock"));
        assertTrue(on.isChecked());
        // turning it off asks first; confirming forgets the pattern
        on.performClick();
        // tv_confirm in the latest dialog confirms turning the lock off. The pattern is then empty
        // both in the session's cache and in the common cache.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("", SessionManager.getDefault().getCacheSP("patternLock"));
        assertEquals("", SessionManager.getDefault().getCommonCache("patternLock"));
    }

    /** One stroke over these dots (0..8, row by row) of a 300 x 300 grid. */
    static void draw(View grid, int... dots) {
        for (int i = 0; i < dots.length; i++) {
            // The centre of the dot's cell, at column d % 3 and row d / 3 with 100-pixel cells.
            // For example, dot 7 is column 1, row 2, so x = 150 and y = 250.
            float x = 50 + 100 * (dots[i] % 3);
            float y = 50 + 100 * (dots[i] / 3);
            // The first dot starts the stroke with ACTION_DOWN and the others continue it with
            // ACTION_MOVE; all events carry time 0.
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // ACTION_UP ends the stroke; its position is the grid's corner, away from every dot's
        // centre.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void aPickedDesktopIconIsKeptAfterConfirming() throws Exception {
        Activity settings = settings();
        settings.findViewById(R.id.ll_set_icon).performClick();
        Activity icons = next(settings);
        // sv_three is the third icon, which ChangeIconUtils reports as position 2, counting from
        // 0.
        icons.findViewById(R.id.sv_three).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(2, ChangeIconUtils.getSetIconPosition());
        // Confirming enables the activity alias for icon 2 in the package manager.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, icons.getPackageManager().getComponentEnabledSetting(
                new ComponentName(icons, ChangeIconUtils.aliasName(icons, 2))));
        // the launcher now starts the app through that icon
        assertEquals(ChangeIconUtils.aliasName(icons, 2), icons.getPackageManager().getLaunchIntentForPackage(icons.getPackageName()).getComponent().getClassName());
        // opened again, the third icon is the checked one
        Activity again = Robolectric.buildActivity(SetIconActivity.class).setup().get();
        // Each icon view's second child is its check mark: visible on the chosen third icon, gone
        // on the first.
        assertEquals(View.VISIBLE, ((ViewGroup) again.findViewById(R.id.sv_three)).getChildAt(1).getVisibility());
        assertEquals(View.GONE, ((ViewGroup) again.findViewById(R.id.sv_one)).getChildAt(1).getVisibility());
    }

    @Test
    public void anOfflineSwitchTurnedOffClosesItsFeature() throws Exception {
        Activity settings = settings();
        settings.findViewById(R.id.ll_switch).performClick();
        Activity switches = next(settings);
        SwitchButton upload = switches.findViewById(R.id.sb_upload);
        // The upload switch starts on, and the tap below turns it off.
        assertTrue(upload.isChecked());
        try {
            upload.performClick();
            assertTrue(RunEnv.getInstance().closeUploadVideo());
            Activity again = Robolectric.buildActivity(SwitchActivity.class).setup().get();
            assertFalse(((SwitchButton) again.findViewById(R.id.sb_upload)).isChecked());
        } finally {
            // Runs whether or not the checks pass, saving key 1 as true so that the state set here
            // does not carry into later tests.
            SwitchUtils.INSTANCE.saveKey("1", true);
        }
    }

    /** A settings row's code dialog (ResetIdentifyCardView), laid over the screen. */
    static View codeDialog(Activity settings, int row) {
        // The row's click adds the dialog view to the decor view itself, so the dialog is the
        // decor's last child.
        settings.findViewById(row).performClick();
        ViewGroup decor = (ViewGroup) settings.getWindow().getDecorView();
        View dialog = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(dialog instanceof ResetIdentifyCardView);
        return dialog;
    }

    @Test
    public void myIdentityCardIsResetAndMyAccountCancelledOnlyWithTheCodeSentToMyPhone() throws Exception {
        String phone = "13900000051";
        // The same key serves both the reset's and the cancel's code requests.
        String key = "sms:m:86:" + phone;
        loggedIn(phone);
        int me = SessionManager.getDefault().getUserId();
        String card = SessionManager.getDefault().getSessionUser().getHandleIdentifyCard();
        // reset the identity card: a wrong code gets the server's 2034, the right one a new card
        Activity settings = settings();
        View reset = codeDialog(settings, R.id.ll_reset_identify_card);
        reset.findViewById(R.id.tv_verification_code).performClick();
        await(() -> sentCodeOrNull(key) != null);
        String code = sentCode(key);
        ((EditText) reset.findViewById(R.id.edt_verification_code)).setText(code.equals("000000") ? "111111" : "000000");
        // tv_right submits the typed code. The first submit uses the wrong code, built to differ
        // from the sent one, and the second uses the right one.
        reset.findViewById(R.id.tv_right).performClick();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("2034"));
        ((EditText) reset.findViewById(R.id.edt_verification_code)).setText(code);
        reset.findViewById(R.id.tv_right).performClick();
        await(settings::isFinishing);
        assertEquals(me, SessionManager.getDefault().getUserId());
        UserPagesJobsTest.loadTheUser(); // the user as the app loads it again
        // The new card shows only once the user's info is loaded again.
        await(() -> !card.equals(SessionManager.getDefault().getSessionUser().getHandleIdentifyCard()));
        // cancel the account: the first tap asks for the code, the right one frees the number and leaves a guest
        Activity again = settings();
        View cancel = codeDialog(again, R.id.ll_logout_mobile);
        cancel.findViewById(R.id.tv_right).performClick();
        cancel.findViewById(R.id.tv_verification_code).performClick();
        await(() -> sentCodeOrNull(key) != null);
        ((EditText) cancel.findViewById(R.id.edt_verification_code)).setText(sentCode(key));
        cancel.findViewById(R.id.tv_right).performClick();
        await(again::isFinishing);
        // Cancelling removes the account from the store, and the session moves to a different user
        // id.
        assertNull(server.store.findAccount(0, "86", phone));
        assertTrue(me != SessionManager.getDefault().getUserId());
    }

    /** Logs in on the log-in screen with a password, as the seed's or a registered account. */
    public static void logIn(String account, String password) throws Exception {
        // A fresh log-in screen for each call. No tab is chosen, so this relies on the screen
        // opening with its password fields.
        Activity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        type(login, R.id.et_account_login, account);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        await(login::isFinishing);
    }

    static void rightTitleClick(Activity a) throws Exception {
        // onRightTitleClick is a non-public method of HLWBaseActivity, the title bar's right-hand
        // action. It is invoked by reflection, so the activity passed in must extend
        // HLWBaseActivity.
        Method m = HLWBaseActivity.class.getDeclaredMethod("onRightTitleClick");
        m.setAccessible(true);
        m.invoke(a);
    }

    @Test
    public void theSignatureAndTheAvatarPickedReachTheServer() throws Exception {
        // The seeded account, logged in with its seeded password.
        logIn("13800000001", "123456");
        Store.User alice = server.store.findAccount(0, "86", "13800000001");
        assertEquals(alice.userId, SessionManager.getDefault().getUserId());

        Activity sign = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        type(sign, R.id.et_signature, "");
        rightTitleClick(sign);
        // Saving an empty signature is refused with its toast.
        await(() -> sign.getString(R.string.toast_sign_empty).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        type(sign, R.id.et_signature, "Hello there");
        rightTitleClick(sign);
        // Both must hold: the store's user has the text and the page closes.
        await(() -> "Hello there".equals(alice.signature) && sign.isFinishing());
        assertEquals("Hello there", SessionManager.getDefault().getSessionUser().getSignature());

        // the avatars fill the picker after its upload tile; picking the second and saving sets it
        AvatarActivity avatar = Robolectric.buildActivity(AvatarActivity.class).setup().get();
        // The adapter is read from HLWBasePageActivity's private mAdapter field. More than two
        // items means the upload tile and at least two avatars have loaded.
        BaseQuickAdapter adapter = (BaseQuickAdapter) avatarAdapter(avatar);
        await(() -> adapter.getData().size() > 2);
        // The RecyclerView is found inside the refresh container and laid out at 1080 x 1920 so
        // that position 2 has a view holder.
        RecyclerView list = recyclerIn(avatar.findViewById(R.id.ptr_recycler_view));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        rightTitleClick(avatar);
        // Position 2 is the second avatar after the upload tile at 0. Its avatar id, on the
        // session and on the server, is 2.
        await(() -> SessionManager.getDefault().getSessionUser().getAvatarId() == 2);
        assertEquals(2, alice.avatarId);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPictureFromThePhoneSetAsAvatarShowsOnTheMeTabsHeaderFromTheServer() throws Exception {
        loggedIn("13900000081");
        // a green picture on the phone
        File mine = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        BufferedImage picture = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        // A single colour lets any one pixel of whatever the header draws stand for the whole
        // picture.
        for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) picture.setRGB(x, y, 0x12A456);
        ImageIO.write(picture, "png", mine);
        ImgSearchJobsTest.Pictures.offer(mine);

        // Me -> the header's avatar -> the upload tile, the picture picked
        ActivityController<MainActivity> main = meTab();
        AppStartTest.closePopUps(main.get());
        ContentTestSupport.tap(main.get().findViewById(R.id.civ_user_header));
        // The main screen is paused before the avatar page is built, and is stopped with its state
        // saved after, as when one page covers another.
        Activity avatars = next(main.pause().get());
        main.saveInstanceState(new Bundle()).stop();
        RecyclerView tiles = recyclerIn(avatars.findViewById(R.id.ptr_recycler_view));
        // Tile 0 is the upload tile; waiting until it is shown makes the tap land on a laid-out
        // view.
        await(() -> tiles.findViewHolderForAdapterPosition(0) != null && tiles.findViewHolderForAdapterPosition(0).itemView.isShown());
        ContentTestSupport.tap(tiles.findViewHolderForAdapterPosition(0).itemView);
        Activity picker = next(avatars);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.pictures/1")));
        await(avatars::isFinishing);

        // back on the Me tab, the header draws the picture that the server sends for the new avatar
        main.restart().resume();
        ImageView header = main.get().findViewById(R.id.civ_user_header);
        await(() -> {
            Bitmap drawn = header.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) header.getDrawable()).getBitmap() : null;
            // 0xFF12A456 is the picture's colour with full alpha, as getPixel returns it; the
            // centre pixel of the drawn bitmap is the one read.
            return drawn != null && drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2) == 0xFF12A456;
        });
        AppStartTest.screenshot(main.get(), "me-avatar");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void loggingInFromTheMeTabAndAgainAfterLoggingOutLeavesMeOnTheMainScreenWhereAFilmPlays() throws Exception {
        Store.User carol = server.store.register(0, "86", "13900000077", "carol77", "");
        List<DataSource> played = ContentTestSupport.playedAddresses();
        aNewPhone();
        ActivityController<MainActivity> main = meTab();
        // Round 0 logs in from the guest Me tab. Round 1 first logs out from settings and then
        // logs in the same way.
        for (int time = 0; time < 2; time++) {
            if (time == 1) { // logged out from Settings, the Me tab offers to log in again
                Activity settings = settingsFrom(main);
                shown(settings, settings.getString(R.string.user_set_log_out)).performClick();
                await(settings::isFinishing);
                main.restart().resume();
            }
            // The log-in button is found by its word and then clicked through overMain by its id.
            Activity login = overMain(main, shown(main.get(), main.get().getString(R.string.user_login)).getId());
            type(login, R.id.et_account_login, "13900000077");
            type(login, R.id.et_password, "carol77");
            click(login, R.id.btn_login);
            await(login::isFinishing);
            headerShows(main, carol.nickName);
        }
        // The film is opened only after the second log-in, so playback is checked for the user who
        // logged in again.
        filmFromHome(main.get(), "Harbour Lights");
        await(() -> played.contains(DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/media/1/index.m3u8")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theSeededEmailAccountLogsInWithItsEmailFromTheMeTab() throws Exception {
        aNewPhone();
        ActivityController<MainActivity> main = meTab();
        Activity login = overMain(main, shown(main.get(), main.get().getString(R.string.user_login)).getId());
        ContentTestSupport.tap(login.findViewById(R.id.et_account_login));
        type(login, R.id.et_account_login, "bob@example.com");
        ContentTestSupport.tap(login.findViewById(R.id.et_password));
        type(login, R.id.et_password, "abcdef");
        ContentTestSupport.tap(login.findViewById(R.id.btn_login));
        await(login::isFinishing);
        headerShows(main, "Bob");
        // After an email log-in, the session must be the seeded email account, user id 10002.
        assertEquals(10002, SessionManager.getDefault().getUserId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theMeTabsSettingsRowOpensSettingsAndItsPersonalInfoShowsEachRowsWord() throws Exception {
        Activity info = personalInfo("13900000079");
        // The account-manager row opens AccountManagerListNewActivity. Each word below must be
        // fully visible there, and shown scrolls to rows further down.
        assertTrue(info instanceof AccountManagerListNewActivity);
        // each of its rows shows its word
        for (int word : new int[]{R.string.user_replace_avatar, R.string.user_modify_nick_name, R.string.dialog_sex_title,
                R.string.user_sign_title, R.string.user_modify_password, R.string.user_launcher_password}) shown(info, info.getString(word));
    }

    @Test
    public void aNicknameChangedInPersonalInfoShowsOnTheMeTabsHeader() throws Exception {
        server.store.register(0, "86", "13900000078", "secret1", "");
        logIn("13900000078", "secret1");
        ActivityController<MainActivity> main = meTab(); // the app's start loads my info
        headerShows(main, server.store.findAccount(0, "86", "13900000078").nickName);
        // settingsFrom pauses and stops the main screen; headerShows restarts and resumes it once
        // the nickname page has saved.
        Activity info = next(tapRow(settingsFrom(main), R.string.user_account_manager));
        Activity nick = next(tapRow(info, R.string.user_modify_nick_name));
        type(nick, R.id.et_nickname, "CarolB");
        // The nickname page saves through its title bar's right-hand action.
        rightTitleClick(nick);
        headerShows(main, "CarolB");
    }

    /** A phone on which no account has logged in yet: the server knows its device as no one's. */
    static void aNewPhone() throws Exception {
        // The map is private to Store, so it is reached by reflection; it is emptied rather than
        // replaced, so the store keeps its own map object.
        Field devices = Store.class.getDeclaredField("devices");
        devices.setAccessible(true);
        ((Map<?, ?>) devices.get(server.store)).clear();
    }

    /** The Me tab of the main screen as the launcher opens it. */
    public static ActivityController<MainActivity> meTab() throws Exception {
        ActivityController<MainActivity> main = AppStartTest.mainScreen();
        // page_main_fifth is the Me tab's button; the page exists once its headview can be found.
        main.get().findViewById(R.id.page_main_fifth).performClick();
        await(() -> main.get().findViewById(R.id.headview) != null);
        return main;
    }

    /** The page that a tap on the main screen opens, the main screen stopped behind it as a phone does. */
    static Activity overMain(ActivityController<MainActivity> main, int view) {
        // Clicks the view on the main screen and pauses that screen. It then builds the started
        // page, and saves the main screen's state and stops it.
        main.get().findViewById(view).performClick();
        Activity page = next(main.pause().get());
        main.saveInstanceState(new Bundle()).stop();
        return page;
    }

    /** Settings, as the Me tab's row that shows its word opens it. */
    public static Activity settingsFrom(ActivityController<MainActivity> main) throws InterruptedException {
        // Pop-ups are closed first so that the settings word can be fully shown. The click goes to
        // the row, which is the word's parent, through its id.
        AppStartTest.closePopUps(main.get());
        return overMain(main, ((View) shown(main.get(), main.get().getString(R.string.common_set)).getParent()).getId());
    }

    /** Taps the poster of the film of this title on the Home tab of the main screen, as a user does. */
    public static void filmFromHome(MainActivity main, String title) throws InterruptedException {
        main.findViewById(R.id.page_main_first).performClick();
        AppStartTest.closePopUps(main);
        View poster = shown(main, title);
        while (!(poster.getParent() instanceof RecyclerView)) poster = (View) poster.getParent();
        poster.performClick();
    }

    /** Back on the main screen (shown again once the page over it closed, not closing), its Me tab's header shows this name. */
    static void headerShows(ActivityController<MainActivity> main, String name) throws InterruptedException {
        // A main screen that is finishing would mean the page closed it instead of returning to
        // it.
        assertFalse(main.get().isFinishing());
        // After overMain the main screen is stopped; it is restarted and resumed only when it is
        // not already resumed.
        if (!main.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) main.restart().resume();
        TextView shown = main.get().findViewById(R.id.tv_name);
        await(() -> shown.isShown() && name.equals(shown.getText().toString()));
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
        // The forgot link must start ForgetPasswordActivity, and that intent builds the reset
        // page.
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
        // Extra type true, as startBindInfo(true) also passes, opens the page for binding a phone
        // number.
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
        // The session user now has the phone, and the store's account for that number is the
        // session's.
        assertEquals(phone, SessionManager.getDefault().getSessionUser().getCellphone());
        assertEquals(SessionManager.getDefault().getUserId(), server.store.findAccount(0, "86", phone).userId);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aliceBindsAnEmailInSettingsAndLogsInByHerPhoneAndByThatEmail() throws Exception {
        String email = "alice.mail@example.com";
        logIn("13800000001", "123456");
        Activity settings = settingsFrom(meTab());
        // The email row is tapped through the parent of its word.
        ContentTestSupport.tap((View) shown(settings, settings.getString(R.string.user_email_name)).getParent());
        Activity bind = next(settings);
        ContentTestSupport.tap(bind.findViewById(R.id.et_account));
        type(bind, R.id.et_account, email);
        ContentTestSupport.tap(bind.findViewById(R.id.tv_get_code));
        // the code is sent, and the page has its answer (its toast) before the code is typed
        await(() -> sentCodeOrNull("sms:e:" + email) != null && bind.getString(R.string.dialog_send_success).equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.et_code, sentCode("sms:e:" + email));
        ContentTestSupport.tap(bind.findViewById(R.id.tv_submit));
        await(bind::isFinishing);
        // both kinds stay hers: each logs in, and her info sends both
        for (String account : new String[]{"13800000001", email}) {
            // Each account name, the phone and then the email, must log in with the same password
            // to the same user id.
            logIn(account, "123456");
            assertEquals(10001, SessionManager.getDefault().getUserId());
        }
        UserPagesJobsTest.loadTheUser();
        assertEquals("13800000001", SessionManager.getDefault().getSessionUser().getCellphone());
        assertEquals(email, SessionManager.getDefault().getSessionUser().getEmail());
    }

    @Test
    public void aCountryPickedFromTheListSetsTheCallingCodeOfTheBindScreen() throws Exception {
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), BindInfoActivity.class).putExtra("type", true);
        Activity screen = Robolectric.buildActivity(BindInfoActivity.class, bind).setup().get();
        // The countries page is built here on its own, not started by the bind page, yet picking
        // from it still sets the bind page's calling code.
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

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void twoCountriesPickedInTurnOneAfterASearchEachSetTheCallingCodeOfTheBindScreen() throws Exception {
        // binding a phone number, as the account page opens it
        Activity me = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StartActivityUtils.startBindInfo(true);
        Activity bind = next(me);
        TextView code = bind.findViewById(R.id.tv_country_code);
        // The null round picks from the full list rv. The Brazil round types the search first and
        // picks from rv_search.
        for (String search : new String[]{null, "Brazil"}) {
            ContentTestSupport.assertOnScreen(code);
            code.performClick();
            Activity countries = next(bind);
            if (search != null) {
                ContentTestSupport.assertOnScreen(countries.findViewById(R.id.et_user_search));
                type(countries, R.id.et_user_search, search);
            }
            RecyclerView list = countries.findViewById(search == null ? R.id.rv : R.id.rv_search);
            // The list is awaited until it has rows; its first child is the first row on screen.
            await(() -> list.getChildCount() > 0);
            View first = list.getChildAt(0);
            ContentTestSupport.assertOnScreen(first);
            first.performClick();
            await(countries::isFinishing);
            // the assets' English list starts with Argentina, +54
            assertEquals(search == null ? "+54" : "+55", code.getText().toString());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void twoCountriesPickedInTurnFromTheSheetOfTheLogInAndTheRegisterTabSetTheirCallingCodes() throws Exception {
        Activity login = overMain(meTab(), R.id.tv_register);
        // Each entry holds, in order, the tab to open, its calling-code view and its account
        // field: the log-in tab first, then the register tab.
        for (int[] tab : new int[][]{{R.id.ll_tab_login, R.id.tv_country_code_login, R.id.et_account_login}, {R.id.ll_tab_register, R.id.tv_country_code_reg, R.id.et_account_reg}}) {
            ContentTestSupport.tap(login.findViewById(tab[0]));
            type(login, tab[2], "139"); // the field takes a phone or an e-mail: a number shows its calling code
            TextView code = login.findViewById(tab[1]);
            for (String dialCode : new String[]{"+55", "+61"}) { // Brazil, then Australia
                ContentTestSupport.tap(code);
                // The country sheet is a dialog; it counts once it is the latest one and showing.
                await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
                RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_country);
                await(() -> list.getChildCount() > 0);
                ArrayList<View> rows = new ArrayList<>();
                // Rows are found by their dial-code text and kept only on an exact match, so +55
                // is not taken from a longer code that starts with the same digits. The row itself
                // is the text's parent.
                list.findViewsWithText(rows, dialCode, View.FIND_VIEWS_WITH_TEXT);
                rows.removeIf(v -> !dialCode.contentEquals(((TextView) v).getText()));
                ContentTestSupport.tap((View) rows.get(0).getParent());
                await(() -> !ShadowDialog.getLatestDialog().isShowing());
                assertEquals(dialCode, code.getText().toString());
            }
        }
    }

    static Object pageAdapter(Object page) throws Exception {
        Field f = HLWBasePageFragment.class.getDeclaredField("mAdapter");
        f.setAccessible(true);
        return f.get(page);
    }

    /**
     * Depth-first search through the children in order. It returns the view itself when it is a
     * RecyclerView, and null when none is found.
     */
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
        // The avatar page keeps its adapter in HLWBasePageActivity's private mAdapter field.
        Field f = HLWBasePageActivity.class.getDeclaredField("mAdapter");
        f.setAccessible(true);
        return f.get(a);
    }

    /**
     * Any exception, from reflection or elsewhere, counts as no code yet, so await keeps polling.
     */
    static String sentCodeOrNull(String key) {
        try {
            return sentCode(key);
        } catch (Exception e) {
            return null;
        }
    }
}
