package com.pelvitec.movie.pay.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.pay.bean.BankInfop;
import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop;
import com.pelvitec.movie.pay.mvp.contract.BindBankNewContract;
import com.pelvitec.movie.pay.mvp.model.entity.req.BindBankInfoq;

import java.util.List;


/**
 * The bank-card withdrawal tab (CNY cards): shows the bound card or the form to bind one, binds
 * it, and withdraws to it behind the pay password (BindWithdrawPresenter), as BindVNBankPresenter does for VN cards.
 */
@FragmentScope
public class BindBankNewPresenter extends BindWithdrawPresenter<BindBankNewContract.Model, BindBankNewContract.View> {

    public BindBankNewPresenter(BindBankNewContract.Model model, BindBankNewContract.View rootView) {
        super(model, rootView, "bankcard");
    }

    /** A card is bound when the account carries a bank account number. */
    @Override
    protected boolean isBound(BindBankAlipayInfop bank) {
        return !TextUtils.isEmpty(bank.getBankAccount());
    }

    @Override
    protected void showBound(BindBankAlipayInfop bank) {
        mRootView.showBindBank(bank);
    }

    /** The banks a card may belong to, for the bind form. */
    public void getBankListInfo() {
        mModel.getBankInfo().compose(composeNoLoading()).subscribe(new ResultHandleSubscriber<List<BankInfop>>(mApplication) {
            @Override
            public void onSuccessHandler(List<BankInfop> list) {
                mRootView.setData(list);
            }
        });
    }

    public void setBindBankInfo(BindBankInfoq bindBankInfo) {
        mModel.setBindBankInfo(bindBankInfo).compose(composeHasLoading(mApplication, mRootView)).subscribe(new ResultHandleSubscriber<Object>(mApplication) {
            @Override
            public void onSuccessHandler(Object o) {
                mRootView.bindSuccess();
            }
        });
    }
}
