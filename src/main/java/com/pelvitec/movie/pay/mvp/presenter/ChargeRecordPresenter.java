/*
 * On init, reads the launching intent's extras and forwards them to the view: an int and a URL
 * string to setIndex, and an int position to setCurrent.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.content.Intent;
import android.os.BaseBundle;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.commonservice.user.service.DedicatedServiceBizService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.pay.mvp.contract.ChargeRecordContract;

/**
 * 充值记录
 */
@ActivityScope
public class ChargeRecordPresenter extends HLWBasePresenter<ChargeRecordContract.Model, ChargeRecordContract.View> {
    DedicatedServiceBizService mDedicatedServiceBizService = (DedicatedServiceBizService) ARouterUtils.convertServiceForUri("/user/DedicatedServiceModelServiceImpl");

    public ChargeRecordPresenter(ChargeRecordContract.Model model, ChargeRecordContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
        // Bundle.getInt gives 0 and getString gives null for missing keys, so partial extras still
        // reach the view.
        BaseBundle bundle = intent.getExtras();
        if (null != bundle) {
            mRootView.setIndex(bundle.getInt("DATA"), bundle.getString("web_url"));
            mRootView.setCurrent(bundle.getInt("position"));
        } else {
            mRootView.setIndex(0, "");
        }
    }
}
