package com.pelvitec.movie.commonservice.pay.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener;
import com.pelvitec.movie.commonservice.wallet.bean.Gamep;

/**
 * Asks for the trade password before a game is entered; PayPwServiceImpI ("/pay/service/PayPwServiceImpI") implements it.
 */
public interface PayGamePwService extends IProvider {

    void onPwGameOnClick(Gamep gamep, Activity activity, PayPwListener payPwListener);
}
