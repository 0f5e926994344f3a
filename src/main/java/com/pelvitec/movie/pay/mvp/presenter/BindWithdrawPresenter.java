/*
 * Drives one withdrawal tab for a subclass that names the withdrawWay and answers isBound and
 * showBound. init reads the last balance and the bound account from the Bundle, and initBankInfo
 * picks the bound view or the bind form; getBindBankInfo fetches the account again and feeds the
 * same method. pay first goes through PayPwService, whose callback runs getCaseInInfo to send the
 * withdrawal. The "balance" event keeps the stored balance and the view current. Both services are
 * looked up by router path on first use and kept.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.os.Bundle;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop;
import com.pelvitec.movie.commonservice.pay.bean.req.CaseInq;
import com.pelvitec.movie.commonservice.pay.service.PayModelService;
import com.pelvitec.movie.commonservice.pay.service.PayPwService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonservice.utils.MoneyUtils;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.contract.BindWithdrawContract;
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep;

import org.simple.eventbus.Subscriber;

/**
 * A withdrawal tab (bank card or Alipay): shows the bound account or the form to bind one, and
 * withdraws to it behind the pay password.
 */
public abstract class BindWithdrawPresenter<M extends IModel, V extends BindWithdrawContract.View> extends HLWBasePresenter<M, V> {
    /**
     * Cached after the first payModelService() call; go through that method, not the field, since
     * the field stays null until then.
     */
    private PayModelService mPayModelService;
    private PayPwService payPwService;
    /**
     * Last balance seen, from init's Bundle or the balance event; initBankInfo pushes it to the
     * view only once an account is bound.
     */
    private LiveConfigIncomep liveIncomeResponse;
    /** the withdrawWay of the withdrawal request */
    private final String withdrawWay;

    BindWithdrawPresenter(M model, V rootView, String withdrawWay) {
        super(model, rootView);
        this.withdrawWay = withdrawWay;
    }

    /** Whether the account carries an account of this tab's way. */
    protected abstract boolean isBound(BindBankAlipayInfop bank);

    /** Shows the bound account. */
    protected abstract void showBound(BindBankAlipayInfop bank);

    private PayModelService payModelService() {
        if (mPayModelService == null) {
            mPayModelService = (PayModelService) ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl");
        }
        return mPayModelService;
    }

    @Override
    public void init(Bundle dataBundle) {
        super.init(dataBundle);
        // A null Bundle leaves the view untouched: neither the bound view nor the bind form is
        // shown until getBindBankInfo answers.
        if (dataBundle != null) {
            // Read before initBankInfo, which passes this balance to the view when the account is
            // bound.
            liveIncomeResponse = dataBundle.getParcelable("balance");
            initBankInfo(dataBundle.getParcelable("wallet_bank_info"));
        }
    }

    private void initBankInfo(BindBankAlipayInfop bank) {
        // A missing account and one without this tab's way both show the form, and the balance is
        // then not pushed to the view.
        if (bank == null || !isBound(bank)) {
            mRootView.showUnBindBank();
            return;
        }
        showBound(bank);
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

    /** Withdraws after the pay password has been given. */
    public void pay(String money, String name, String account) {
        if (payPwService == null) {
            payPwService = (PayPwService) ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI");
        }
        // The withdrawal is sent only from the callback handed to onPwOnClick, so it waits on that
        // service's pay-password step.
        payPwService.onPwOnClick(() -> getCaseInInfo(money, name, account));
    }

    private void getCaseInInfo(String money, String name, String account) {
        CaseInq caseInq = new CaseInq();
        caseInq.setWithdrawAmount(MoneyUtils.getRealMoney(money));
        caseInq.setWithdrawFullname(name);
        caseInq.setWithdrawAccount(account);
        caseInq.setWithdrawWay(withdrawWay);
        // The currency is the channel's coin type at send time, not one stored with the bound
        // account.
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
        // Stored even when no account is bound, so a later initBankInfo with a bound account shows
        // this balance.
        liveIncomeResponse = liveIncomeRespons;
        mRootView.setBindInfo(liveIncomeRespons);
    }
}
