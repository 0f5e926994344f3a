package com.pelvitec.movie.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.dialog.view.PaymentView;
import com.pelvitec.movie.pay.mvp.model.entity.rep.GroupPaymentp;
import com.pelvitec.movie.pay.mvp.model.entity.req.OrderRecordq;
import com.pelvitec.movie.pay.mvp.ui.activity.VipBuyNewActivity;
import com.pelvitec.movie.pay.mvp.ui.fragment.OnlineRechargeFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The VIP purchase page against the server stand-in: the cards and the ways to pay come from the
 * server, and the order made from the payment dialog stays unpaid in the recharge records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContentTestSupport.ContentApp.class)
public class PayVipPageTest {

    @BeforeClass
    public static void start() throws Exception {
        ContentTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
        // as the start leaves it once the user's data has loaded (splash LoadUserInfoTask)
        SystemConfigMrg.INSTANCE.userDataInitFinish();
    }

    @Test
    public void aVipOrderIsMadeFromTheVipPageAndListedUnpaidInTheRecords() throws Exception {
        VipBuyNewActivity activity = Robolectric.buildActivity(VipBuyNewActivity.class, new Intent().putExtra("type", 1)).setup().get();
        View pay = activity.findViewById(com.pelvitec.movie.pay.R.id.rl_money);
        // the first card is chosen and the ways to pay for its price enable the button
        ContentTestSupport.await(() -> pay.isEnabled());
        pay.performClick();
        // a guest is asked to log in first and may go on without
        ShadowDialog.getLatestDialog().findViewById(com.pelvitec.movie.commonres.R.id.tv_left).performClick();
        PaymentView payment = find((ViewGroup) activity.getWindow().getDecorView(), PaymentView.class);
        assertNotNull(payment);
        ((RadioGroup) payment.findViewById(com.pelvitec.movie.dialog.R.id.rg_pay_way)).check(1);
        payment.findViewById(com.pelvitec.movie.dialog.R.id.tv_confirm).performClick();

        Bundle args = new Bundle();
        args.putParcelable("payment_type", new OrderRecordq());
        OnlineRechargeFragment records = ContentTestSupport.open(new OnlineRechargeFragment(), args);
        BaseQuickAdapter adapter = ((HLWBasePagePresenter) ContentTestSupport.presenter(records)).getAdapter();
        ContentTestSupport.await(() -> !adapter.getData().isEmpty() && "VIP".equals(((GroupPaymentp) adapter.getData().get(0)).getGoodsName()));
        GroupPaymentp order = (GroupPaymentp) adapter.getData().get(0);
        assertEquals(3000, order.getAmount());
        assertEquals(0, order.getState());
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
