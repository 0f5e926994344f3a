/*
 * Runs the payment-selection screen. init reads the VIP package passed in the intent, shows its
 * name and prepares the pay service. The nested order handlers store the server's order result in
 * myPaymentTypep and route either a balance payment or another pay method to the view. buyResult()
 * then shows the result dialog and polls the order status on a Timer until the order reaches a
 * final state or ten seconds pass. The timer, its start time and the stored order are shared by
 * the polling task, the network callback and onDestroy, which stops polling.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.common.use.util.StringUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.common.utils.ChatUitls;
import com.pelvitec.movie.commonservice.pay.bean.rep.PayResultp;
import com.pelvitec.movie.commonservice.pay.bean.rep.PaymentResultp;
import com.pelvitec.movie.commonservice.pay.bean.rep.Payp;
import com.pelvitec.movie.commonservice.pay.bean.rep.VIPInfop;
import com.pelvitec.movie.commonservice.pay.service.PayModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.pay.mvp.contract.SelectPayContract;
import com.pelvitec.movie.pay.mvp.ui.activity.SelectPayActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.Subscriber;

/**
 * 选择支付方式
 */
@ActivityScope
@Deprecated
public class SelectPayPresenter extends HLWBasePresenter<SelectPayContract.Model, SelectPayContract.View> {

    /**
     * The package being bought, read from the intent extra "DATA" in init. It may be null, and
     * most readers check for that.
     */
    VIPInfop mVIPInfop;
    /**
     * Set by either order handler on success. buyResult() reads its business order id, so an order
     * must have succeeded before that call.
     */
    PayResultp myPaymentTypep;
    /**
     * Starts empty. getDesInfo indexes it by package position, so any non-empty contents must
     * follow the order that getPosition returns.
     */
    List timeInfos = Arrays.asList();
    /**
     * Pay-type codes that the order handlers stamp on the result before passing it to otherPay:
     * live charges get "1", VIP purchases get "2".
     */
    public static String CHARGE_LIVE = "1";
    public static String CHARGE_VIP = "2";

    /**
     * Looked up by route path in the constructor. It can be null, which init checks before using
     * it.
     */
    PayModelService mPayModelService;
    /**
     * Only one polling timer exists at a time. buyResult(String) cancels any earlier one before
     * starting a new one.
     */
    private Timer buyResultTimer;
    /**
     * Wall-clock start of the current polling round, in milliseconds; the timer task measures its
     * ten-second limit from this value.
     */
    private long startBuyResultTimer = 0;

    public SelectPayPresenter(SelectPayContract.Model model, SelectPayContract.View rootView) {
        super(model, rootView);
        // This lookup happens before field injection, so the pay service is set up later, in init,
        // once mRepositoryManager has been set.
        mPayModelService = (PayModelService) ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl");
    }

    /**
     * Opens SelectPayActivity with the given extras; the bundle must be non-null for putExtras.
     */
    public static void startActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SelectPayActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void init(Intent intent) {
        // The base init runs first, before the pay service or intent data are touched.
        super.init(intent);
        // Both values may be absent: the service if the route lookup failed, the manager if
        // injection has not run.
        if (null != mPayModelService && null != mRepositoryManager) {
            mPayModelService.initModelService(mRepositoryManager);
        }
        // A missing extra leaves mVIPInfop null. The name is then not set, and getBuyType returns
        // 0.
        mVIPInfop = intent.getParcelableExtra("DATA");
        if (null != mVIPInfop) {
            mRootView.setName(mVIPInfop.getName());
        }
        getPaymentInfo();
    }

    public void getPaymentInfo() {
        if (null != mVIPInfop) {
            mVIPInfop.getPayType();
        }
    }

