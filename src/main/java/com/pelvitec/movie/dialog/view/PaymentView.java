/*
 * A centred popup that shows the item's name, adds one radio button for each entry of the pay list
 * and, on confirm, asks the pay service for an order in the chosen way. The radio ids tie the two
 * halves together. onCreate gives the button for list index i the id i + 1, and pay turns the
 * checked id back into an index by subtracting one. So onCreate has to run before pay, and the
 * list must keep its order in between. A successful order closes the popup and reaches the
 * listener, while a failure leaves the popup open and shows a toast.
 */
package com.pelvitec.movie.dialog.view;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelvitec.movie.common.Transformer;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.pay.bean.rep.PayResultp;
import com.pelvitec.movie.commonservice.pay.bean.rep.Payp;
import com.pelvitec.movie.commonservice.pay.bean.req.PayResultq;
import com.pelvitec.movie.commonservice.pay.listener.PaymentListListener;
import com.pelvitec.movie.commonservice.pay.service.PayModelService;
import com.pelvitec.movie.commonservice.user.bean.PaymentTypep;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.dialog.R;

import java.util.List;

/**
 * Buying the item cfgId (named name): the pay ways (eeList) to choose from, one at a time. Pay
 * asks the server for an order in the chosen way and hands it to the listener (otherPay), which
 * sends the user on to pay it; without a choice it only asks for one.
 */
public class PaymentView extends CenterPopupView {

    private final List<Payp> mPayList;
    private final int mCfgId;
    private final String mName;
    /** the price in whole units and the page's pay type (3: a wallet recharge, paid as a fixed amount) */
    private final int mPrice, mPayType;
    /**
     * Set after construction and may stay null; a successful order then still closes the popup but
     * is handed to no one.
     */
    private PaymentListListener mPaymentListener;
    private RadioGroup rgPayWay;

    public PaymentView(@NonNull Context context, List<Payp> eeList, int userPoint, List<PaymentTypep.PayChannelsBean> payChannelsBeanList,
                       int cfgId, String pointExchangeRate, int isLongVideo, int movieId, int mediaId, String name) {
        super(context);
        this.mPayList = eeList;
        this.mCfgId = cfgId;
        this.mName = name;
        this.mPrice = userPoint;
        this.mPayType = isLongVideo;
    }

    public void setPaymentListener(PaymentListListener paymentListener) {
        this.mPaymentListener = paymentListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.m_payment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(mName);
        rgPayWay = findViewById(R.id.rg_pay_way);
        // Example: with three ways the buttons get ids 1, 2 and 3, so every id stays above the
        // check in pay, and picking the second gives id 2 and list index 1.
        for (int i = 0; i < mPayList.size(); i++) {
            RadioButton way = new RadioButton(getContext());
            way.setId(i + 1);
            way.setText(mPayList.get(i).getName());
            rgPayWay.addView(way);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> pay());
    }

    private void pay() {
        int checked = rgPayWay.getCheckedRadioButtonId();
        // RadioGroup reports -1 when nothing is checked, and this test catches it along with zero;
        // no request is sent and the popup stays open.
        if (checked <= 0) {
            ToastUtils.showShort(getContext().getString(R.string.dialog_payment_choose_way));
            return;
        }
        PayResultq payResultq = new PayResultq();
        payResultq.setGoodsId(mCfgId);
        payResultq.setPayWay(mPayList.get(checked - 1).getTypeInt());
        // A fixed amount is sent only for pay type 3, as the price times 100, so a price of 12
        // sends 1200; other types send only the goods id and the pay way.
        if (mPayType == 3) payResultq.setFixedAmount(mPrice * 100);
        PayModelService payModelService = (PayModelService) ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl");
        payModelService.getOrderInfo(Transformer.getInstance().composeNoLoading(), new NetModelCallback<PayResultp>() {
            @Override
            public void onSuccess(PayResultp payResultp) {
                dismiss();
                if (mPaymentListener != null) {
                    mPaymentListener.otherPay(payResultp);
                }
            }

            @Override
            public void onFail(String code) {
                // The failure text is shown as it arrives and the popup stays open, so the user
                // can choose again or cancel.
                ToastUtils.showShort(code);
            }
        }, payResultq);
    }
}
