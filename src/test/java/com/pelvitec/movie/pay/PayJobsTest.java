/*
 * Drives the pay module's screens with Robolectric against a test server started once for the
 * class. Tests use reflection to reach private fields of activities, fragments and the server's
 * Store, so they can read tabs, forms, sent codes and stored pay-password hashes and can set
 * incomes. Most tests open the wallet through openWallet, pick a payout tab with walletTab or
 * bindAlipay, then tap views and wait on state the server drives. Several tests log in a newly
 * registered user with an income of 300 and log out in a finally block. Tests that give the shared
 * session user a pay password clear it again, because the store and the session outlive each test.
 */
package com.pelvitec.movie.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commonres.widget.BuyView;
import com.pelvitec.movie.commonres.widget.PayPasswordView;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonres.utils.SetCacheDataManager;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.pay.bean.rep.LouFengInfop;
import com.pelvitec.movie.pay.mvp.model.entity.rep.GroupPaymentp;
import com.pelvitec.movie.pay.mvp.model.entity.req.OrderRecordq;
import com.pelvitec.movie.pay.mvp.ui.activity.CashInOderActivity;
import com.pelvitec.movie.pay.mvp.ui.activity.CashInOderNewActivity;
import com.pelvitec.movie.pay.mvp.ui.activity.LoufengPayActivity;
import com.pelvitec.movie.pay.mvp.ui.activity.ModifyPasswordActivity;
import com.pelvitec.movie.pay.mvp.ui.activity.ModifyPayPasswordActivity;
import com.pelvitec.movie.pay.mvp.ui.activity.WalletNewActivity;
import com.pelvitec.movie.pay.mvp.ui.activity.WithdrawCheckActivity;
import com.pelvitec.movie.pay.mvp.ui.activity.UploadRechargeRecordActivity;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindAlipayNewFragment;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindBankNewFragment;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindBobiFragment;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindUsdtFragment;
import com.pelvitec.movie.pay.mvp.ui.widget.UnBindBobiView;
import com.pelvitec.movie.pay.mvp.ui.widget.UnBindUsdtView;
import com.pelvitec.movie.pay.mvp.ui.fragment.IncomeRecordFragment;
import com.pelvitec.movie.pay.mvp.ui.fragment.OnlineRechargeFragment;
import com.pelvitec.movie.pay.mvp.model.entity.rep.PromotionRecordp;
import com.pelvitec.movie.agent.mvp.ui.activity.AgentIncomeActivity;
import com.pelvitec.movie.commonservice.pay.bean.rep.AgentIncomeDetailp;
import com.pelvitec.movie.pay.mvp.ui.widget.SelectPayView;
import com.pelvitec.movie.app.AppStartTest;
import com.pelvitec.movie.user.UserAccountJobsTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.server.Server;
import stub.server.Store;

