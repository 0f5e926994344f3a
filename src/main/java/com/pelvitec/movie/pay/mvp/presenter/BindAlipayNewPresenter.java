package com.pelvitec.movie.pay.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop;
import com.pelvitec.movie.pay.mvp.contract.BindAlipayNewContract;
import com.pelvitec.movie.pay.mvp.model.entity.req.BindAlipayInfoq;


/**
 * The Alipay withdrawal tab: shows the bound Alipay account or the form to bind one, binds it,
 * and withdraws to it behind the pay password (BindWithdrawPresenter), as BindBankNewPresenter does for bank cards.
 */
@FragmentScope
public class BindAlipayNewPresenter extends BindWithdrawPresenter<BindAlipayNewContract.Model, BindAlipayNewContract.View> {

    public BindAlipayNewPresenter(BindAlipayNewContract.Model model, BindAlipayNewContract.View rootView) {
        super(model, rootView, "alipay");
    }

    /** Alipay is bound when the account carries an Alipay account. */
    @Override
    protected boolean isBound(BindBankAlipayInfop bank) {
        return !TextUtils.isEmpty(bank.getAlipayAccount());
    }

    @Override
    protected void showBound(BindBankAlipayInfop bank) {
        mRootView.showBindAlipay(bank);
    }

    public void setBindAlipayInfo(String name, String account) {
        BindAlipayInfoq req = new BindAlipayInfoq();
        req.setAlipayName(name);
        req.setAlipayAccount(account);
        mModel.setBindAlipayInfo(req).compose(composeHasLoading(mApplication, mRootView)).subscribe(new ResultHandleSubscriber<Object>(mApplication) {
            @Override
            public void onSuccessHandler(Object o) {
                mRootView.bindSuccess();
            }
        });
    }
}
