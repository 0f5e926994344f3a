/*
 * Checks the wallet's flash-USDT tab end to end under Robolectric on a phone-sized screen, against
 * one server the class starts before its tests and stops after them. The test opens the wallet
 * through PayJobsTest, switches the wallet's ViewPager to the page that holds a
 * BindFlashUsdtFragment, and reads that fragment's unbound form view and bound view from its
 * private fields by name. It drives the form the way a user does: typing an address, clicking
 * Bind, waiting for the bound view, then trying a withdrawal, and it reads each outcome from the
 * latest toast or dialog. Rules from ContentTestSupport wrap each test, and initApp runs before
 * it.
 */
package com.pelvitec.movie.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelvitec.movie.commonres.utils.TimesUtils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.pay.mvp.ui.activity.WalletNewActivity;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindFlashUsdtFragment;
import com.pelvitec.movie.pay.mvp.ui.widget.BindFlashUsdtView;
import com.pelvitec.movie.pay.mvp.ui.widget.UnBindFlashUsdtView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Rule;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.Server;

/**
 * The wallet's flash-USDT withdrawal tab against a server of its own (the address bound there
 * stays there): the hours and fee the server gives, an address refused or bound, a withdrawal.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletFlashUsdtTest {

    /**
     * One instance for every test of the class: created in start and closed in stop.
     */
    private static Server server;
    @Rule
    public final TestRule sessionUserKept = ContentTestSupport.sessionUserKept();

    @Rule
    public final TestRule screensClosed = ContentTestSupport.screensClosed();

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startOwnServer();
    }

    @AfterClass
    public static void stop() {
        ContentTestSupport.stopServer(server);
    }

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void theFlashUsdtTabShowsTheServersHoursAndFeeAndBindsOnlyATronAddress() throws Exception {
        // Finds the tab by its type rather than by a fixed position, and makes its page current in
        // the wallet's pager (read by field name) so the fragment becomes the page on screen; if
        // no tab matched, tab stays null.
        WalletNewActivity wallet = PayJobsTest.openWallet();
        List<Fragment> tabs = PayJobsTest.walletTabs(wallet);
        BindFlashUsdtFragment tab = null;
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i) instanceof BindFlashUsdtFragment) {
                ((ViewPager) PayJobsTest.field(wallet, "vpWallet")).setCurrentItem(i);
                tab = (BindFlashUsdtFragment) tabs.get(i);
            }
        }
        // A final copy of tab, because the lambdas below can capture only effectively final
        // locals, and tab is reassigned inside the loop.
        BindFlashUsdtFragment flash = tab;
        // Waits until the fragment's view exists, because its child views are read from fields
        // right after this.
        ContentTestSupport.await(() -> flash.getView() != null);
        // The two views swap visibility: the form shows while no address is bound, and the bound
        // view replaces it after a bind succeeds.
        UnBindFlashUsdtView form = (UnBindFlashUsdtView) PayJobsTest.field(flash, "ubuf_usdt");
        BindFlashUsdtView bound = (BindFlashUsdtView) PayJobsTest.field(flash, "buvf_usdt");
        assertEquals(View.VISIBLE, form.getVisibility());
        // the user's hours (0 to 23 o'clock GMT+8) in local time, and the server's fee of 1.5%
        List<String> hours = TimesUtils.getCurrentTimes(0, 23);
        // The expected text is built with the same TimesUtils helpers the screen uses, so it
        // matches whatever the device's time zone is; the list's first two entries fill the tip's
        // two hour slots.
        assertEquals(wallet.getString(R.string.pay_tips_flash_usdt_2, hours.get(0), hours.get(1), TimesUtils.getGmt(), "1.5"),
                form.getTvTips2().getText().toString());
        // The fee appears here with a percent sign, while the tip above takes the bare number.
        assertEquals(wallet.getString(R.string.pay_withdraw_cost, "1.5%"), form.getTvPayFree().getText().toString());

        // The first address typed is one the form rejects: the click below must raise the
        // pay_input_erc20_tips toast and leave the form in place.
        form.getEtUsdt().setText("0x52908400098527886E0F7030069857D2E4169EE7");
        // the tab slides in, its Bind button whole on the screen
        assertSame(form.getTvUsdt(), com.pelvitec.movie.user.UserAccountJobsTest.shown(wallet, wallet.getString(R.string.pay_bind)));
        // performClick does not check visibility, so the button is first checked to lie wholly on
        // the screen, where a user could tap it.
        ContentTestSupport.assertOnScreen(form.getTvUsdt());
        form.getTvUsdt().performClick();
        assertEquals(wallet.getString(R.string.pay_input_erc20_tips), ShadowToast.getTextOfLatestToast());
        // The second address is accepted; binding involves a server round trip, so the test waits
        // for the bound view to become visible before it reads the success toast.
        form.getEtUsdt().setText("TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE");
        form.getTvUsdt().performClick();
        ContentTestSupport.await(() -> bound.getVisibility() == View.VISIBLE);
        assertEquals(wallet.getString(R.string.success_bind_usdt), ShadowToast.getTextOfLatestToast());
        // the server's bound accounts, asked again, hold it: the tab's limits go to the bound view
        ContentTestSupport.await(() -> bound.getMLiveConfigIncomep() != null);

        // a withdrawal to it: no income was earned, so the code refuses it
        assertEquals(wallet.getString(R.string.pay_eepay_money_hint), bound.getEdtMoney().getHint().toString());
        // An amount typed into the bound view's money field, which is checked to be on screen
        // along with its Pay button before the click.
        bound.getEdtMoney().setText("100");
        ContentTestSupport.assertOnScreen(bound.getTvPay());
        bound.getTvPay().performClick();
        // ShadowDialog.getLatestDialog returns the last dialog shown, so the refusal is read from
        // that dialog's tv_content rather than from a toast.
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals(wallet.getString(R.string.error_withdraw_balance), ((TextView) refused.findViewById(R.id.tv_content)).getText().toString());
    }
}