    /***
     * 查询订单的支付结果
     * @param businessOrderId
     */
    public void getResultInfo(String businessOrderId) {
        // Each poll sends one status request. A null result, or one that is neither successful nor
        // failed (still pending), changes nothing, so the next timer tick asks again.
        mModel.getPaymentResultInfo(businessOrderId)
                .compose(compose(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<PaymentResultp>(mApplication) {
                    @Override
                    public void onSuccessHandler(PaymentResultp paymentResultp) {
                        // Only a final state stops polling. The timer is cancelled before the view
                        // is told, so no further request is scheduled once a result is shown.
                        if (paymentResultp != null && (paymentResultp.isSuc() || paymentResultp.isFail())) {
                            //关闭查询订单结果定时器
                            if (null != buyResultTimer) {
                                buyResultTimer.cancel();
                            }
                            //判断订单结果
                            if (paymentResultp.isSuc()) {
                                mRootView.paySuccess();
                            } else {
                                mRootView.payFailure();
                            }
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                    }

                    @Override
                    public void onErrorHandlerMsg(String s) {

                    }
                });
    }

    /**
     * Restarts polling for the given order. Timer.schedule(task, 1000, 3000) runs the task first
     * after one second and then every three seconds.
     */
    public void buyResult(String businessOrderId) {
        //关闭查询订单结果定时器
        if (null != buyResultTimer) {
            buyResultTimer.cancel();
            buyResultTimer = null;
        }
        // A fresh Timer is needed because a cancelled java.util.Timer cannot schedule again.
        buyResultTimer = new Timer();
        startBuyResultTimer = System.currentTimeMillis();
        // The task runs on the Timer's own thread, not the UI thread.
        buyResultTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // With ticks at roughly 1 s, 4 s, 7 s and 10 s, three or four polls fall within
                // the 10000 ms limit. The tick near 13 s exceeds it, stops the timer, and posts
                // payFailure to the UI thread because it cannot touch the view from the timer
                // thread.
                if ((System.currentTimeMillis() - startBuyResultTimer) <= 10000) {
                    getResultInfo(businessOrderId);
                } else {
                    //关闭查询订单结果定时器
                    buyResultTimer.cancel();
                    //判断订单结果
                    mRootView.getHActivity().runOnUiThread(mRootView::payFailure);
                }
            }
        }, 1000, 3000);
    }

    /**
     * 设置选中的支付方式
     */
    public List setPaymentInfo(List paytypes, int position) {
        // Marks only the element at position as selected and clears all the others. For example,
        // three items with position 1 become false, true, false. A position outside the range
        // selects nothing. The returned list is new, but it holds the same Payp objects, and every
        // element must be a Payp.
        List<Payp> list = new ArrayList<>();
        for (int i = 0; i < paytypes.size(); i++) {
            if (i == position) {
                ((Payp) paytypes.get(i)).setSelect(true);
            } else {
                ((Payp) paytypes.get(i)).setSelect(false);
            }
            list.add((Payp) paytypes.get(i));
        }
        return list;
    }

    /**
     * 购买描述
     * timeInfos holds no descriptions, so null comes back and the dialog hides that line.
     */
    public String getDesInfo() {
        // When descriptions are present, the index comes from the package name, so mVIPInfop must
        // be non-null at that point.
        return timeInfos.isEmpty() ? null : (String) timeInfos.get(getPosition(mVIPInfop.getName()));
    }

    /**
     * Maps the three known card names to indexes 0, 1 and 2; for example "半年卡" gives 1. Any other
     * name falls back to 0. A null name throws a NullPointerException.
     */
    public int getPosition(String name) {
        if (name.equals("月卡")) {
            return 0;
        }
        if (name.equals("半年卡")) {
            return 1;
        }
        if (name.equals("年卡")) {
            return 2;
        }
        return 0;
    }

    public void setServiceChat(Activity activity, String des) {
        ChatUitls.setServiceChat(2);
    }


    /**
     * 关闭界面
     */
    @Subscriber(tag = "close_select_pay")
    public void closeActivity(boolean close) {
        // Any event posted with the tag "close_select_pay" closes the screen, whatever boolean it
        // carries.
        mRootView.killMyself();
    }


    public int getResId() {
        return 0;
    }

    /**
     * 结果弹框
     */
    public void buyResult() {
        mRootView.showResultDialog();
        // Reads the order id from the last successful order result; if no order has come back yet,
        // myPaymentTypep is null here.
        String businessOrderId = StringUtils.emptyString(myPaymentTypep.getBusinessOrderId());
        buyResult(businessOrderId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the timer thread from polling or touching the view after the
        // screen has been destroyed.
        if (null != buyResultTimer) {
            buyResultTimer.cancel();
            buyResultTimer = null;
        }
    }

    public int getBuyType() {
        // Returns 0 when no package was passed in the intent.
        if (mVIPInfop != null) {
            return mVIPInfop.getType();
        }
        return 0;
    }

    /**
     * Handles a live-charge order result. It records the result on the presenter first so that
     * buyResult() can later read its order id.
     */
    static class LiveChargeOrderHandler extends ResultHandleSubscriber<PayResultp> {

        int type;
        SelectPayPresenter presenter;

        @Override
        public void onSuccessHandler(PayResultp paymentTypep) {
            // The result is stored even when it is null or when the balance path is taken.
            presenter.myPaymentTypep = paymentTypep;
            // 4 为余额支付
            if (type == 4) {
                presenter.mRootView.balancePay(presenter.mVIPInfop);
            }else {
                if (paymentTypep != null) {
                    if(presenter.mVIPInfop != null){
                        // The price comes from the selected package, not from the server result,
                        // and is left unchanged when no package is known.
                        paymentTypep.setPrice(presenter.mVIPInfop.getBuyPrice());
                    }
                    paymentTypep.setType(type);
                    // Marks the order as a live charge; otherwise this handler does the same as
                    // VipOrderHandler.
                    paymentTypep.setPayType(SelectPayPresenter.CHARGE_LIVE);
                    presenter.mRootView.otherPay(paymentTypep);
                }
            }
        }
    }

    /**
     * Handles a VIP order result. It stores the result on the presenter, sends type 4 to
     * balancePay, and for other types stamps the package price, the type and CHARGE_VIP before
     * calling otherPay. A null result on a non-balance type produces no view call.
     */
    static class VipOrderHandler extends ResultHandleSubscriber<PayResultp> {

        int type;
        SelectPayPresenter presenter;

        @Override
        public void onSuccessHandler(PayResultp paymentTypep) {
            presenter.myPaymentTypep = paymentTypep;
            // 4 为余额支付
            if (type == 4) {
                presenter.mRootView.balancePay(presenter.mVIPInfop);
            }else {
                if (paymentTypep != null) {
                    if(presenter.mVIPInfop != null){
                        paymentTypep.setPrice(presenter.mVIPInfop.getBuyPrice());
                    }
                    paymentTypep.setType(type);
                    paymentTypep.setPayType(SelectPayPresenter.CHARGE_VIP);
                    presenter.mRootView.otherPay(paymentTypep);
                }
            }
        }
    }
}
