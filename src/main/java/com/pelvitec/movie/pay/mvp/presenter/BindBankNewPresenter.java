package com.pelvitec.movie.pay.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.pay.bean.BankInfop;
import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop;
import com.pelvitec.movie.commonservice.pay.bean.req.CaseInq;
import com.pelvitec.movie.commonservice.pay.service.PayModelService;
import com.pelvitec.movie.commonservice.pay.service.PayPwService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonservice.utils.MoneyUtils;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.contract.BindBankNewContract;
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep;
import com.pelvitec.movie.pay.mvp.model.entity.req.BindBankInfoq;

import org.simple.eventbus.Subscriber;

import java.util.List;

/**
 * The bank-card withdrawal tab (CNY cards): shows the bound card or the form to bind one, binds
 * it, and withdraws to it behind the pay password, as BindVNBankPresenter does for VN cards.
 */
@FragmentScope
public class BindBankNewPresenter extends HLWBasePresenter<BindBankNewContract.Model, BindBankNewContract.View> {
    private PayModelService mPayModelService;
    private PayPwService payPwService;
    private LiveConfigIncomep liveIncomeResponse;

    public BindBankNewPresenter(BindBankNewContract.Model model, BindBankNewContract.View rootView) {
        super(model, rootView);
    }

    private PayModelService payModelService() {
        if (mPayModelService == null) {
            mPayModelService = (PayModelService) ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl");
        }
        return mPayModelService;
    }

    @Override
    public void init(Bundle dataBundle) {
        super.init(dataBundle);
        if (dataBundle != null) {
            liveIncomeResponse = dataBundle.getParcelable("balance");
            initBankInfo(dataBundle.getParcelable("wallet_bank_info"));
        }
    }

    /** A card is bound when the account carries a bank account number. */
    private void initBankInfo(BindBankAlipayInfop bank) {
        if (bank == null || TextUtils.isEmpty(bank.getBankAccount())) {
            mRootView.showUnBindBank();
            return;
        }
        mRootView.showBindBank(bank);
        if (liveIncomeResponse != null) {
            mRootView.setBindInfo(liveIncomeResponse);
        }
    }

    public void getBindBankInfo() {
        payModelService().getBindCard(composeHasLoading(mRootView), new NetModelCallback<BindBankAlipayInfop>() {
            @Override
            public void onSuccess(BindBankAlipayInfop data) {
                initBankInfo(data);
            }

            @Override
            public void onFail(String code) {
                mRootView.showErrorView();
            }
        });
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

    /** Withdraws after the pay password has been given. */
    public void pay(String money, String name, String account) {
        if (payPwService == null) {
            payPwService = (PayPwService) ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI");
        }
        payPwService.onPwOnClick(() -> getCaseInInfo(money, name, account));
    }

    private void getCaseInInfo(String money, String name, String account) {
        CaseInq caseInq = new CaseInq();
        caseInq.setWithdrawAmount(MoneyUtils.getRealMoney(money));
        caseInq.setWithdrawFullname(name);
        caseInq.setWithdrawAccount(account);
        caseInq.setWithdrawWay("bankcard");
        caseInq.setCurrencyCode(ChannelInfoMgr.getInstance().getCoinType());
        payModelService().getAgentCaseInInfo(composeHasLoading(mRootView), new NetModelCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                mRootView.setCaseInSuccess();
                JumpDialog dialog = new JumpDialog(mRootView.getHActivity());
                dialog.setTtitle(mRootView.getHActivity().getString(R.string.common_tips));
                dialog.setContent(mRootView.getHActivity().getString(R.string.pay_withdraw_success_tips));
                dialog.setOneBtnText(mRootView.getHActivity().getString(R.string.dialog_sure));
                dialog.setStatus(1);
                dialog.show();
            }

            @Override
            public void onFail(String code) {
            }
        }, caseInq);
    }

    @Subscriber(tag = "balance")
    public void refreshBalance(LiveConfigIncomep liveIncomeRespons) {
        liveIncomeResponse = liveIncomeRespons;
        mRootView.setBindInfo(liveIncomeRespons);
    }
}
