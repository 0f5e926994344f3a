/*
 * Declares the payment, agent income, deposit, account binding and wallet activity calls. Most
 * methods take the caller's ObservableTransformer plus a NetModelCallback typed to the data it
 * reports. A few return Observable<BaseRep<...>> instead, so paging callers subscribe and combine
 * the stream themselves. The parameter order is not uniform, so check each signature.
 */
package com.pelvitec.movie.commonservice.pay.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.pay.bean.rep.AgentConfigp;
import com.pelvitec.movie.commonservice.pay.bean.rep.AgentImagep;
import com.pelvitec.movie.commonservice.pay.bean.rep.AgentIncomeDetailp;
import com.pelvitec.movie.commonservice.pay.bean.rep.AppAgentIncomep;
import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop;
import com.pelvitec.movie.commonservice.pay.bean.rep.ExternalPayResult;
import com.pelvitec.movie.commonservice.pay.bean.rep.LFBeanp;
import com.pelvitec.movie.commonservice.pay.bean.rep.PayResultp;
import com.pelvitec.movie.commonservice.pay.bean.rep.PaymentResultp;
import com.pelvitec.movie.commonservice.pay.bean.rep.VIPListInfop;
import com.pelvitec.movie.commonservice.pay.bean.rep.WalletActDetailp;
import com.pelvitec.movie.commonservice.pay.bean.rep.WalletActEntrancep;
import com.pelvitec.movie.commonservice.pay.bean.rep.WalletPayp;
import com.pelvitec.movie.commonservice.pay.bean.req.CaseInq;
import com.pelvitec.movie.commonservice.pay.bean.req.ExternalPayParams;
import com.pelvitec.movie.commonservice.pay.bean.req.FeedBackOrderInfo;
import com.pelvitec.movie.commonservice.pay.bean.req.PayActivityMoneyq;
import com.pelvitec.movie.commonservice.pay.bean.req.PayResultq;
import com.pelvitec.movie.commonservice.pay.bean.req.PaymentTypeq;
import com.pelvitec.movie.commonservice.pay.bean.req.UpDepositOrderq;
import com.pelvitec.movie.commonservice.user.bean.PaymentTypep;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import java.util.List;

/**
 * Shared service contract; the module implementation (PayModelServiceImpl) is found through ARouter.
 */
public interface PayModelService extends IProvider {

    /**
     * Hands the caller's repository manager over; the service reaches the server through its
     * own (taken in init) and keeps that one.
     */
    default void initModelService(IRepositoryManager repositoryManager) {
    }

