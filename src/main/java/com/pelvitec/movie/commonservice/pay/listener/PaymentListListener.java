package com.pelvitec.movie.commonservice.pay.listener;

import com.pelvitec.movie.commonservice.pay.bean.rep.PayResultp;

/**
 * Receives the way of payment chosen in the payment list dialog.
 */
public interface PaymentListListener {
    void alipay(String payInfo);

    void otherPay(PayResultp payResultp);

    void jcPay(int price, int id);

    void balancePay(boolean refreshData);
}
