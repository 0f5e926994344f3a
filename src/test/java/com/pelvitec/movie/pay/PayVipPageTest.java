/*
 * Robolectric tests that drive the VIP and wallet purchase page, the recharge records, the rights
 * and help pages and the recharge work-order form against a server started once for the class.
 * Each test starts from the app's main screen and taps views as a user would. It follows each
 * screen change by building the next activity from the intent the current one started, so the
 * order of taps and intent reads matters. Orders are made either through the page's payment dialog
 * or directly through the order API in order(). The helpers find views by type, scroll them into
 * sight and find list rows by order id.
 */
package com.pelvitec.movie.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.app.AppStartTest;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.dialog.view.PaymentView;
import com.pelvitec.movie.pay.mvp.model.entity.rep.GroupPaymentp;
import com.pelvitec.movie.pay.mvp.model.entity.req.OrderRecordq;
import com.pelvitec.movie.pay.mvp.ui.activity.VipBuyNewActivity;
import com.pelvitec.movie.pay.mvp.ui.fragment.OnlineRechargeFragment;

import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.launcher.ARouter;
import androidx.viewpager.widget.ViewPager;
import android.os.Looper;
import com.pelvitec.movie.commonres.loading.Gloading;
import com.pelvitec.movie.commonres.widget.StatusBar;
import com.pelvitec.movie.dialog.view.RecordListView;
import com.pelvitec.movie.pay.mvp.ui.activity.ChargeRecordActivity;
import java.time.Duration;
import java.util.List;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvitec.movie.commonres.recyclerview.PullToRefreshRecyclerView;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.pay.bean.req.FeedBackOrderInfo;
import com.pelvitec.movie.commonservice.pay.bean.req.PayResultq;
import com.pelvitec.movie.im.mvp.ui.activity.WorkOrderChatActivity;
import com.pelvitec.movie.pay.mvp.model.api.Api;
import com.pelvitec.movie.pay.mvp.ui.activity.PrivilegeIntroActivity;
import com.pelvitec.movie.pay.mvp.ui.activity.RechargeHelpActivity;
import com.pelvitec.movie.user.mvp.ui.activity.FeedBackDetail2Activity;
import com.pelvitec.movie.user.mvp.ui.activity.FeedBackOrder2Activity;
import com.pelvitec.movie.pay.mvp.ui.activity.VipRightsActivity;
import com.pelvitec.movie.pay.mvp.ui.widget.VipModelNewView;
import com.smallweb.SmallWebActivity;
import com.lxj.xpopup.core.ImageViewerPopupView;
import java.io.InputStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The VIP purchase page against the server stand-in: the cards and the ways to pay come from the
 * server, and the order made from the payment dialog stays unpaid in the recharge records.
 */
@RunWith(RobolectricTestRunner.class)
public class PayVipPageTest {

    /**
     * Runs once for the class, so orders made by one test stay on the server for the tests after
     * it. That is why several lookups pick orders by goods name or id rather than by count.
     */
    @BeforeClass
    public static void start() throws Exception {
        ContentTestSupport.startServer();
    }

    @Rule
    public final TestRule screensClosed = ContentTestSupport.screensClosed();