    /**
     * The currency code and type go in a PaymentTypeq, and a single PaymentTypep comes back
     * through the callback.
     */
    void getPaymentTypes( ObservableTransformer mThreadSwitch, NetModelCallback<PaymentTypep> netModelCallback, PaymentTypeq paymentTypeq);
    /**
     * Unlike its neighbours, the parameters come before the callback; the callback receives a list
     * of ExternalPayResult.
     */
    void getExternalPayInfo( ObservableTransformer mThreadSwitch, ExternalPayParams externalPayParams, NetModelCallback<List<ExternalPayResult>> netModelCallback);
    /**
     * Takes no request data; the result is typed as a String.
     */
    void appAgentIncomeTransferToWallet( ObservableTransformer mThreadSwitch, NetModelCallback<String> netModelCallback);
    void getAppAgentIncome( ObservableTransformer mThreadSwitch, NetModelCallback<AppAgentIncomep> netModelCallback);
    /**
     * Overloaded pair: this one reports through the callback, while the next returns the stream
     * for the caller to subscribe to or page itself.
     */
    void getAppAgentIncomeDetail( ObservableTransformer mThreadSwitch, NetModelCallback<List<AgentIncomeDetailp>> netModelCallback, BasePageReq basePageReq);
    Observable<BaseRep<List<AgentIncomeDetailp>>> getAppAgentIncomeDetail( BasePageReq basePageReq);
    void getAppAgent( ObservableTransformer mThreadSwitch, NetModelCallback<AgentConfigp> netModelCallback);
    void getAppAgentImage( ObservableTransformer mThreadSwitch, NetModelCallback<AgentImagep> netModelCallback);
    void getH5TokenToLF(ObservableTransformer mThreadSwitch, NetModelCallback<LFBeanp> netModelCallback);
    /**
     * This method and the next two type the transformer to BaseRep of their own result, so a
     * transformer built for another result type will not compile here. The raw
     * ObservableTransformer elsewhere accepts any.
     */
    void getResultInfo(ObservableTransformer<BaseRep<PaymentResultp>, BaseRep<PaymentResultp>> mThreadSwitch, NetModelCallback<PaymentResultp> netModelCallback, String aUrl);
    void payActivityMoney(ObservableTransformer<BaseRep<Integer>, BaseRep<Integer>> mThreadSwitch, NetModelCallback<Integer> netModelCallback, PayActivityMoneyq payUp);
    void upDepositOrderPhoto(ObservableTransformer<BaseRep<String>, BaseRep<String>> mThreadSwitch, NetModelCallback<String> netModelCallback, UpDepositOrderq basePageReq);
    /**
     * This overload returns the stream and takes a BasePageReq<Integer>; the callback overload
     * below takes pageCode and data as two ints instead.
     */
    Observable<BaseRep<List<FeedBackOrderInfo>>> feedbackFindOrders(BasePageReq<Integer> basePageReq);
    void feedbackFindOrders(int pageCode, int data, ObservableTransformer<BaseRep<List<FeedBackOrderInfo>>, BaseRep<List<FeedBackOrderInfo>>> mThreadSwitch, NetModelCallback<List<FeedBackOrderInfo>> netModelCallback);
    void getBindCard(ObservableTransformer mThreadSwitch, NetModelCallback<BindBankAlipayInfop> netModelCallback);
    /**
     * bindErc20 and bindBobi take the same parameters in a different order: callback before the
     * data here, after it in bindBobi. Both report a Boolean.
     */
    void bindErc20(ObservableTransformer mThreadSwitch, NetModelCallback<Boolean> netModelCallback, String data);
    void bindBobi(ObservableTransformer mThreadSwitch, String data, NetModelCallback<Boolean> netModelCallback);
    void cancelOrderForUsdt( ObservableTransformer mThreadSwitch, NetModelCallback<String> netModelCallback, String orderId);
    /**
     * The callback is untyped here, as in cancelDepositOrder and drawWalletAct, so this signature
     * does not fix the result type.
     */
    void getAgentCaseInInfo(ObservableTransformer mThreadSwitch, NetModelCallback netModelCallback, CaseInq caseQ);
    void updateWalletRecordInvalidTime( ObservableTransformer mThreadSwitch, NetModelCallback<String> netModelCallback, String orderId);
    void cancelDepositOrder(ObservableTransformer mThreadSwitch, NetModelCallback netModelCallback, String orderId);
    void getVipInfo(ObservableTransformer mThreadSwitch, NetModelCallback<VIPListInfop> netModelCallback);
    /**
     * Reports a single WalletPayp, not a list.
     */
    void queryWalletGoodsList( ObservableTransformer mThreadSwitch, NetModelCallback<WalletPayp> netModelCallback);
    void getOrderInfo( ObservableTransformer<BaseRep<PayResultp>, BaseRep<PayResultp>> mThreadSwitch, NetModelCallback<PayResultp> netModelCallback, PayResultq resultq);
    void getWalletActEntrance( ObservableTransformer mThreadSwitch, NetModelCallback<WalletActEntrancep> netModelCallback);
    /**
     * Wallet activity ids are long here and in drawWalletAct, while goods ids elsewhere in this
     * package are int.
     */
    void getWalletActDetail( ObservableTransformer mThreadSwitch, NetModelCallback<WalletActDetailp> netModelCallback, long walletActId);
    void drawWalletAct(ObservableTransformer mThreadSwitch, NetModelCallback netModelCallback, long walletActId);
}
