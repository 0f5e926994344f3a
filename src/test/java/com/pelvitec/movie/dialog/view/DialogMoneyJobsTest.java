/*
 * Opens the pop-ups that spend money, either through PopupWindowServiceImpl or from the screens
 * that show them, against a test server started once for the class. JUnit rules wrap each test,
 * and the app is set up again before each one. Each test first tries the pop-up's local limits,
 * seen through toasts and clamped input, then sends a valid amount and waits for the server's
 * reply. Outcomes are read from the listener lists, the pop-up's removal from the decor view, and
 * the latest dialog or toast, which after a refused spend is the balance-not-enough recharge
 * offer.
 */
package com.pelvitec.movie.dialog.view;

import static com.pelvitec.movie.content.ContentTestSupport.await;
import static com.pelvitec.movie.dialog.view.DialogInputJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.community.CommunityJobsTest;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.community.bean.rep.ApplyMoviePage;
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityApplyMovieFragment;
import com.pelvitec.movie.commonservice.community.listener.RewardListener;
import com.pelvitec.movie.commonservice.dialog.service.PaymentListener;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.dialog.R;
import com.pelvitec.movie.dialog.app.service.PopupWindowServiceImpl;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.pay.PayJobsTest;
import com.pelvitec.movie.pay.mvp.model.data.AccountDataHelper;
import com.pelvitec.movie.pay.mvp.ui.activity.CashInOderNewActivity;
import com.pelvitec.movie.pay.mvp.ui.activity.WalletNewActivity;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindBankNewFragment;
import com.pelvitec.movie.commonres.widget.BuyView;
import com.pelvitec.movie.agent.mvp.ui.activity.QuotaConversionActivity;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commonres.widget.WheelView;
import com.pelvitec.movie.commonservice.pay.bean.BankInfop;

