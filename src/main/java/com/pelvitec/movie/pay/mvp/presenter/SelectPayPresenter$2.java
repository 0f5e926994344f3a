package com.pelvitec.movie.pay.mvp.presenter;

import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.pay.bean.rep.PayResultp;

/**
 * VIP order handler. Type 4 goes straight to balance payment; other types get the price, type and
 * pay type "2" before otherPay.
 */
class SelectPayPresenter$2 extends ResultHandleSubscriber<PayResultp> {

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
