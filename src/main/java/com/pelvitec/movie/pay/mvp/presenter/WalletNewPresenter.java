/*
 * Loads the wallet balance when the screen starts, then the bound bank and Alipay info, and hands
 * both to the view. Later refreshes, triggered by the "my_balance" event, re-fetch only the
 * balance and rebroadcast it to other subscribers. The last successful balance response is cached
 * in mLiveConfigIncomep, which is read by getCardInfo and getShowTypeItem. init must run first,
 * because it sets the cash type and resolves the services the requests depend on.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop;
import com.pelvitec.movie.commonservice.pay.service.PayModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonservice.utils.MoneyUtils;
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService;
import com.pelvitec.movie.pay.mvp.contract.WalletNewContract;
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * TAG：my_balance   刷新余额
 */
@ActivityScope
public class WalletNewPresenter extends HLWBasePresenter<WalletNewContract.Model, WalletNewContract.View> {
    /**
     * Recomputed inside getShowTypeItem from the latest balance response on every call.
     */
    private boolean isBankCash = false;
    private boolean isAlipayCash = false;
    //    获取余额接口返回的余额信息
    private LiveConfigIncomep mLiveConfigIncomep;
    private PayModelService mPayModelService;
    private WalletModelService mWalletModelService;
    /**
     * Read from the "cash_type" intent extra. Only the value 2 can make getShowTypeItem return 1.
     */
    private int type;

    public WalletNewPresenter(WalletNewContract.Model model, WalletNewContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
        // Defaults to 1 when the extra is absent, which makes getShowTypeItem always return 0.
        type = intent.getIntExtra("cash_type", 1);
        // Both services are looked up by route path here, so getCardInfo depends on init having
        // run.
        mWalletModelService = (WalletModelService) ARouterUtils.convertServiceForUri("/agent/service/AgentModelSevice");
        mPayModelService = (PayModelService) ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl");
        // The first load takes the non-refresh path, so the loading view shows and the card-info
        // request is chained after the balance.
        getMoneyInfo(false);
    }

    /**
     * 获取余额接口
     */
    public void getMoneyInfo(boolean isRefresh) {
        // A refresh skips the full loading view, so the existing content stays visible while the
        // balance updates.
        if (!isRefresh)
            mRootView.showLoadingView();
        mModel.getBalanceInfo(ChannelInfoMgr.getInstance().getCoinType()).compose(compose(mApplication, mRootView)).subscribe(new ResultHandleSubscriber<LiveConfigIncomep>(mApplication) {
            @Override
            public void onSuccessHandler(LiveConfigIncomep bean) {
                // The response is cached before branching, so getCardInfo and getShowTypeItem both
                // read this latest value.
                mLiveConfigIncomep = bean;
                if (isRefresh) {
                    mRootView.refreshBalance(MoneyUtils.getRealMoneyCent(bean.getWithdrawAmount().longValue()));
                    // The whole response and the withdraw amount are posted under the tags
                    // "balance" and "cash" for any other subscribers.
                    EventBus.getDefault().post(mLiveConfigIncomep, "balance");
                    EventBus.getDefault().post(bean.getWithdrawAmount(), "cash");
                } else {
                    mRootView.setBalance(bean);
                    // Card info is requested only after the balance arrives, because
                    // setBalanceConfig needs the cached response.
                    getCardInfo();
                }
            }

            @Override
            public void onErrorHandlerCode(String code) {
                super.onErrorHandlerCode(code);
                // Both load paths end here on error, so a failed refresh also swaps the screen to
                // the error view.
                mRootView.hiddenLoading();
                mRootView.showErrorView();
            }
        });
    }

    /**
     * Runs only from the first-load path. Success passes the cached balance and the binding info
     * to the view together.
     */
    private void getCardInfo() {
        mPayModelService.getBindCard(composeHasLoading(mApplication, mRootView), new NetModelCallback<BindBankAlipayInfop>() {
            @Override
            public void onSuccess(BindBankAlipayInfop bindBankAlipayInfop) {
                //银行卡列表绑定接口
                mRootView.setBalanceConfig(mLiveConfigIncomep, bindBankAlipayInfop);
                // Loading is hidden only after card info returns, so the spinner from
                // getMoneyInfo(false) covers both requests.
                mRootView.hiddenLoading();
            }

            @Override
            public void onFail(String errMsg) {
                mRootView.showErrorView();
                mRootView.hiddenLoading();
            }
        });
    }

    /**
     * 刷新余额
     */
    @Subscriber(tag = "my_balance")
    public void refreshBalanceMoney(boolean fresh) {
        getMoneyInfo(true);
    }

    /**
     * Returns 0 or 1. It returns 1 only when type is 2 and the cached response has both bank info
     * and Alipay info. For example, with type 2, bank info null and Alipay set, it returns 0.
     */
    public int getShowTypeItem() {
        // Before the first balance response arrives, it returns 0 without touching the flags.
        if (mLiveConfigIncomep == null) {
            return 0;
        }
        isBankCash = false;
        isAlipayCash = false;
        if (mLiveConfigIncomep.getBankInfo() != null) {
            isBankCash = true;
        }
        if (mLiveConfigIncomep.getAlipay() != null) {
            isAlipayCash = true;
        }

        // Type 1, and any value other than 2, falls through to 0.
        switch (type) {
            case 1:
                return 0;
            case 2:
                if ((!isBankCash && isAlipayCash) || isAlipayCash) {
                    if (isBankCash && isAlipayCash)
                        return 1;
                    else
                        return 0;
                } else {
                    return 0;
                }
                default:
        }
        return 0;
    }
}