import org.junit.Before;
import org.junit.Rule;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Pop-ups that spend money, as their screens show them: with the stand-in's unpaid deposits every
 * spending is refused and the recharge is offered.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogMoneyJobsTest {

    @BeforeClass
    public static void start() throws Exception {
        ContentTestSupport.startServer();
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
    public void aRewardNeedsAnAmountAndWithAnEmptyWalletOffersTheRechargeInstead() throws Exception {
        int postId = CommunityJobsTest.save("Worth a tip");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        List<String> told = new ArrayList<>();
        // as a post's reward button asks (CommunityItemAdapter): the author, then the post
        new PopupWindowServiceImpl().rewardView(activity, 5, postId, new RewardListener() {
            @Override
            public void rewardSuccess(int amount) {
                told.add("paid " + amount);
            }

            @Override
            public void rewardFailed(String msg) {
                told.add("refused " + msg);
            }
        });
        RewardView reward = find(decor, RewardView.class);
        EditText amount = reward.findViewById(R.id.tvInput);
        // Confirm with an empty amount must ask for money before anything is sent.
        reward.findViewById(R.id.tvRight).performClick();
        assertEquals(activity.getString(R.string.dialog_reward_input_toast_money), ShadowToast.getTextOfLatestToast());
        // Zero is refused locally with its own message.
        amount.setText("0");
        reward.findViewById(R.id.tvRight).performClick();
        assertEquals(activity.getString(R.string.dialog_reward_toast_one), ShadowToast.getTextOfLatestToast());
        amount.setText("900000");
        // The field itself caps what can be typed, so 900000 never stays in it; the message shows
        // what was kept.
        assertTrue(amount.getText().toString(), Integer.parseInt(amount.getText().toString()) < 900000);

        amount.setText("12");
        reward.findViewById(R.id.tvRight).performClick();
        // The server's answer comes asynchronously, so the test waits for a listener call.
        await(() -> !told.isEmpty());
        // A refused reward hands the message text to rewardFailed, and the pop-up closes.
        assertEquals(List.of("refused 6023"), told);
        assertNull(find(decor, RewardView.class));
        // After the refusal, the newest dialog is the recharge offer, found by its title.
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertTrue(recharge.isShowing());
        assertEquals(activity.getString(R.string.dialog_balance_not_enough),
                ((TextView) recharge.findViewById(com.pelvitec.movie.commonres.R.id.tv_title)).getText().toString());
    }

    @Test
    public void aFilmRequestsBountyTakesOnlyTheBrandsRangeAndWithAnEmptyWalletOffersTheRecharge() throws Exception {
        ((SystemSettingModelService) ARouterUtils.convertServiceForUri("/system_setting/service/SystemSettingModelServiceImpl"))
                .getBrandInfo(upstream -> upstream, null);
        // Six must be the brand's highest request bounty before the pop-up is opened, since the
        // pop-up's range message uses it.
        await(() -> SessionManager.getDefault().getSessionBrand().getAskVideoMaxPrice() == 6);
        CommunityApplyMovieFragment requests = ContentTestSupport.open(new CommunityApplyMovieFragment(), new Bundle());
        androidx.recyclerview.widget.RecyclerView list = find(requests.getView(), androidx.recyclerview.widget.RecyclerView.class);
        // The first request from the server's list gives the id that the pop-up adds money to.
        await(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        ApplyMoviePage ask = (ApplyMoviePage) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        Activity activity = requests.requireActivity();
        View decor = activity.getWindow().getDecorView();
        List<Integer> added = new ArrayList<>();
        // as the request's page asks, once the pay password is given
        new PopupWindowServiceImpl().rewardAppendMoneyView(activity, ask.getId(), added::add);
        RewardAppendMoneyView more = find(decor, RewardAppendMoneyView.class);
        EditText amount = more.findViewById(R.id.tvInput);
        amount.setText("1");
        more.findViewById(R.id.tvRight).performClick();
        // One is below the range, and the toast is formatted with 2 and 6, 6 being the brand
        // maximum awaited above.
        assertEquals(activity.getString(R.string.dialog_reward_add_money, 2, 6), ShadowToast.getTextOfLatestToast());
        amount.setText("9");
        // Typing more than the maximum is clamped to 6 in the field.
        assertEquals("6", amount.getText().toString());

        more.findViewById(R.id.tvRight).performClick();
        // Six is inside the range, so the request goes to the server; the pop-up closing is the
        // sign its refusal came back.
        await(() -> find(decor, RewardAppendMoneyView.class) == null);
        assertTrue(added.isEmpty());
        assertEquals(activity.getString(R.string.dialog_balance_not_enough),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(com.pelvitec.movie.commonres.R.id.tv_title)).getText().toString());
    }

    @Test
    public void aPaidFilmsPaymentSheetHandsBackThePaymentAndTheSkipChoice() throws Exception {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        List<String> asked = new ArrayList<>();
        PaymentListener player = new PaymentListener() {
            @Override
            public void payment() {
                asked.add("pay");
            }

            @Override
            public void agree(boolean isAgree) {
                asked.add("skip next time " + isAgree);
            }
        };
        // as the player asks before a paid film (HPlayerNewPresenter)
        new PopupWindowServiceImpl().paymentLongVideoView(activity, "Anna", 3.0, player);
        PaymentLVideoView sheet = find(decor, PaymentLVideoView.class);
        // Ticking the skip box shows a tip toast and sets the choice that is handed back on
        // payment.
        sheet.findViewById(R.id.ivAgree).performClick();
        assertEquals(activity.getString(R.string.dialog_payment_toast_tips), ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.tvPayment).performClick();
        // Paying reports the skip choice first and the payment second, in that order.
        assertEquals(List.of("skip next time true", "pay"), asked);
        assertNull(find(decor, PaymentLVideoView.class));
        // asked again, the sheet's close takes it away and pays nothing
        new PopupWindowServiceImpl().paymentLongVideoView(activity, "Anna", 3.0, player);
        // The back area is tapped through the test support tap rather than performClick, and its
        // closing is then awaited.
        ContentTestSupport.tap(find(decor, PaymentLVideoView.class).findViewById(R.id.rlBack));
        await(() -> find(decor, PaymentLVideoView.class) == null);
        // Still two entries: the close reported neither a payment nor a skip choice.
        assertEquals(2, asked.size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void aBankCardIsBoundWithTheBankAndRegionPickedOnTheirWheelsAndAWithdrawalWithoutIncomeIsRefused() throws Exception {
        WalletNewActivity wallet = PayJobsTest.openWallet();
        BindBankNewFragment tab = PayJobsTest.walletTab(wallet, BindBankNewFragment.class, com.pelvitec.movie.pay.R.string.pay_bank_withdraw);
        View form = DialogInputJobsTest.field(tab, "ubkBank");
        // Each pair is a field id and an index into the texts typed below; every field is checked
        // as on screen before its text is set.
        for (int[] typed : new int[][]{{com.pelvitec.movie.pay.R.id.bv_bank_account, 0}, {com.pelvitec.movie.pay.R.id.bv_bank_user_name, 1}, {com.pelvitec.movie.pay.R.id.bv_bank_open, 2}}) {
            BuyView field = form.findViewById(typed[0]);
            ContentTestSupport.assertOnScreen(field);
            field.getEditTextView().setText(new String[]{"6222000011112222", "Zhang San", "Harbour Road"}[typed[1]]);
        }
        BuyView name = form.findViewById(com.pelvitec.movie.pay.R.id.bv_bank_name);
        assertEquals(wallet.getString(com.pelvitec.movie.pay.R.string.pay_bank_name_hint), name.getEditTextView().getHint().toString());
        View decor = wallet.getWindow().getDecorView();
        // the banks come from the server: a tap on the row opens the picker once they are there
        await(() -> {
            if (find(decor, BankView.class) == null) ContentTestSupport.tap(name);
            return find(decor, BankView.class) != null;
        });
        BankView picker = find(decor, BankView.class);
        WheelView banks = picker.findViewById(R.id.wvBank);
        banks.setSeletion(1);
        // Index 1 on the wheel gives the second bank, and the picker's title must follow the
        // wheel.
        String picked = ((BankInfop) banks.getSeletedItem()).getBankName();
        assertEquals(picked, ((TextView) picker.findViewById(R.id.tvTitle)).getText().toString());
        ContentTestSupport.assertOnScreen(picker.findViewById(R.id.tvOk));
        picker.findViewById(R.id.tvOk).performClick();
        assertNull(find(decor, BankView.class));
        // Confirming copies the picked bank's name into the form's bank field.
        assertEquals(picked, name.getEditText());

        BuyView area = form.findViewById(com.pelvitec.movie.pay.R.id.bv_bank_area);
        assertEquals(wallet.getString(com.pelvitec.movie.pay.R.string.pay_bank_area_hint), area.getEditTextView().getHint().toString());
        ContentTestSupport.tap(area);
        AddressView where = find(decor, AddressView.class);
        // Spaces are removed so the area text, the region as the form stores it, can be matched as
        // the end of the title.
        String region = ((TextView) where.findViewById(R.id.tv_title)).getText().toString().replace(" ", "");
        ContentTestSupport.assertOnScreen(where.findViewById(R.id.tv_address_ok));
        where.findViewById(R.id.tv_address_ok).performClick();
        assertTrue(region, !area.getEditText().isEmpty() && region.endsWith(area.getEditText()));

        TextView bind = form.findViewById(com.pelvitec.movie.pay.R.id.tv_pay);
        ContentTestSupport.assertOnScreen(bind);
        // With all fields filled, the bind button must be enabled.
        assertTrue(bind.isEnabled());
        bind.performClick();
        View bound = DialogInputJobsTest.field(tab, "bbkBank");
        // The bound-card view becoming visible marks a successful bind on the server.
        await(() -> bound.getVisibility() == View.VISIBLE);
        assertEquals(wallet.getString(com.pelvitec.movie.pay.R.string.pay_bank_bind_success), ShadowToast.getTextOfLatestToast());
        // a withdrawal to it: the guest has earned nothing, so it is refused
        ((EditText) ((android.view.ViewGroup) bound).getChildAt(2)).setText("100");
        ContentTestSupport.assertOnScreen(((android.view.ViewGroup) bound).getChildAt(3));
        ((android.view.ViewGroup) bound).getChildAt(3).performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        // The refusal dialog shows the withdraw-balance error in its content view.
        assertEquals(wallet.getString(com.pelvitec.movie.pay.R.string.error_withdraw_balance),
                ((TextView) refused.findViewById(com.pelvitec.movie.pay.R.id.tv_content)).getText().toString());
    }

    @Test
    public void eachTransferRefusalSaysWhy() throws Exception {
        QuotaConversionActivity screen = Robolectric.buildActivity(QuotaConversionActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = ((HLWBasePagePresenter<?, ?, ?>) ContentTestSupport.presenter(screen)).getAdapter();
        // Four wallet rows must have loaded before row 1 can be tapped.
        await(() -> adapter.getData().size() == 4);
        View decor = screen.getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView wallets = find(decor, androidx.recyclerview.widget.RecyclerView.class);
        // a game's "transfer in" and "transfer out" row buttons, with the new user's empty wallets
        String[][] refusals = {{"Enter an amount", "The amount is higher than the balance"},
                {"The amount must be more than 0", "The amount is higher than the game wallet holds"}};
        int[] buttons = {com.pelvitec.movie.agent.R.id.tv_transfer_into, com.pelvitec.movie.agent.R.id.tv_transfer_out};
        for (int i = 0; i < 2; i++) {
            // The same row, index 1, serves both directions; only the button differs between the
            // two rounds.
            DialogInputJobsTest.row(wallets, 1).findViewById(buttons[i]).performClick();
            RecyclingView transfer = find(decor, RecyclingView.class);
            // the amount opens the keypad, a tap on the dim ground beside the dialog closes it
            ContentTestSupport.tap(transfer.findViewById(R.id.rlInput));
            assertEquals(View.VISIBLE, transfer.findViewById(R.id.kvView).getVisibility());
            // The tap lands at the horizontal middle and 10 px from the top of the dim background,
            // outside the dialog body.
            ContentTestSupport.tapAt(transfer.findViewById(R.id.rlBg), transfer.getWidth() / 2f, 10);
            assertEquals(View.GONE, transfer.findViewById(R.id.kvView).getVisibility());
            // All fills in the empty wallet's balance before Confirm is tried.
            transfer.findViewById(R.id.tvAll).performClick();
            transfer.findViewById(R.id.tvRight).performClick();
            if (i == 0) ContentTestSupport.skipTheRegisterOffer(); // a transfer in asks the pay password first
            assertEquals(refusals[i][0], ShadowToast.getTextOfLatestToast());
            // the pad stops at what the wallet holds: more only comes from a stale balance
            ((TextView) transfer.findViewById(R.id.tvInput)).setText("5");
            transfer.findViewById(R.id.tvRight).performClick();
            assertEquals(refusals[i][1], ShadowToast.getTextOfLatestToast());
            // Left closes the dialog; the next round must start with it gone.
            transfer.findViewById(R.id.tvLeft).performClick();
            await(() -> find(decor, RecyclingView.class) == null);
        }
    }

    @Test
    public void theAccountRecordsTakeAMonthFromTheListAndAPrivacyDateThatResetsTheFilters() throws Exception {
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Utils.navigation(from, "/pay/CashInOderNewActivity"); // as StartActivityUtils.accountDetail
        Activity detail = Robolectric.buildActivity(CashInOderNewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View decor = detail.getWindow().getDecorView();
        TextView status = detail.findViewById(com.pelvitec.movie.pay.R.id.tv_status);
        String empty = detail.getString(com.pelvitec.movie.pay.R.string.common_empty);
        // The list shows its empty text once the first load has come back.
        await(() -> empty.contentEquals(status.getText()));

        TextView time = detail.findViewById(com.pelvitec.movie.pay.R.id.tv_time);
        time.performClick();
        // The second month row is picked, and the time label must then show the second entry of
        // the helper's time data.
        DialogInputJobsTest.row(find(decor, BuyTimeView.class), 1).performClick();
        assertNull(find(decor, BuyTimeView.class));
        assertEquals(AccountDataHelper.getInstance().getTimeData().get(1).getName(), time.getText().toString());
        // Picking a month loads the records again, which come back empty.
        await(() -> empty.contentEquals(status.getText()));

        // Moves the clock on before the privacy button is tapped, and again before each later tap
        // on it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        detail.findViewById(com.pelvitec.movie.pay.R.id.tv_private).performClick();
        // its close leaves the filters; opened again, its Confirm resets them
        ContentTestSupport.tap(find(decor, WalletPrivateView.class).findViewById(R.id.rl_close));
        await(() -> find(decor, WalletPrivateView.class) == null);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        detail.findViewById(com.pelvitec.movie.pay.R.id.tv_private).performClick();
        WalletPrivateView privacy = find(decor, WalletPrivateView.class);
        ContentTestSupport.tap(privacy.findViewById(R.id.tv_confirm));
        await(() -> find(decor, WalletPrivateView.class) == null);
        assertEquals(detail.getString(R.string.dialog_set_success), ShadowToast.getTextOfLatestToast());
        // Confirming the privacy date puts the time label back to its default text, shown by
        // common_time.
        assertEquals(detail.getString(com.pelvitec.movie.pay.R.string.common_time), time.getText().toString());
        await(() -> empty.contentEquals(status.getText()));
    }
}
