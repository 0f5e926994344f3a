package com.pelvitec.movie.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commonres.widget.BuyView;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.dialog.view.PaymentView;
import com.pelvitec.movie.pay.mvp.model.entity.rep.GroupPaymentp;
import com.pelvitec.movie.pay.mvp.model.entity.req.OrderRecordq;
import com.pelvitec.movie.pay.mvp.ui.activity.VipBuyNewActivity;
import com.pelvitec.movie.pay.mvp.ui.activity.WalletNewActivity;
import com.pelvitec.movie.pay.mvp.ui.activity.WithdrawCheckActivity;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindAlipayNewFragment;
import com.pelvitec.movie.pay.mvp.ui.fragment.OnlineRechargeFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import stub.server.Server;

/**
 * The pay module's jobs against the server stand-in: the wallet with its withdrawal tabs, binding
 * an Alipay account, the VIP page (its order stays unpaid) and the recharge records, and the
 * withdrawal audit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContentTestSupport.ContentApp.class)
public class PayJobsTest {

    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
    }

    static Object field(Object o, String name) throws Exception {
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
    private static List<Fragment> walletTabs(WalletNewActivity activity) throws Exception {
        List<Fragment> tabs = (List<Fragment>) field(activity, "mFragmentList");
        ContentTestSupport.await(() -> !tabs.isEmpty());
        return tabs;
    }

    @Test
    public void theWalletShowsTheIncomeAndATabForEachOpenPayoutWay() throws Exception {
        WalletNewActivity activity = Robolectric.buildActivity(WalletNewActivity.class, new Intent()).setup().get();
        List<Fragment> tabs = walletTabs(activity);
        // the server opens bank card (CNY), Bobi, USDT and Alipay payouts
        assertEquals(4, tabs.size());
        assertEquals("0", ((TextView) activity.findViewById(com.pelvitec.movie.pay.R.id.tv_balance_money)).getText().toString());
    }

    @Test
    public void anAlipayAccountIsBoundFromTheWalletsAlipayTab() throws Exception {
        WalletNewActivity activity = Robolectric.buildActivity(WalletNewActivity.class, new Intent()).setup().get();
        List<Fragment> tabs = walletTabs(activity);
        BindAlipayNewFragment tab = null;
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i) instanceof BindAlipayNewFragment) {
                ((ViewPager) field(activity, "vpWallet")).setCurrentItem(i);
                tab = (BindAlipayNewFragment) tabs.get(i);
            }
        }
        assertNotNull(tab);
        BindAlipayNewFragment alipay = tab;
        ContentTestSupport.await(() -> alipay.getView() != null);
        View form = (View) field(alipay, "ubkBank");
        View bound = (View) field(alipay, "bbkBank");
        ContentTestSupport.await(() -> form.getVisibility() == View.VISIBLE);
        TextView bind = form.findViewById(com.pelvitec.movie.pay.R.id.tv_pay);
        // an empty field keeps the bind button off
        assertFalse(bind.isEnabled());

        ((BuyView) form.findViewById(com.pelvitec.movie.pay.R.id.bv_alipay_name)).getEditTextView().setText("Zhang San");
        ((BuyView) form.findViewById(com.pelvitec.movie.pay.R.id.bv_alipay_account)).getEditTextView().setText("zs@example.com");
        assertTrue(bind.isEnabled());
        bind.performClick();
        ContentTestSupport.await(() -> bound.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.getVisibility());
    }

    @Test
    public void aVipOrderIsMadeFromTheVipPageAndListedUnpaidInTheRecords() throws Exception {
        Intent intent = new Intent().putExtra("type", 1);
        VipBuyNewActivity activity = Robolectric.buildActivity(VipBuyNewActivity.class, intent).setup().get();
        View pay = activity.findViewById(com.pelvitec.movie.pay.R.id.rl_money);
        // the cards come from the server and the first one is chosen; the ways to pay enable the button
        ContentTestSupport.await(() -> pay != null && pay.isEnabled());
        pay.performClick();
        PaymentView payment = find((ViewGroup) activity.getWindow().getDecorView(), PaymentView.class);
        assertNotNull(payment);
        ((RadioGroup) payment.findViewById(com.pelvitec.movie.dialog.R.id.rg_pay_way)).check(1);
        payment.findViewById(com.pelvitec.movie.dialog.R.id.tv_confirm).performClick();

        Bundle args = new Bundle();
        args.putParcelable("payment_type", new OrderRecordq());
        OnlineRechargeFragment records = ContentTestSupport.open(new OnlineRechargeFragment(), args);
        BaseQuickAdapter adapter = ((HLWBasePagePresenter) ContentTestSupport.presenter(records)).getAdapter();
        ContentTestSupport.await(() -> adapter.getData().size() == 1);
        GroupPaymentp order = (GroupPaymentp) adapter.getData().get(0);
        assertEquals("VIP", order.getGoodsName());
        assertEquals(3000, order.getAmount());
        assertEquals(0, order.getState());
    }

    @Test
    public void theWithdrawalAuditShowsWhatIsStillMissing() throws Exception {
        Activity activity = Robolectric.buildActivity(WithdrawCheckActivity.class, new Intent()).setup().get();
        GridView grid = activity.findViewById(com.pelvitec.movie.pay.R.id.gv_value);
        ContentTestSupport.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 6);
        assertEquals("Pay password", grid.getAdapter().getItem(2));
        assertEquals(activity.getString(com.pelvitec.movie.pay.R.string.pay_undown), grid.getAdapter().getItem(3));
    }

    private static <T> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