    /**
     * Each test gets a freshly initialised app that has passed its start screens before any page
     * is built.
     */
    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
        // the app's start: the splash loads the user's data on its way to the main screen
        AppStartTest.mainScreen();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void rechargeOrdersOpenTheAgentsPayAppletPageAndRechargeRecordsTheRecords() throws Exception {
        // the Me tab's VIP entry opens the VIP page so (AppStartTest)
        VipBuyNewActivity vip = Robolectric.buildActivity(VipBuyNewActivity.class, new Intent().putExtra("type", 1)).setup().get();
        // The records button is the status bar's view held in its field tvRight, read through
        // PayJobsTest.field; the same button is tapped twice below.
        View records = (View) PayJobsTest.field(find((ViewGroup) vip.getWindow().getDecorView(), StatusBar.class), "tvRight");
        // Waiting for the pay button to be enabled means the cards and ways to pay have loaded
        // before the records list is opened.
        ContentTestSupport.await(() -> vip.findViewById(com.pelvitec.movie.pay.R.id.rl_money).isEnabled());
        ContentTestSupport.tap(records);
        // The records list sits inside the page's window, so it is found by type under the decor
        // view; its recharge-order entry leads to the applet page.
        ContentTestSupport.tap(find((ViewGroup) vip.getWindow().getDecorView(), RecordListView.class).findViewById(com.pelvitec.movie.dialog.R.id.tv_recharge_order));
        ContentTestSupport.allowAsked(vip); // the applet page asks for storage first
        // getNextStartedActivity removes the intent it returns, so the later read after the second
        // records tap sees the records page's intent and not this one.
        Activity applet = Robolectric.buildActivity(SmallWebActivity.class, shadowOf(vip).getNextStartedActivity()).setup().get();
        // The applet page's first content child holds the page: child 1 is its title text and the
        // last child is its Back control.
        ViewGroup page = (ViewGroup) ((ViewGroup) applet.findViewById(android.R.id.content)).getChildAt(0);
        // the stand-in names the applet that the channel gives for the agent's payments
        assertEquals("Applet: agent-pay-applet", ((TextView) page.getChildAt(1)).getText().toString());
        ContentTestSupport.assertOnScreen(page.getChildAt(1));
        ContentTestSupport.tap(page.getChildAt(page.getChildCount() - 1)); // Back
        // Back finishes the applet page, which leaves the VIP page to take the second tap on the
        // records button.
        assertTrue(applet.isFinishing());
        ContentTestSupport.tap(records);
        ContentTestSupport.tap(find((ViewGroup) vip.getWindow().getDecorView(), RecordListView.class).findViewById(com.pelvitec.movie.dialog.R.id.tv_recharge_record));
        // Only the started intent's target is checked here; the records page itself is built in
        // the VIP order test.
        assertEquals(ChargeRecordActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVipOrderIsMadeFromTheVipPageAndListedUnpaidInTheRecords() throws Exception {
        // The extra type 1 opens the VIP variant of the page; the wallet test passes 4 and checks
        // wallet_view instead.
        VipBuyNewActivity activity = Robolectric.buildActivity(VipBuyNewActivity.class, new Intent().putExtra("type", 1)).setup().get();
        View pay = activity.findViewById(com.pelvitec.movie.pay.R.id.rl_money);
        // the first card is chosen and the ways to pay for its price enable the button
        ContentTestSupport.await(() -> pay.isEnabled());
        ContentTestSupport.assertOnScreen(activity.findViewById(com.pelvitec.movie.pay.R.id.vip_view));
        ContentTestSupport.assertOnScreen(pay);
        pay.performClick();
        // a guest is asked to log in first and may go on without
        ShadowDialog.getLatestDialog().findViewById(com.pelvitec.movie.commonres.R.id.tv_left).performClick();
        // The payment dialog is a view added to the activity's window, so find searches the decor
        // view for it; null would mean no dialog opened.
        PaymentView payment = find((ViewGroup) activity.getWindow().getDecorView(), PaymentView.class);
        assertNotNull(payment);
        ((RadioGroup) payment.findViewById(com.pelvitec.movie.dialog.R.id.rg_pay_way)).check(1);
        payment.findViewById(com.pelvitec.movie.dialog.R.id.tv_confirm).performClick();
        // the dialog closes once the server has made the order
        ContentTestSupport.await(payment::isDismiss);

        // the page's records button: its list offers the recharge records
        ((View) PayJobsTest.field(find((ViewGroup) activity.getWindow().getDecorView(), StatusBar.class), "tvRight")).performClick();
        find((ViewGroup) activity.getWindow().getDecorView(), RecordListView.class)
                .findViewById(com.pelvitec.movie.dialog.R.id.tv_recharge_record).performClick();
        ChargeRecordActivity records = Robolectric.buildActivity(ChargeRecordActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The records page keeps its tabs in its field mFragments. Index 0 lists all orders, 1
        // pending ones and 2 succeeded ones, as the tab switches below use them.
        @SuppressWarnings("unchecked") List<Fragment> tabs = (List<Fragment>) PayJobsTest.field(records, "mFragments");
        // Each tab's rows come from its presenter's adapter, which fills asynchronously, so the
        // data is awaited before it is read.
        BaseQuickAdapter all = ((HLWBasePagePresenter) ContentTestSupport.presenter(tabs.get(0))).getAdapter();
        // the guest's VIP order (other test classes may have left orders of other goods on the shared server)
        ContentTestSupport.await(() -> all.getData().stream().anyMatch(o -> "VIP".equals(((GroupPaymentp) o).getGoodsName())));
        // The first VIP order found is checked: its amount is expected to be 3000 and its state 0,
        // the unpaid state.
        GroupPaymentp order = (GroupPaymentp) all.getData().stream().filter(o -> "VIP".equals(((GroupPaymentp) o).getGoodsName())).findFirst().get();
        assertEquals(3000, order.getAmount());
        assertEquals(0, order.getState());
        // the server never takes money: the order waits under "Pending", none under "Succeeded"
        ((ViewPager) records.findViewById(com.pelvitec.movie.pay.R.id.vp_order_list)).setCurrentItem(1);
        BaseQuickAdapter pending = ((HLWBasePagePresenter) ContentTestSupport.presenter(tabs.get(1))).getAdapter();
        ContentTestSupport.await(() -> !pending.getData().isEmpty());
        ((ViewPager) records.findViewById(com.pelvitec.movie.pay.R.id.vp_order_list)).setCurrentItem(2);
        // The succeeded tab's loading holder, read from its field mGloadingHolder, reports
        // STATUS_EMPTY_DATA once its request has returned nothing.
        Gloading.Holder succeeded = (Gloading.Holder) PayJobsTest.field(tabs.get(2), "mGloadingHolder");
        ContentTestSupport.await(() -> succeeded.getCurStatus() == Gloading.STATUS_EMPTY_DATA);
        // the wallet filter asks again for wallet orders only: none was made
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        records.findViewById(com.pelvitec.movie.pay.R.id.tv_order_wallet).performClick();
        ContentTestSupport.await(() -> succeeded.getCurStatus() == Gloading.STATUS_EMPTY_DATA);
        ((ViewPager) records.findViewById(com.pelvitec.movie.pay.R.id.vp_order_list)).setCurrentItem(0);
        // Back on tab 0, the All list is expected to empty under the wallet filter as well, so the
        // filter reaches every tab.
        ContentTestSupport.await(all.getData()::isEmpty);
    }

    @Test
    public void aWalletRechargeOfTheChosenAmountIsOrderedFromTheWalletPageAndListedUnpaid() throws Exception {
        // Type 4 opens the wallet variant of the page, where the first amount in the server's list
        // is preselected.
        VipBuyNewActivity activity = Robolectric.buildActivity(VipBuyNewActivity.class, new Intent().putExtra("type", 4)).setup().get();
        View pay = activity.findViewById(com.pelvitec.movie.pay.R.id.rl_money);
        // the server's first amount is chosen and the ways to pay for it enable the button
        ContentTestSupport.await(() -> pay.isEnabled());
        ContentTestSupport.assertOnScreen(activity.findViewById(com.pelvitec.movie.pay.R.id.wallet_view));
        pay.performClick();
        // As in the VIP test, the guest goes on past the login prompt and then picks the way to
        // pay with id 1.
        ShadowDialog.getLatestDialog().findViewById(com.pelvitec.movie.commonres.R.id.tv_left).performClick();
        PaymentView payment = find((ViewGroup) activity.getWindow().getDecorView(), PaymentView.class);
        ((RadioGroup) payment.findViewById(com.pelvitec.movie.dialog.R.id.rg_pay_way)).check(1);
        payment.findViewById(com.pelvitec.movie.dialog.R.id.tv_confirm).performClick();
        // the dialog closes once the server has made the order
        ContentTestSupport.await(payment::isDismiss);

        // Business type 4 selects wallet orders, and the request reaches the records tab as the
        // parcelable under the key payment_type.
        OrderRecordq wallet = new OrderRecordq();
        wallet.setBussinessType(4);
        Bundle args = new Bundle();
        args.putParcelable("payment_type", wallet);
        // The records tab is opened on its own through ContentTestSupport.open with those
        // arguments, without the records page around it.
        OnlineRechargeFragment records = ContentTestSupport.open(new OnlineRechargeFragment(), args);
        BaseQuickAdapter adapter = ((HLWBasePagePresenter) ContentTestSupport.presenter(records)).getAdapter();
        ContentTestSupport.await(() -> !adapter.getData().isEmpty());
        // The first listed wallet order is expected to be this one: goods Wallet, amount 5000,
        // state 0.
        GroupPaymentp order = (GroupPaymentp) adapter.getData().get(0);
        assertEquals("Wallet", order.getGoodsName());
        assertEquals(5000, order.getAmount());
        assertEquals(0, order.getState());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void theVipPagesRightsAndHelpLinksOpenTheirPages() throws Exception {
        VipBuyNewActivity activity = Robolectric.buildActivity(VipBuyNewActivity.class, new Intent().putExtra("type", 1)).setup().get();
        // the rights line under the cards
        ((ViewGroup) find((ViewGroup) activity.getWindow().getDecorView(), VipModelNewView.class)).getChildAt(1).performClick();
        Intent rights = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipRightsActivity.class.getName(), rights.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(VipRightsActivity.class, rights).setup().get().findViewById(com.pelvitec.movie.pay.R.id.biv_pic));

        // the help link in the page's note
        TextView note = activity.findViewById(com.pelvitec.movie.pay.R.id.tv_sec);
        // The note's text is a Spanned with exactly one ClickableSpan, and calling its onClick
        // acts as a tap on the link.
        ClickableSpan[] links = ((Spanned) note.getText()).getSpans(0, note.getText().length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(note);
        Activity help = Robolectric.buildActivity(RechargeHelpActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The help page is expected to show the string pay_recharge_help_content in tv_name.
        assertEquals(help.getString(com.pelvitec.movie.pay.R.string.pay_recharge_help_content),
                ((TextView) help.findViewById(com.pelvitec.movie.pay.R.id.tv_name)).getText().toString());

        // the recharge centre of the route /pay/VipBuyFragment: its rights and help links under the VIP cards
        Bundle asPage = new Bundle();
        asPage.putBoolean("is_activity", true);
        // The fragment from the route /pay/VipBuyFragment is opened with is_activity true. Its
        // host activity is then used for the views and started intents below.
        Activity centre = ContentTestSupport.open((Fragment) ARouter.getInstance().build("/pay/VipBuyFragment").navigation(), asPage).requireActivity();
        // The centre counts as loaded once tv_my_code exists and shows text, so the taps below
        // land on filled views.
        ContentTestSupport.await(() -> centre.findViewById(com.pelvitec.movie.pay.R.id.tv_my_code) != null
                && ((TextView) centre.findViewById(com.pelvitec.movie.pay.R.id.tv_my_code)).length() > 0);
        // rl_my_code starts PrivilegeIntroActivity and rl_help starts RechargeHelpActivity; each
        // read takes the intent that the tap just before it started.
        ContentTestSupport.tap(centre.findViewById(com.pelvitec.movie.pay.R.id.rl_my_code));
        assertEquals(PrivilegeIntroActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        ContentTestSupport.tap(centre.findViewById(com.pelvitec.movie.pay.R.id.rl_help));
        assertEquals(RechargeHelpActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRechargeWorkOrderIsSentFromTheVipPagesServiceWithAClassAndOneOfMyOrdersPicked() throws Exception {
        // two orders of mine, neither paid
        String vip = order(1), svip = order(2);
        // order() makes both orders through the API before the form opens, so the form's order
        // list can include them.
        FeedBackDetail2Activity form = workOrderForm();
        ((EditText) form.findViewById(com.pelvitec.movie.user.R.id.et_user_feed_back)).setText("My VIP has not arrived");
        RecyclerView classes = form.findViewById(com.pelvitec.movie.user.R.id.rv_question_type);
        // Idling the main looper lets the class list lay out; findViewHolderForAdapterPosition
        // returns null for positions without a bound holder.
        shadowOf(Looper.getMainLooper()).idle();
        // the class "VIP not received" asks for the order
        classes.findViewHolderForAdapterPosition(0).itemView.performClick();
        View orderRow = form.findViewById(com.pelvitec.movie.user.R.id.ll_question_type_order);
        // The order row lies below the classes and is scrolled into sight before the tap.
        scrolledTo(orderRow);
        orderRow.performClick();

        FeedBackOrder2Activity orders = Robolectric.buildActivity(FeedBackOrder2Activity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        BaseQuickAdapter list = ((HLWBasePagePresenter) ContentTestSupport.presenter(orders)).getAdapter();
        // At least two rows are awaited because orders from other tests may be listed too, which
        // is why rows are then found by id.
        ContentTestSupport.await(() -> list.getData().size() >= 2);
        // each order with its own state: waiting for payment
        for (String id : new String[]{vip, svip}) {
            // Both unpaid orders are expected to show the common_processing string as their
            // status.
            TextView state = row(list, id).findViewById(com.pelvitec.movie.user.R.id.tv_status);
            ContentTestSupport.assertOnScreen(state);
            assertEquals(orders.getString(com.pelvitec.movie.user.R.string.common_processing), state.getText().toString());
        }
        // Picking the SVIP order closes the picker, and that order's id then appears in the form's
        // tv_order_name.
        row(list, svip).performClick();
        assertTrue(orders.isFinishing());

        TextView picked = form.findViewById(com.pelvitec.movie.user.R.id.tv_order_name);
        assertEquals(svip, picked.getText().toString());
        scrolledTo(picked);
        View submit = form.findViewById(com.pelvitec.movie.user.R.id.tv_submit);
        ContentTestSupport.assertOnScreen(submit);
        // With a class, a text and an order chosen, the submit button is enabled; submitting
        // finishes the form and starts the work-order chat.
        assertTrue(submit.isEnabled());
        submit.performClick();
        ContentTestSupport.await(form::isFinishing);
        // the work order's chat shows the order it is about
        Activity chat = Robolectric.buildActivity(WorkOrderChatActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        BaseQuickAdapter<?, ?> rows = ((PullToRefreshRecyclerView) chat.findViewById(com.pelvitec.movie.im.R.id.ptr_recycler_view)).getAdapter();
        // The chat's list gets one header once it has loaded, and that header's tv_order text ends
        // with the picked order id.
        ContentTestSupport.await(() -> rows.getHeaderLayoutCount() == 1);
        TextView about = rows.getHeaderLayout().findViewById(com.pelvitec.movie.im.R.id.tv_order);
        assertTrue(about.getText().toString().endsWith(svip));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theVipNotReceivedWorkOrderOffersOnlyVipOrdersAndTheGoldCoinsOneOnlyWalletRecharges() throws Exception {
        // two VIP orders and two wallet recharges of mine (goods 100, the wallet), none paid
        List<String> vips = List.of(order(1), order(1)), wallets = List.of(order(100), order(100));
        // Each class is expected to offer only its own kind of order: the first class the two VIP
        // orders, the third the two wallet recharges.
        FeedBackDetail2Activity form = workOrderForm();
        RecyclerView classes = form.findViewById(com.pelvitec.movie.user.R.id.rv_question_type);
        // The class list is laid out before its view holders are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // "VIP not received" (the first class), then "Gold coins not received" (the third)
        for (int kind : new int[]{0, 2}) {
            // Each pass picks a class at position 0 or 2, then opens the order picker from the
            // form and builds it from the intent that was started.
            classes.findViewHolderForAdapterPosition(kind).itemView.performClick();
            View orderRow = form.findViewById(com.pelvitec.movie.user.R.id.ll_question_type_order);
            scrolledTo(orderRow);
            orderRow.performClick();
            FeedBackOrder2Activity orders = Robolectric.buildActivity(FeedBackOrder2Activity.class, shadowOf(form).getNextStartedActivity()).setup().get();
            BaseQuickAdapter list = ((HLWBasePagePresenter) ContentTestSupport.presenter(orders)).getAdapter();
            // offered holds the kind of order this class must list, and other holds the kind it
            // must leave out.
            List<String> offered = kind == 0 ? vips : wallets, other = kind == 0 ? wallets : vips;
            // The wait counts only this test's orders, since older ones may also be listed.
            ContentTestSupport.await(() -> list.getData().stream().filter(o -> offered.contains(((FeedBackOrderInfo) o).getOrderId())).count() == 2);
            for (String id : offered) ContentTestSupport.assertOnScreen(row(list, id));
            assertTrue(list.getData().stream().noneMatch(o -> other.contains(((FeedBackOrderInfo) o).getOrderId())));
            AppStartTest.screenshot(orders, "work-order-orders-" + kind);
            // Going back closes the picker, so the next pass starts again from the form.
            orders.onBackPressed();
        }
    }

    /**
     * NATIVE graphics mode gives bitmaps real pixel data, which the pixel comparison at the end
     * needs.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRechargeWorkOrdersExampleTileOpensTheExamplePicture() throws Exception {
        FeedBackDetail2Activity form = workOrderForm();
        View example = form.findViewById(com.pelvitec.movie.user.R.id.iv_post_file_example);
        scrolledTo(example);
        // Tapping the example tile opens an image viewer popup inside the form's window.
        ContentTestSupport.tap(example);
        // the shipped example picture, shown over the form
        ImageViewerPopupView viewer = find((ViewGroup) form.getWindow().getDecorView(), ImageViewerPopupView.class);
        ContentTestSupport.assertOnScreen(viewer);
        ImageView picture = find(viewer, ImageView.class);
        // The picture loads asynchronously, so the test waits until the viewer's ImageView holds a
        // BitmapDrawable.
        ContentTestSupport.await(() -> picture.getDrawable() instanceof BitmapDrawable);
        try (InputStream in = form.getAssets().open("fb_rchg_example.png")) {
            // The top-left pixel of the shown bitmap must equal that of the asset
            // fb_rchg_example.png decoded directly.
            assertEquals(BitmapFactory.decodeStream(in).getPixel(0, 0), ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0));
        }
    }

    /** The work-order form as the VIP page's service entry opens it, with its classes. */
    private static FeedBackDetail2Activity workOrderForm() throws InterruptedException {
        // The VIP page is opened as type 1, the same variant the other VIP tests use.
        VipBuyNewActivity activity = Robolectric.buildActivity(VipBuyNewActivity.class, new Intent().putExtra("type", 1)).setup().get();
        View service = activity.findViewById(com.pelvitec.movie.pay.R.id.fl_service);
        // the page has loaded (its cards and ways to pay enable the button), which pushed the service entry down: the user scrolls to it
        ContentTestSupport.await(activity.findViewById(com.pelvitec.movie.pay.R.id.rl_money)::isEnabled);
        scrolledTo(service);
        ContentTestSupport.tap(service);
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it
        // with getNextStartedActivity.
        ContentTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        FeedBackDetail2Activity form = Robolectric.buildActivity(FeedBackDetail2Activity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The form is ready once its class list view exists.
        ContentTestSupport.await(() -> form.findViewById(com.pelvitec.movie.user.R.id.rv_question_type) != null);
        return form;
    }

    /** An order of these goods made for the session's user, as the pay dialog makes it: its id. */
    private static String order(int goods) {
        PayResultq q = new PayResultq();
        // Only the goods id is set on the request.
        q.setGoodsId(goods);
        // blockingFirst waits on the calling thread for the API's first response and rethrows any
        // error, so a failed request fails the test; the result is the business order id.
        return new HModelService().getApi(Api.class).getOrderInfo(new BaseReq<>(q)).blockingFirst().getData().getBusinessOrderId();
    }

    /** The view scrolled into sight, as a user does, and on the screen. */
    private static void scrolledTo(View view) {
        // Running 100 ms of main-looper tasks first lets pending layout finish, so getWidth and
        // getHeight return the laid-out size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The rectangle covers the whole view in its own coordinates, and true asks the parents to
        // scroll at once without animating.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ContentTestSupport.assertOnScreen(view);
    }

    /** The order's row in the list, scrolled to as a user does. */
    private static View row(BaseQuickAdapter list, String orderId) {
        // Walks the adapter's data in order and stops at the first row with the id.
        for (int i = 0; i < list.getData().size(); i++) {
            if (orderId.equals(((FeedBackOrderInfo) list.getData().get(i)).getOrderId())) {
                // Adapter positions count the list's headers first, so the data index is offset by
                // getHeaderLayoutCount. The scroll and idle then make sure a holder is bound at
                // that position.
                list.getRecyclerView().scrollToPosition(list.getHeaderLayoutCount() + i);
                shadowOf(Looper.getMainLooper()).idle();
                return list.getRecyclerView().findViewHolderForAdapterPosition(list.getHeaderLayoutCount() + i).itemView;
            }
        }
        // An id that is not in the list fails the test with that id in the message.
        throw new AssertionError("no order " + orderId);
    }

    /**
     * Depth-first search in child order that returns the first descendant of the given type, or
     * null; the group itself is never tested.
     */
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