/**
 * The pay module's jobs against the server stand-in: the wallet with its withdrawal tabs, binding
 * an Alipay account, paying a third party's order (it stays unpaid) and the recharge records, the
 * pay password, the withdrawal audit, and the promotion and agent income of users who joined
 * with the user's code.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    /**
     * Shared by every test; its store is read and changed directly to create users and to set
     * incomes and password hashes.
     */
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        // Started once before any test; no teardown stops it here.
        server = ContentTestSupport.startServer();
    }

    /**
     * The two rules wrap every test: one keeps the session user, the other deals with screens left
     * open.
     */
    @Rule
    public final TestRule sessionUserKept = ContentTestSupport.sessionUserKept();

    @Rule
    public final TestRule screensClosed = ContentTestSupport.screensClosed();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts from a freshly set-up app.
        ContentTestSupport.initApp();
    }

    /** The withdrawal screen as the Me tab's Withdraw entry routes to it, over the main screen of the app's start (which loads the user's info). */
    public static WalletNewActivity openWallet() throws Exception {
        // The main screen is built first so the app's start has loaded the user; its return value
        // is not needed.
        AppStartTest.mainScreen();
        // Each call builds a fresh wallet activity through create, start and resume.
        return Robolectric.buildActivity(WalletNewActivity.class, new Intent().putExtra("type", 2)).setup().get();
    }

    static Object field(Object o, String name) throws Exception {
        // Walks from the object's class up through each superclass and returns the first declared
        // field of that name, so private fields of base classes are found too. If no class has it,
        // the test fails with an AssertionError instead of a reflection exception.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new AssertionError("no field " + name);
    }

    @SuppressWarnings("unchecked")
    static List<Fragment> walletTabs(WalletNewActivity activity) throws Exception {
        // This is the activity's own live list, which it fills after the server answers, so the
        // test waits until it is non-empty rather than copying it.
        List<Fragment> tabs = (List<Fragment>) field(activity, "mFragmentList");
        ContentTestSupport.await(() -> !tabs.isEmpty());
        return tabs;
    }

    @Test
    public void theWalletShowsTheIncomeAndATabForEachOpenPayoutWay() throws Exception {
        WalletNewActivity activity = openWallet();
        List<Fragment> tabs = walletTabs(activity);
        // the server opens bank card (CNY), flash USDT, Bobi, USDT and Alipay payouts
        assertEquals(5, tabs.size());
        // The balance text of the session user, who has earned nothing.
        assertEquals("0", ((TextView) activity.findViewById(com.pelvitec.movie.pay.R.id.tv_balance_money)).getText().toString());
    }

    @Test
    public void anAlipayAccountIsBoundFromTheWalletsAlipayTabAndAWithdrawalWithoutIncomeIsRefused() throws Exception {
        WalletNewActivity activity = openWallet();
        // a withdrawal to it is refused while there is no income
        ViewGroup withdraw = bindAlipay(activity);
        ((EditText) withdraw.getChildAt(2)).setText("100");
        withdraw.getChildAt(3).performClick();
        // The refusal shows as the newest dialog, and its content text must be the no-balance
        // error.
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(com.pelvitec.movie.pay.R.string.error_withdraw_balance),
                ((TextView) refused.findViewById(com.pelvitec.movie.pay.R.id.tv_content)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void theWithdrawFormSaysItsLimitsAndThePayPasswordCheckLeadsToResettingIt() throws Exception {
        // Looked up by its account type, country code and phone number in the store.
        Store.User alice = server.store.findAccount(0, "86", "13800000001"); // the seeded account with an income of 300
        // The pay password is stored as the Store's own hash of "135790", so the server accepts
        // that password when the screen checks it.
        setWithdrawPassword(alice, storeHash("135790"));
        // Logs in as the seeded account; the finally block logs out again so later tests are not
        // left on it.
        UserAccountJobsTest.logIn("13800000001", "123456");
        try {
            WalletNewActivity activity = openWallet();
            TextView balance = activity.findViewById(com.pelvitec.movie.pay.R.id.tv_balance_money);
            // The balance comes from the server after the screen opens; the test waits until it
            // reads 300.
            ContentTestSupport.await(() -> "300".contentEquals(balance.getText()));
            ViewGroup withdraw = bindAlipay(activity);
            // the server's Alipay rule: 100 at least, in steps of 100
            String[][] refusals = {{"50", "The lowest amount you can withdraw is 100."}, {"150", "The amount must be a multiple of 100."},
                    {"99999999999", "The amount is more than the balance you can withdraw."}};
            for (String[] refused : refusals) {
                ((EditText) withdraw.getChildAt(2)).setText(refused[0]);
                // Idling the main looper for a second before each tap lets the button's guard time
                // pass, so the tap is not ignored.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a finger comes back after a while
                ContentTestSupport.tap(withdraw.getChildAt(3));
                Dialog tip = ShadowDialog.getLatestDialog();
                // The tip is read from the newest dialog's content text and compared with the
                // server's exact wording.
                assertEquals(refused[1], ((TextView) tip.findViewById(com.pelvitec.movie.commonres.R.id.tv_content)).getText().toString());
                // The tip is closed through its one button before the next amount is tried.
                ContentTestSupport.tap(tip.findViewById(com.pelvitec.movie.commonres.R.id.tv_one_btn));
            }
            // a right amount first asks the pay password, saying why; Forgot password? opens its reset
            ((EditText) withdraw.getChildAt(2)).setText("200");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ContentTestSupport.tap(withdraw.getChildAt(3));
            // The wait is for a showing dialog that has a cancel view, which tells the
            // pay-password check apart from the one-button tips shown earlier.
            ContentTestSupport.await(() -> ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(com.pelvitec.movie.commonres.R.id.tv_cancel) != null);
            Dialog check = ShadowDialog.getLatestDialog();
            assertEquals("For your wallet's safety, payments and withdrawals are confirmed with your pay password.",
                    ((TextView) check.findViewById(com.pelvitec.movie.commonres.R.id.tv_content)).getText().toString());
            TextView forgot = check.findViewById(com.pelvitec.movie.commonres.R.id.tv_cancel);
            assertEquals("Forgot password?", forgot.getText().toString());
            ContentTestSupport.tap(forgot);
            // The next activity that the tap on Forgot password? started.
            Activity reset = UserAccountJobsTest.next(activity);
            assertTrue(reset instanceof ModifyPayPasswordActivity);
            UserAccountJobsTest.shown(reset, "Reset pay password");
            // Leaving for the reset screen withdraws nothing, so the balance still reads 300.
            assertEquals("300", balance.getText().toString());
        } finally {
            // The hash is cleared and the session is logged out through the API, with
            // blockingFirst waiting for the reply, so later tests find the seeded account and the
            // session as before.
            setWithdrawPassword(alice, null);
            new com.pelvitec.movie.commonservice.common.HModelService().getApi(com.pelvitec.movie.user.mvp.model.api.Api.class)
                    .getLogout(new com.pelvitec.movie.commonservice.api.BaseReq()).blockingFirst();
        }
    }

    /** Binds an Alipay account in the wallet's Alipay tab; the withdrawal form that then shows. */
    /** A new account with an income of 300 (cents in the stand-in's store) and the pay password the brand asks. */
    private static void registerWithIncome300(String phone) throws Exception {
        // The last argument is the pay password, so this user can confirm withdrawals with
        // "135790".
        Store.User user = server.store.register(0, "86", phone, "secret1", "135790");
        Field income = Store.User.class.getDeclaredField("income");
        income.setAccessible(true);
        // The income is held in cents, so 30000 shows as 300 in the wallet.
        income.set(user, 30000L);
    }

    private static ViewGroup bindAlipay(WalletNewActivity activity) throws Exception {
        // Finds the Alipay tab by its type and moves the pager to it. If there were several, the
        // last one found would be used; if none exists, assertNotNull fails.
        List<Fragment> tabs = walletTabs(activity);
        BindAlipayNewFragment tab = null;
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i) instanceof BindAlipayNewFragment) {
                ((ViewPager) field(activity, "vpWallet")).setCurrentItem(i);
                tab = (BindAlipayNewFragment) tabs.get(i);
            }
        }
        assertNotNull(tab);
        // An effectively final copy of the tab for the lambda below.
        BindAlipayNewFragment alipay = tab;
        ContentTestSupport.await(() -> alipay.getView() != null);
        // ubkBank is the unbound form and bbkBank the bound view; binding swaps which one is
        // visible.
        View form = (View) field(alipay, "ubkBank");
        View bound = (View) field(alipay, "bbkBank");
        // The form shows only once the tab has learned from the server that nothing is bound yet.
        ContentTestSupport.await(() -> form.getVisibility() == View.VISIBLE);
        TextView bind = form.findViewById(com.pelvitec.movie.pay.R.id.tv_pay);
        // an empty field keeps the bind button off; each field has its title on the screen
        assertFalse(bind.isEnabled());
        for (int title : new int[]{com.pelvitec.movie.pay.R.string.pay_alipay_account, com.pelvitec.movie.pay.R.string.pay_alipay_name}) {
            UserAccountJobsTest.shown(activity, activity.getString(title));
        }

        ((BuyView) form.findViewById(com.pelvitec.movie.pay.R.id.bv_alipay_name)).getEditTextView().setText("Zhang San");
        ((BuyView) form.findViewById(com.pelvitec.movie.pay.R.id.bv_alipay_account)).getEditTextView().setText("zs@example.com");
        // Filling both name and account enables the button.
        assertTrue(bind.isEnabled());
        bind.performClick();
        // A successful bind shows the bound view and hides the form; the bound view is returned
        // because it holds the withdrawal fields.
        ContentTestSupport.await(() -> bound.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.getVisibility());
        return (ViewGroup) bound;
    }

    /** The wallet's tab of that class, opened by a tap on its title in the tab strip. */
    public static <F extends Fragment> F walletTab(WalletNewActivity wallet, Class<F> type, int title) throws Exception {
        // The tab is taken as the pager's current item after the tap on its title. If the title
        // opens a tab of another class, the cast fails with ClassCastException.
        List<Fragment> tabs = walletTabs(wallet);
        ContentTestSupport.tap(UserAccountJobsTest.shown(wallet, wallet.getString(title)));
        F tab = type.cast(tabs.get(((ViewPager) field(wallet, "vpWallet")).getCurrentItem()));
        // The fragment's view exists only after the pager has created it, so the test waits for it
        // before returning the tab.
        ContentTestSupport.await(() -> tab.getView() != null);
        return tab;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void aBobipayAddressOf33CharactersIsBoundAShorterOneLeavesBindOffAndTheBoundOneTakesAWithdrawal() throws Exception {
        // A new account, registered with a fixed phone number, gets an income of 300 and the pay
        // password "135790".
        registerWithIncome300("13900000561");
        UserAccountJobsTest.logIn("13900000561", "secret1");
        try {
            WalletNewActivity wallet = openWallet();
            TextView balance = wallet.findViewById(com.pelvitec.movie.pay.R.id.tv_balance_money);
            // Waits for the server's balance, so the later drop to 200 can be checked against it.
            ContentTestSupport.await(() -> "300".contentEquals(balance.getText()));
            BindBobiFragment tab = walletTab(wallet, BindBobiFragment.class, com.pelvitec.movie.pay.R.string.pay_bobipay);
            // The Bobi tab keeps its unbound form in a field named ubu_usdt.
            UnBindBobiView form = (UnBindBobiView) field(tab, "ubu_usdt");
            ContentTestSupport.await(() -> form.getVisibility() == View.VISIBLE);
            EditText address = form.findViewById(com.pelvitec.movie.pay.R.id.et_usdt);
            assertEquals(wallet.getString(com.pelvitec.movie.pay.R.string.pay_bobi_adr_hint), address.getHint().toString());
            // 22 characters: Bind stays off
            address.setText("BP7fY2khEsLJW1ChVWFMSM");
            assertFalse(UserAccountJobsTest.shown(wallet, wallet.getString(com.pelvitec.movie.pay.R.string.pay_bind)).isEnabled());

            // 33 characters, which the form accepts.
            address.setText("BP7fY2khEsLJW1ChVWFMSMeRDow5KcbLS");
            // The bind tap goes to the form's own bind view.
            ContentTestSupport.tap(form.getTvUsdt());
            // The bound view, which becomes visible once the server has bound the address.
            View bound = (View) field(tab, "buv_usdt");
            ContentTestSupport.await(() -> bound.getVisibility() == View.VISIBLE);
            // the bound view shows the address as the server's bound accounts, asked again, hold it
            assertNotNull(UserAccountJobsTest.shown(wallet, "BP7fY2khEsLJW1ChVWFMSMeRDow5KcbLS"));

            // 100 withdrawn to it: the amount, fee and net confirmed, then the pay password verified
            EditText amount = bound.findViewById(com.pelvitec.movie.pay.R.id.edt_money);
            // The withdrawal form's amount hint and button text come from the string resources.
            assertEquals(wallet.getString(com.pelvitec.movie.pay.R.string.pay_eepay_money_hint), amount.getHint().toString());
            TextView withdraw = bound.findViewById(com.pelvitec.movie.pay.R.id.tv_pay);
            assertEquals(wallet.getString(com.pelvitec.movie.pay.R.string.pay_eepay_withdraw), withdraw.getText().toString());
            // its first rule carries the server's limits
            UserAccountJobsTest.shown(wallet, "1.Each withdrawal is 100 to 20000.");
            // The screenshot is taken only after the limits line has been found on the screen.
            AppStartTest.screenshot(wallet, "wallet-bobipay-withdraw");
            amount.setText("100");
            // The tap opens a confirmation dialog, whose confirm view is found by its text and
            // tapped.
            ContentTestSupport.tap(withdraw);
            ArrayList<View> confirm = new ArrayList<>();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm,
                    wallet.getString(com.pelvitec.movie.pay.R.string.common_confirm), View.FIND_VIEWS_WITH_TEXT);
            ContentTestSupport.tap(confirm.get(0));
            // Entering the pay password completes the withdrawal; the balance then drops from 300
            // to 200.
            ContentTestSupport.verifyPayPassword("135790");
            ContentTestSupport.await(() -> "200".contentEquals(balance.getText()));
        } finally {
            // Logs out in all cases, so the next test does not start as this user.
            new com.pelvitec.movie.commonservice.common.HModelService().getApi(com.pelvitec.movie.user.mvp.model.api.Api.class)
                    .getLogout(new com.pelvitec.movie.commonservice.api.BaseReq()).blockingFirst();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void aUsdtAddressIsBoundOnlyWhenItIsATronOne() throws Exception {
        // Uses the session user's wallet, with no login of its own.
        WalletNewActivity wallet = openWallet();
        BindUsdtFragment tab = walletTab(wallet, BindUsdtFragment.class, com.pelvitec.movie.pay.R.string.pay_usdt_withdraw);
        UnBindUsdtView form = (UnBindUsdtView) field(tab, "ubu_usdt");
        ContentTestSupport.await(() -> form.getVisibility() == View.VISIBLE);
        assertEquals(wallet.getString(com.pelvitec.movie.pay.R.string.pay_usdt_adr_hint), form.getEtUsdt().getHint().toString());
        // A 42-character 0x address is refused with the ERC20 tip as a toast, and the tab stays
        // unbound.
        form.getEtUsdt().setText("0x52908400098527886E0F7030069857D2E4169EE7");
        ContentTestSupport.tap(UserAccountJobsTest.shown(wallet, wallet.getString(com.pelvitec.movie.pay.R.string.pay_bind)));
        assertEquals(wallet.getString(com.pelvitec.movie.pay.R.string.pay_input_erc20_tips), ShadowToast.getTextOfLatestToast());

        // An address starting with T is accepted: the bound view shows and the bind-success toast
        // appears.
        form.getEtUsdt().setText("TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE");
        ContentTestSupport.tap(form.getTvUsdt());
        View bound = (View) field(tab, "buv_usdt");
        ContentTestSupport.await(() -> bound.getVisibility() == View.VISIBLE);
        assertEquals(wallet.getString(com.pelvitec.movie.pay.R.string.success_bind_usdt), ShadowToast.getTextOfLatestToast());
        // the server keeps it: the wallet opened anew shows the USDT tab bound
        wallet.finish();
        WalletNewActivity again = Robolectric.buildActivity(WalletNewActivity.class, new Intent().putExtra("type", 2)).setup().get();
        BindUsdtFragment kept = walletTab(again, BindUsdtFragment.class, com.pelvitec.movie.pay.R.string.pay_usdt_withdraw);
        View keptBound = (View) field(kept, "buv_usdt");
        ContentTestSupport.await(() -> keptBound.getVisibility() == View.VISIBLE);
        // its withdrawal form says what goes in the amount field
        assertEquals(again.getString(com.pelvitec.movie.pay.R.string.pay_eepay_money_hint),
                ((EditText) keptBound.findViewById(com.pelvitec.movie.pay.R.id.edt_money)).getHint().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void aTapOnBindOfTheEmptyBankFormDoesNothing() throws Exception {
        // The bank tab on the session user's wallet.
        WalletNewActivity wallet = openWallet();
        BindBankNewFragment tab = walletTab(wallet, BindBankNewFragment.class, com.pelvitec.movie.pay.R.string.pay_bank_withdraw);
        View form = (View) field(tab, "ubkBank");
        ContentTestSupport.await(() -> form.getVisibility() == View.VISIBLE);
        TextView bind = form.findViewById(com.pelvitec.movie.pay.R.id.tv_pay);
        // The empty form's bind button is disabled.
        assertFalse(bind.isEnabled());
        // A tap on the disabled button changes nothing: the form stays visible and no toast is
        // shown.
        ContentTestSupport.tap(bind);
        assertEquals(View.VISIBLE, form.getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aThirdPartyOrderIsPaidFromTheRechargePageAndListedUnpaidInTheRecords() throws Exception {
        // The order carries a price of 3000 and a real price of 30; the record below is checked
        // against the price.
        LouFengInfop order = new LouFengInfop();
        order.setOrderId("LF7");
        order.setOrderName("Loufeng order");
        order.setOrderInfo("one evening");
        order.setPrice(3000);
        order.setRealPrice(30);
        // The order goes in as the DATA extra, as the activity reads it.
        Activity activity = Robolectric.buildActivity(LoufengPayActivity.class, new Intent().putExtra("DATA", order)).setup().get();
        SelectPayView ways = activity.findViewById(com.pelvitec.movie.pay.R.id.spv_pay);
        // the ways to pay come from the server; Alipay takes 1 to 5000, so it is offered and chosen first
        ContentTestSupport.await(() -> ways.getSelectPay() != null);
        // Waits until the server's pay ways have loaded and one is selected; the selected one must
        // be Alipay.
        assertEquals("Alipay", ways.getSelectPay().getName());
        // The tap on rl_money pays the order with the chosen way.
        activity.findViewById(com.pelvitec.movie.pay.R.id.rl_money).performClick();

        // The records page is opened on its own, with the payment_type arguments the wallet gives
        // it.
        BaseQuickAdapter adapter = rechargeRecords();
        // newest first (the guest may have ordered before in this run)
        ContentTestSupport.await(() -> !adapter.getData().isEmpty());
        // The first row is the newest, so it is this order even if the same user ordered before in
        // this run.
        GroupPaymentp paid = (GroupPaymentp) adapter.getData().get(0);
        assertEquals("Order LF7", paid.getGoodsName());
        // The record holds the price of 3000, not the real price of 30.
        assertEquals(3000, paid.getAmount());
        // the server never takes money: the order stays unpaid
        assertEquals(0, paid.getState());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void aReceiptPictureIsAddedToARechargeOrderAndKeptOnItsRecord() throws Exception {
        // A goods id of 2 is ordered through the API directly; the order's business id is then
        // handed to the upload screen.
        com.pelvitec.movie.commonservice.pay.bean.req.PayResultq svip = new com.pelvitec.movie.commonservice.pay.bean.req.PayResultq();
        svip.setGoodsId(2);
        // blockingFirst waits for the server's reply before the id is read.
        String orderId = new com.pelvitec.movie.commonservice.common.HModelService().getApi(com.pelvitec.movie.pay.mvp.model.api.Api.class)
                .getOrderInfo(new com.pelvitec.movie.commonservice.api.BaseReq<>(svip)).blockingFirst().getData().getBusinessOrderId();
        Activity from = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        Bundle order = new Bundle();
        order.putString("DATA", orderId);
        // Navigating by route sets up the intent, which the test reads back from the starting
        // activity.
        com.pelvitec.movie.commonsdk.utils.Utils.navigation(from, "/pay/UploadRechargeRecordActivity", order);
        // The upload screen is built from the intent the router issued, so it receives the order
        // id as DATA.
        Activity upload = Robolectric.buildActivity(UploadRechargeRecordActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // a picture from the phone, picked on the add tile
        java.io.File receipt = new java.io.File(upload.getCacheDir(), "receipt.png");
        // A small file with a .png name in the cache directory; only its name and existence matter
        // to the checks below.
        java.nio.file.Files.write(receipt.toPath(), new byte[]{7, 7, 7, 7, 7, 7});
        // The file is queued so that the picture picker returns it.
        com.pelvitec.movie.imgsearch.ImgSearchJobsTest.Pictures.offer(receipt);
        ContentTestSupport.assertOnScreen(upload.findViewById(com.pelvitec.movie.pay.R.id.iv_add));
        ContentTestSupport.assertOnScreen(upload.findViewById(com.pelvitec.movie.pay.R.id.fl_add));
        // The add tile opens a picker activity, which starts its own pick request.
        upload.findViewById(com.pelvitec.movie.pay.R.id.fl_add).performClick();
        Activity picker = UserAccountJobsTest.next(upload);
        // That request is answered with RESULT_OK and a content URI, as a picked picture would be.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://test.pictures/1")));
        // The picked picture shows in the icon view once it has loaded.
        ContentTestSupport.await(() -> upload.findViewById(com.pelvitec.movie.pay.R.id.iv_icon).getVisibility() == View.VISIBLE);
        ContentTestSupport.assertOnScreen(upload.findViewById(com.pelvitec.movie.pay.R.id.iv_icon));
        ContentTestSupport.assertOnScreen(upload.findViewById(com.pelvitec.movie.pay.R.id.tv_submit));
        upload.findViewById(com.pelvitec.movie.pay.R.id.tv_submit).performClick();
        // Submitting uploads the receipt and finishes the screen, with the upload-success toast.
        ContentTestSupport.await(upload::isFinishing);
        assertEquals(upload.getString(com.pelvitec.movie.pay.R.string.success_upload_text), ShadowToast.getTextOfLatestToast());

        // the recharge records show the order with its receipt
        BaseQuickAdapter adapter = rechargeRecords();
        ContentTestSupport.await(() -> !adapter.getData().isEmpty());
        // The newest record must be this order, with an uploaded photo path ending in .png.
        GroupPaymentp receipted = (GroupPaymentp) adapter.getData().get(0);
        assertEquals(orderId, receipted.getOrderId());
        assertTrue(receipted.getUpPhoto(), receipted.getUpPhoto().endsWith(".png"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void aPayPasswordIsSetWithTheCodeSentToTheAccount() throws Exception {
        // The server's record and the app's session copy of the same user are both changed during
        // the test and both reset in finally.
        Store.User user = server.store.user(SessionManager.getDefault().getUserId());
        SessionUser sessionUser = SessionManager.getDefault().getSessionUser();
        try {
            // setPayPassword binds an account and sets the password; the finally block runs even
            // if it fails.
            setPayPassword(user);
        } finally {
            // the guest (one a device) is shared with the other tests: it goes back to an unbound guest
            user.account = null;
            // Clearing account and country on the server, and phone, country code and email in the
            // session, returns the user to an unbound state; the withdraw hash is cleared too.
            user.country = null;
            setWithdrawPassword(user, null);
            sessionUser.setCellphone(null);
            sessionUser.setCountryCode(null);
            sessionUser.setEmail(null);
            SessionManager.getDefault().setSessionUser(sessionUser);
        }
    }

    private void setPayPassword(Store.User user) throws Exception {
        // the account bound on the server and the user loaded as the app's start loads it: a user's
        // info that an earlier screen asked for and that comes in late then agrees with it
        boolean mobile = com.pelvitec.movie.common.data.ChannelInfoMgr.getInstance().isPhoneNumAccount();
        if (mobile) server.store.bindAccount(user, 0, "86", "13900000555");
        else server.store.bindAccount(user, 1, "", "pay555@example.com");
        // The user is loaded again so the screen's isMobile agrees with the account just bound.
        com.pelvitec.movie.user.UserPagesJobsTest.loadTheUser();
        Activity activity = Robolectric.buildActivity(ModifyPayPasswordActivity.class, new Intent()).setup().get();
        // The screen's private isMobile flag must match the channel's choice.
        assertEquals(mobile, field(activity, "isMobile"));
        // each field says what goes in it
        int[][] hints = {{com.pelvitec.movie.pay.R.id.et_user_code, com.pelvitec.movie.pay.R.string.common_vercode},
                {com.pelvitec.movie.pay.R.id.et_user_password, com.pelvitec.movie.pay.R.string.pay_set_new_pay_pw},
                {com.pelvitec.movie.pay.R.id.et_user_password_again, com.pelvitec.movie.pay.R.string.pay_set_new_pay_pw_again}};
        // Each field's hint must be the string named for it in hints.
        for (int[] hint : hints) assertEquals(activity.getString(hint[1]), String.valueOf(((EditText) activity.findViewById(hint[0])).getHint()));
        View getCode = activity.findViewById(com.pelvitec.movie.pay.R.id.tv_user_verification);
        ContentTestSupport.assertOnScreen(getCode);
        // The tap asks the server for a code, which the server keeps in its captcha map.
        getCode.performClick();
        // The map key is sms:m: with the country code and number for a phone account, or sms:e:
        // with the address for an email account.
        String key = mobile ? "sms:m:86:13900000555" : "sms:e:pay555@example.com";
        // Waits until the server has stored a code for that key.
        ContentTestSupport.await(() -> sentCode(key) != null);

        type(activity, com.pelvitec.movie.pay.R.id.et_user_code, sentCode(key));
        type(activity, com.pelvitec.movie.pay.R.id.et_user_password, "123456");
        // A different second password, to trigger the mismatch message below.
        type(activity, com.pelvitec.movie.pay.R.id.et_user_password_again, "654321");
        // the eye under each password shows it while a finger holds it and hides it when the finger lifts
        for (int[] eye : new int[][]{{com.pelvitec.movie.pay.R.id.rl_eyes, com.pelvitec.movie.pay.R.id.et_user_password},
                {com.pelvitec.movie.pay.R.id.rl_eyes_again, com.pelvitec.movie.pay.R.id.et_user_password_again}}) {
            View held = activity.findViewById(eye[0]);
            EditText password = activity.findViewById(eye[1]);
            ContentTestSupport.assertOnScreen(held);
            int[] at = new int[2];
            held.getLocationInWindow(at);
            // Only ACTION_DOWN is sent, at the eye's centre in window coordinates, so the password
            // shows while the finger is still held down.
            held.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + held.getWidth() / 2f, at[1] + held.getHeight() / 2f, 0));
            assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
            // A full tap ends with the finger lifted, which hides the password again.
            ContentTestSupport.tap(held);
            assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        }
        // With the two passwords different, the screen shows error_pw_diff and sends nothing.
        activity.findViewById(com.pelvitec.movie.pay.R.id.tv_user_btn).performClick();
        // two different passwords: the screen says so and nothing is sent
        assertEquals(activity.getString(com.pelvitec.movie.pay.R.string.error_pw_diff),
                ((TextView) activity.findViewById(com.pelvitec.movie.pay.R.id.tv_error)).getText().toString());

        // The second password now matches the first.
        type(activity, com.pelvitec.movie.pay.R.id.et_user_password_again, "123456");
        // a second tap within the button's guard time would be ignored
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(com.pelvitec.movie.pay.R.id.tv_user_btn).performClick();
        // The screen finishes once the server accepts the new password, and the user's stored hash
        // is then set.
        ContentTestSupport.await(activity::isFinishing);
        assertNotNull(withdrawPassword(user));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads the Store's private captchas map; it answers null while no code has been sent for the
     * key. Any reflection failure becomes an AssertionError.
     */
    private static String sentCode(String key) {
        try {
            Field f = Store.class.getDeclaredField("captchas");
            f.setAccessible(true);
            return ((Map<String, String>) f.get(server.store)).get(key);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The user's stored pay-password hash, read by reflection; null means none is set.
     */
    private static Object withdrawPassword(Store.User user) throws Exception {
        Field f = Store.User.class.getDeclaredField("withdrawPwdHash");
        f.setAccessible(true);
        return f.get(user);
    }

    /**
     * A null hash removes the pay password, as the tests' cleanup relies on.
     */
    private static void setWithdrawPassword(Store.User user, String hash) throws Exception {
        Field f = Store.User.class.getDeclaredField("withdrawPwdHash");
        f.setAccessible(true);
        f.set(user, hash);
    }

    @Test
    public void thePayPasswordIsChangedOnlyWithTheRightOldOneAndANewOneTypedTwiceAlike() throws Exception {
        // The session user is given the pay password 123456, stored as the Store's hash, and it is
        // removed again in finally.
        Store.User user = server.store.user(SessionManager.getDefault().getUserId());
        setWithdrawPassword(user, storeHash("123456"));
        try {
            // as the account screen opens it for a user who has a pay password
            Activity from = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
            Bundle bundle = new Bundle();
            // The type 101 goes into the bundle given to the route.
            bundle.putInt("type", 101);
            com.pelvitec.movie.commonsdk.utils.Utils.navigation(from, "/pay/ModifyPasswordActivity", bundle);
            // Built from the intent the router issued, so the screen gets type 101.
            Activity screen = Robolectric.buildActivity(ModifyPasswordActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            // Names the current step; the test reads it after each entry to see which step the
            // screen is on.
            TextView step = screen.findViewById(com.pelvitec.movie.pay.R.id.tv_pay_info);

            // A wrong old password brings a toast starting with "wrong pay password", and the step
            // stays on entering the pay password.
            enterPassword(screen, "111111");
            ContentTestSupport.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("wrong pay password"));
            assertEquals(screen.getString(com.pelvitec.movie.pay.R.string.pay_input_pay_pw), step.getText().toString());
            // The right old password moves the step on to setting the new one.
            enterPassword(screen, "123456");
            ContentTestSupport.await(() -> screen.getString(com.pelvitec.movie.pay.R.string.pay_set_new_pay_pw).contentEquals(step.getText()));
            // Reusing the old password as the new one is refused with pay_old_pw_tips.
            enterPassword(screen, "123456");
            assertEquals(screen.getString(com.pelvitec.movie.pay.R.string.pay_old_pw_tips), ShadowToast.getTextOfLatestToast());
            // A different new password moves on to typing it again.
            enterPassword(screen, "654321");
            assertEquals(screen.getString(com.pelvitec.movie.pay.R.string.pay_set_new_pay_pw_again), step.getText().toString());
            // A second entry that does not match the first is refused with pay_new_pw_tips.
            enterPassword(screen, "654322");
            assertEquals(screen.getString(com.pelvitec.movie.pay.R.string.pay_new_pw_tips), ShadowToast.getTextOfLatestToast());
            // password-free payment switched: the new password is remembered on the phone, or forgotten
            boolean remembered = SetCacheDataManager.INSTANCE.hasPayPassword();
            View passwordFree = screen.findViewById(com.pelvitec.movie.pay.R.id.ll_m_pw);
            ContentTestSupport.assertOnScreen(passwordFree);
            // Toggles password-free payment; the later check expects hasPayPassword to flip.
            passwordFree.performClick();
            // Typing the matching new password again completes the change, and the screen
            // finishes.
            enterPassword(screen, "654321");
            ContentTestSupport.await(screen::isFinishing);
            // The server now holds the hash of 654321.
            assertEquals(storeHash("654321"), withdrawPassword(user));
            assertEquals(!remembered, SetCacheDataManager.INSTANCE.hasPayPassword());
        } finally {
            // Removes the pay password on the server and the one remembered on the phone, so later
            // tests start without either.
            setWithdrawPassword(user, null);
            SetCacheDataManager.INSTANCE.clearPayPassword();
        }
    }

    /**
     * Types a six-digit entry into the password view, idles past the guard time, then taps the
     * button, so each call counts as one separate tap.
     */
    private static void enterPassword(Activity screen, String password) {
        ((PayPasswordView) screen.findViewById(com.pelvitec.movie.pay.R.id.pv_password)).setEditText(password);
        // a second tap within the button's guard time would be ignored
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.findViewById(com.pelvitec.movie.pay.R.id.tv_user_btn).performClick();
    }

    /**
     * Calls the Store's private static hash method, so the values the test stores and compares are
     * made exactly as the server makes them.
     */
    private static String storeHash(String password) throws Exception {
        java.lang.reflect.Method m = Store.class.getDeclaredMethod("hash", String.class);
        m.setAccessible(true);
        return (String) m.invoke(null, password);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void theWithdrawalAuditShowsWhatIsStillMissingAndItsRulesOnATapOnRules() throws Exception {
        Activity activity = Robolectric.buildActivity(WithdrawCheckActivity.class, new Intent()).setup().get();
        GridView grid = activity.findViewById(com.pelvitec.movie.pay.R.id.gv_value);
        // Waits until the grid holds six items; items come in label and status pairs, so item 2 is
        // the pay password label and item 3 its status.
        ContentTestSupport.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 6);
        assertEquals("Pay password", grid.getAdapter().getItem(2));
        // the session's user keeps its device across tests: the pay password may be set already
        Store.User user = server.store.user(SessionManager.getDefault().getUserId());
        // The session user keeps its pay password across tests, so the expected status depends on
        // whether a hash is stored: pay_undown if none, "Done" if set.
        assertEquals(withdrawPassword(user) == null ? activity.getString(com.pelvitec.movie.pay.R.string.pay_undown) : "Done",
                grid.getAdapter().getItem(3));
        // "Rules", the title's right word, shows the server's rules; a tap before they came in says error_request, and the user taps again
        TextView rules = activity.findViewById(com.pelvitec.movie.pay.R.id.iv_title_right_fun);
        assertEquals(activity.getString(com.pelvitec.movie.pay.R.string.pay_withdraw_rules), rules.getText().toString());
        // Each time the wait checks, it taps Rules again while no tv_desc is found yet, since an
        // early tap gets only an error.
        ContentTestSupport.await(() -> {
            if (activity.findViewById(com.pelvitec.movie.pay.R.id.tv_desc) == null) ContentTestSupport.tap(rules);
            return activity.findViewById(com.pelvitec.movie.pay.R.id.tv_desc) != null;
        });
        TextView desc = activity.findViewById(com.pelvitec.movie.pay.R.id.tv_desc);
        // Idling lets the pop-up's animation finish before the test checks that the rules are on
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pop-up's animation
        ContentTestSupport.assertOnScreen(desc);
        assertTrue(desc.getText().toString().startsWith("A withdrawal needs a bound payout account and a pay password."));
        AppStartTest.screenshot(activity, "withdraw-audit-rules");
    }

    @Test
    public void usersWhoJoinWithTheUsersCodeAreListedInPromotionAndAgentIncome() throws Exception {
        // The friend's phone number ends in nanoTime mod 100000, so reruns register new numbers;
        // the friend joins with the session user's code.
        Store.User me = server.store.user(SessionManager.getDefault().getUserId());
        Store.User friend = server.store.register(0, "86", "1390000" + (System.nanoTime() % 100000), "friend1", "");
        friend.inviterCode = me.invitationCode;

        // Pay's own promotion fragment, opened with empty arguments.
        IncomeRecordFragment promotion = ContentTestSupport.open(new IncomeRecordFragment(), new Bundle());
        BaseQuickAdapter records = ((HLWBasePagePresenter) ContentTestSupport.presenter(promotion)).getAdapter();
        ContentTestSupport.await(() -> !records.getData().isEmpty());
        // The last row is the newest joiner, so it must carry the friend's nickname.
        assertEquals(friend.nickName, ((PromotionRecordp) records.getData().get(records.getData().size() - 1)).getAccount());

        // the agent module's income screen reads its days through pay's service
        Activity agent = Robolectric.buildActivity(AgentIncomeActivity.class, new Intent()).setup().resume().get();
        BaseQuickAdapter days = ((HLWBasePagePresenter) ContentTestSupport.presenter(agent)).getAdapter();
        ContentTestSupport.await(() -> !days.getData().isEmpty());
        // Adds personNum over every day: for example, days with 1 and 2 joiners give 3, which must
        // equal the number of promotion rows.
        int joined = 0;
        for (Object day : days.getData()) joined += ((AgentIncomeDetailp) day).getPersonNum();
        assertEquals(records.getData().size(), joined);
    }

    /**
     * onRightTitleClick is looked up on HLWBaseActivity and made accessible, then called on the
     * activity as the title's right button would call it.
     */
    private static void rightTitleClick(Activity a) throws Exception {
        java.lang.reflect.Method m = com.pelvitec.movie.common.base.HLWBaseActivity.class.getDeclaredMethod("onRightTitleClick");
        m.setAccessible(true);
        m.invoke(a);
    }

    @Test
    public void theWithdrawalRecordsOpenFromTheWalletWithTheServersOrders() throws Exception {
        WalletNewActivity wallet = openWallet();
        // The right-title action starts the withdrawal records screen, which is built from that
        // intent.
        rightTitleClick(wallet);
        Activity records = Robolectric.buildActivity(CashInOderActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        // no income is ever earned here (every income comes of a paid purchase): the server lists no withdrawal
        com.pelvitec.movie.commonres.loading.Gloading.Holder state = (com.pelvitec.movie.commonres.loading.Gloading.Holder) field(records, "mGloadingHolder");
        ContentTestSupport.await(() -> state.getCurStatus() == com.pelvitec.movie.commonres.loading.Gloading.STATUS_EMPTY_DATA);
        // The list is empty too, since this user has no withdrawals.
        assertTrue(((HLWBasePagePresenter) ContentTestSupport.presenter(records)).getAdapter().getData().isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void aWithdrawalOf200OfAnIncomeOf300Leaves100AndOnceCancelledInItsRecordsReadsCancelled() throws Exception {
        // A different phone number from the Bobi test, so each test registers its own user with an
        // income of 300.
        registerWithIncome300("13900000562");
        UserAccountJobsTest.logIn("13900000562", "secret1");
        try {
            WalletNewActivity wallet = openWallet();
            TextView balance = wallet.findViewById(com.pelvitec.movie.pay.R.id.tv_balance_money);
            ContentTestSupport.await(() -> "300".contentEquals(balance.getText()));
            ViewGroup withdraw = bindAlipay(wallet);
            ((EditText) withdraw.getChildAt(2)).setText("200");
            // The idle lets the button's guard time pass before the tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ContentTestSupport.tap(withdraw.getChildAt(3));
            // After the pay password is entered, 300 minus 200 leaves a balance of 100.
            ContentTestSupport.verifyPayPassword("135790");
            ContentTestSupport.await(() -> "100".contentEquals(balance.getText()));

            // Withdrawal records -> Cancel request -> Cancel request: the row reads cancelled
            ContentTestSupport.tap(UserAccountJobsTest.shown(wallet, wallet.getString(com.pelvitec.movie.pay.R.string.pay_cash_record)));
            // The next activity the tap started; its row must read Pending before the cancel.
            Activity records = UserAccountJobsTest.next(wallet);
            UserAccountJobsTest.shown(records, "Pending");
            ContentTestSupport.tap(UserAccountJobsTest.shown(records, records.getString(com.pelvitec.movie.pay.R.string.pay_cancel_apply)));
            // The cancel request is confirmed in the dialog.
            ContentTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(com.pelvitec.movie.commonres.R.id.tv_confirm));
            TextView state = (TextView) UserAccountJobsTest.shown(records, records.getString(com.pelvitec.movie.pay.R.string.success_cancel_order));
            // The cancelled text must be the row's state view, not some other view on the screen.
            assertEquals(com.pelvitec.movie.pay.R.id.tv_state, state.getId());
            AppStartTest.screenshot(records, "withdrawal-cancelled");
        } finally {
            // Logs out in all cases, so the next test does not run as this user.
            new com.pelvitec.movie.commonservice.common.HModelService().getApi(com.pelvitec.movie.user.mvp.model.api.Api.class)
                    .getLogout(new com.pelvitec.movie.commonservice.api.BaseReq()).blockingFirst();
        }
    }

    @Test
    public void theAccountDetailOpensOnTheServersRecordsAndATypeFilterAsksForThemAgain() throws Exception {
        Activity from = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // Opened by its route with no extras, as the account detail entry opens it.
        com.pelvitec.movie.commonsdk.utils.Utils.navigation(from, "/pay/CashInOderNewActivity"); // as StartActivityUtils.accountDetail
        Activity detail = Robolectric.buildActivity(CashInOderNewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TextView status = detail.findViewById(com.pelvitec.movie.pay.R.id.tv_status);
        String empty = detail.getString(com.pelvitec.movie.pay.R.string.common_empty);
        // no money ever moved for the guest: the months hold no record
        ContentTestSupport.await(() -> empty.contentEquals(status.getText()));

        // Opens the type filter, whose list is then found through the window's decor view.
        detail.findViewById(com.pelvitec.movie.pay.R.id.tv_filter).performClick();
        androidx.recyclerview.widget.RecyclerView types = detail.getWindow().getDecorView().findViewById(com.pelvitec.movie.pay.R.id.rv_list);
        // Measuring and laying out the list at 1080 by 1920 makes it create its rows, so a view
        // holder exists for position 3.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 1920);
        // Picking the row at position 3 sets the filter to the withdraw type and starts a new
        // request.
        types.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(detail.getString(com.pelvitec.movie.pay.R.string.pay_type_withdraw),
                ((TextView) detail.findViewById(com.pelvitec.movie.pay.R.id.tv_filter)).getText().toString());
        // The status first reads loading, then returns to empty when the server's reply comes in.
        assertEquals(detail.getString(com.pelvitec.movie.pay.R.string.common_loading), status.getText().toString());
        ContentTestSupport.await(() -> empty.contentEquals(status.getText()));
    }

    @Test
    public void theSelectPayScreenOpensWithoutAVipPlan() throws Exception {
        Activity from = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // An empty bundle, so the screen opens with no VIP plan.
        com.pelvitec.movie.pay.mvp.presenter.SelectPayPresenter.startActivity(from, new Bundle());
        Activity pay = Robolectric.buildActivity(com.pelvitec.movie.pay.mvp.ui.activity.SelectPayActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // With no plan the screen stays open, and its name text is empty.
        assertFalse(pay.isFinishing());
        assertEquals("", ((TextView) pay.findViewById(com.pelvitec.movie.pay.R.id.text_name)).getText().toString());
    }

    /** The recharge records page (all states), as the wallet opens it: its list. */
    private static BaseQuickAdapter rechargeRecords() throws Exception {
        Bundle args = new Bundle();
        // A new OrderRecordq is passed as the payment_type argument.
        args.putParcelable("payment_type", new OrderRecordq());
        OnlineRechargeFragment records = ContentTestSupport.open(new OnlineRechargeFragment(), args);
        // The adapter the page presenter fills with the server's records.
        return ((HLWBasePagePresenter) ContentTestSupport.presenter(records)).getAdapter();
    }
}
