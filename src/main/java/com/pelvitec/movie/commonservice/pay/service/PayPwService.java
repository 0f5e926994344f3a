/*
 * Declares the trade password prompts. Each takes a PayPwListener whose pay() is the step gated
 * behind the check.
 */
package com.pelvitec.movie.commonservice.pay.service;

import android.app.Activity;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener;

/**
 * Shared service contract; the module implementation (PayPwServiceImpI) is found through ARouter.
 */
public interface PayPwService extends IProvider {
    /**
     * Overloaded pair: this one names the Activity to show on, while the next takes only the
     * listener.
     */
    void onPwOnClick(Activity activity, PayPwListener payPwListener);
    void onPwOnClick(PayPwListener payPwListener);
    void onPwLFOnClick(PayPwListener payPwListener);
    void showPasswordKeyboard(Activity activity, PayPwListener payPwListener);
    void onPwGameOnClick(PayPwListener payPwListener);
}
