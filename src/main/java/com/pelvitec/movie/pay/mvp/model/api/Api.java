/*
 * Declares the Retrofit endpoints used for recharge orders, payment methods, VIP and wallet goods,
 * agent income, account binding, fund records and audits. Almost every method POSTs a BaseReq, or
 * a BasePageReq for paged lists, and gets the typed payload back inside a BaseRep. The five
 * proxy-order methods differ: they send a Domain-Name header naming a key such as PROXY_PAY, take
 * a caller-supplied or fixed path, send a raw HashMap or no body, and return unwrapped types.
 */
package com.pelvitec.movie.pay.mvp.model.api;

import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.pay.bean.BankInfop;
import com.pelvitec.movie.commonservice.pay.bean.rep.AccountDetailp;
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
import com.pelvitec.movie.commonservice.pay.bean.req.AccountRecordq;
import com.pelvitec.movie.commonservice.pay.bean.req.CaseInq;
import com.pelvitec.movie.commonservice.pay.bean.req.ExternalPayParams;
import com.pelvitec.movie.commonservice.pay.bean.req.FeedBackOrderInfo;
import com.pelvitec.movie.commonservice.pay.bean.req.PayActivityMoneyq;
import com.pelvitec.movie.commonservice.pay.bean.req.PayResultq;
import com.pelvitec.movie.commonservice.pay.bean.req.UpDepositOrderq;
import com.pelvitec.movie.commonservice.user.bean.PaymentTypep;
import com.pelvitec.movie.pay.mvp.model.entity.proxy.CreateOrderResponse;
import com.pelvitec.movie.pay.mvp.model.entity.proxy.MatchOrderResponse;
import com.pelvitec.movie.pay.mvp.model.entity.proxy.OrderInfoResponse;
import com.pelvitec.movie.pay.mvp.model.entity.proxy.ProxyRechargeBase;
import com.pelvitec.movie.pay.mvp.model.entity.rep.BankCountry;
import com.pelvitec.movie.pay.mvp.model.entity.rep.CashInOrderp;
import com.pelvitec.movie.pay.mvp.model.entity.rep.Coinp;
import com.pelvitec.movie.pay.mvp.model.entity.rep.ExChangeInfop;
import com.pelvitec.movie.pay.mvp.model.entity.rep.FindAuditRecordp;
import com.pelvitec.movie.pay.mvp.model.entity.rep.GroupPaymentp;
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep;
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigResponse;
import com.pelvitec.movie.pay.mvp.model.entity.rep.PrivilegeIntro;
import com.pelvitec.movie.pay.mvp.model.entity.rep.PromotionRecordp;
import com.pelvitec.movie.pay.mvp.model.entity.req.BindAlipayInfoq;
import com.pelvitec.movie.pay.mvp.model.entity.req.BindBankInfoq;
import com.pelvitec.movie.pay.mvp.model.entity.req.ModifyPasswordq;
import com.pelvitec.movie.pay.mvp.model.entity.req.OrderRecordq;
import com.pelvitec.movie.pay.mvp.model.entity.req.SendCodeq;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit generates the implementation at runtime, so each method only describes a request. The
 * returned RxJava Observable starts the HTTP call on subscription, and a transport, non-2xx or
 * decoding failure arrives through onError rather than inside BaseRep. Body objects are serialized
 * by whatever converter the Retrofit instance is built with. Fixed paths begin with a slash and so
 * resolve from the host root, except findAuditDescription, which has none and resolves relative to
 * the base URL's path. findExchangeRecord is deprecated next to its paged counterpart
 * findExchangeRecordPage.
 */
public interface Api {

    // 获取支付方式
    @POST("/api/app/pay/platform/findPayWayForCurrency")
    Observable<BaseRep<PaymentTypep>> getPaymentTypes(@Body BaseReq req);

    // 获取带币充值金额
    @POST("/api/app/pay/platform/getCoin")
    Observable<BaseRep<Coinp>> getCoin(@Body BaseReq<Integer> req);

    //  查询带币订单记录
    @POST("/api/app/pay/platform/findCurrencyOrders")
    Observable<BaseRep<List<GroupPaymentp>>> getPaymentInfo(@Body BasePageReq<OrderRecordq> req);

    //  获取直播充值订单信息
    @POST("/api/app/pay/platform/payItLiveNew")
    Observable<BaseRep<PayResultp>> getOrderLiveInfo(@Body BaseReq<PayResultq> req);

    //   获取充值订单信息
    @POST("/api/app/pay/platform/payItNew")
    Observable<BaseRep<PayResultp>> getOrderInfo(@Body BaseReq<PayResultq> req);

    //   查询充值结果
    @POST("/api/app/pay/platform/findTopUpResult")
    Observable<BaseRep<PaymentResultp>> getResultInfo(@Body BaseReq<String> req);

    //  获取推广记录
    @POST("/api/app/promotion/app/queryPromotionRecord")
    Observable<BaseRep<List<PromotionRecordp>>> getRecordInfo(@Body BasePageReq req);

    //  发送验证码
    @POST("/api/app/member/user/captchaSend")
    Observable<BaseRep> getSendCode(@Body BaseReq<SendCodeq> req);

    //  获取VIP列表
    @POST("/api/app/member/user/queryVipList")
    Observable<BaseRep<VIPListInfop>> getVipInfo(@Body BaseReq req);

    //   获取VIP权益查询
    @POST("/api/app/member/user/getVipAuthList")
    Observable<BaseRep<List<PrivilegeIntro>>> getVipAuthList(@Body BaseReq req);

    //    查询兑换金币列表
    @POST("/api/app/member/user/queryAgentGoodsList")
    Observable<BaseRep<ExChangeInfop>> queryAgentGoodsList(@Body BaseReq req);

    //    查询钱包商品列表
    @POST("/api/app/member/user/queryWalletGoodsList")
    Observable<BaseRep<WalletPayp>> queryWalletGoodsList(@Body BaseReq req);

    //    查询钱包商品列表（扩展）
    @POST("/api/app/member/user/queryWalletGoodsListExt")
    Observable<BaseRep<WalletPayp>> queryWalletGoodsListExt(@Body BaseReq req);

    //    直播充值价格
    @POST("/api/app/pay/platform/queryLivePayList")
    Observable<BaseRep<LiveConfigResponse>> queryLivePayList(@Body BaseReq req);

    //    获取代理收益
    @POST("/api/app/pay/platform/getAppAgentIncome")
    Observable<BaseRep<AppAgentIncomep>> getAppAgentIncome(@Body BaseReq req);

    //    获取代理收益明细
    @POST("/api/app/pay/platform/getAppAgentIncomeDetail")
    Observable<BaseRep<List<AgentIncomeDetailp>>> getAppAgentIncomeDetail(@Body BasePageReq req);

    //    代理收益转入钱包
    @POST("/api/app/pay/platform/appAgentIncomeTransferToWallet")
    Observable<BaseRep> appAgentIncomeTransferToWallet(@Body BaseReq req);

    //    获取代理配置
    @POST("/api/app/pay/platform/getAppAgent")
    Observable<BaseRep<AgentConfigp>> getAppAgent(@Body BaseReq req);

    //    获取代理图片
    @POST("/api/app/pay/platform/getAppAgentImage")
    Observable<BaseRep<AgentImagep>> getAppAgentImage(@Body BaseReq req);

    //    查询代理收益
    @POST("/api/app/pay/platform/agentQueryCurrencyIncome")
    Observable<BaseRep<LiveConfigIncomep>> getAgentBalanceInfo(@Body BaseReq req);

    //    反馈查询订单
    @POST("/api/app/pay/platform/feedbackFindCurrencyOrders")
    Observable<BaseRep<List<FeedBackOrderInfo>>> feedbackFindOrders(@Body BaseReq<Integer> req);

    //    获取银行卡的信息
    @POST("/api/app/pay/platform/allBankList")
    Observable<BaseRep<List<BankInfop>>> getBankInfo(@Body BaseReq req);

    //    获取银行卡支持的国家信息
    @POST("/api/app/pay/platform/allBankCountry")
    Observable<BaseRep<List<BankCountry>>> allBankCountry(@Body BaseReq req);

    //    按国家获取银行列表
    @POST("/api/app/pay/platform/allBankListByCountry")
    Observable<BaseRep<List<BankInfop>>> allBankListByCountry(@Body BaseReq req);

    //    绑定银行卡的信息
    @POST("/api/app/pay/platform/bindBank")
    Observable<BaseRep> setBindBankInfo(@Body BaseReq<BindBankInfoq> req);

    //   绑定银行卡的信息
    @POST("/api/app/pay/platform/bindBankcards")
    Observable<BaseRep> bindBankcards(@Body BaseReq<BindBankInfoq> req);

    //   绑定支付宝的信息
    @POST("/api/app/pay/platform/bindAlipay")
    Observable<BaseRep> setBindAlipayInfo(@Body BaseReq<BindAlipayInfoq> req);

    //   绑定ERC20地址
    @POST("/api/app/pay/platform/bindErc20")
    Observable<BaseRep<Boolean>> bindErc20(@Body BaseReq<String> req);

    //   绑定Bobi
    @POST("/api/app/pay/platform/bindBobi")
    Observable<BaseRep<Boolean>> bindBobi(@Body BaseReq<String> req);

    //   查询绑定银行卡的信息
    @POST("/api/app/pay/platform/getBindCard")
    Observable<BaseRep<BindBankAlipayInfop>> getBindBankInfo(@Body BaseReq req);

    //   设置密码
    @POST("/api/app/member/wallet/setPwd")
    Observable<BaseRep> setPassword(@Body BaseReq<ModifyPasswordq> req);

    //   校验验证码
    @POST("/api/app/member/user/checkSmsCaptcha")
    Observable<BaseRep> checkSmsCaptcha(@Body BaseReq<SendCodeq> req);

    //  获取外部支付信息
    @POST("/api/app/pay/platform/getExternalPayInfo")
    Observable<BaseRep<List<ExternalPayResult>>> getExternalPayInfo(@Body BaseReq<ExternalPayParams> req);

    // 资金流水记录
    @Deprecated
    @POST("/api/app/pay/platform/findExchangeRecord")
    Observable<BaseRep<List<AccountDetailp>>> findExchangeRecord(@Body BaseReq<AccountRecordq> req);

    // 资金流水记录（分页）
    @POST("/api/app/pay/platform/findCurrencyExchangeRecord")
    Observable<BaseRep<List<AccountDetailp>>> findExchangeRecordPage(@Body BasePageReq<AccountRecordq> req);

    //    获取跳转乐付的信息
    @POST("/api/app/pay/platform/getH5TokenToLF")
    Observable<BaseRep<LFBeanp>> getH5TokenToLF(@Body BaseReq req);

    //    获取代理上分订单
    @POST("/api/app/pay/platform/getAgentCashInCurrencyOrder")
    Observable<BaseRep<List<CashInOrderp>>> getAgentCashInOrderInfo(@Body BasePageReq req);

    //    代理上分
    @POST("/api/app/pay/platform/agentCashIn")
    Observable<BaseRep> getAgentCaseInInfo(@Body BaseReq<CaseInq> req);

    //  有效时间更新
    @POST("/api/app/member/user/updateWalletRecordInvalidTime")
    Observable<BaseRep<String>> updateWalletRecordInvalidTime(@Body BaseReq<String> req);

    // 查询订单列表
    @Headers("Domain-Name: PROXY_ORDER")
    @POST("{Path}")
    Observable<OrderInfoResponse> orderList(@Path("Path") String addr, @Body HashMap map);

    // 领取钱包活动
    @POST("/api/app/pay/platform/drawWalletAct")
    Observable<BaseRep> drawWalletAct(@Body BaseReq<Long> req);

    //  获取钱包活动入口
    @POST("/api/app/pay/platform/getWalletActEntrance")
    Observable<BaseRep<WalletActEntrancep>> getWalletActEntrance(@Body BaseReq req);

    // 获取钱包活动详情
    @POST("/api/app/pay/platform/getWalletActDetail")
    Observable<BaseRep<WalletActDetailp>> getWalletActDetail(@Body BaseReq<Long> req);

    //    USDT取消订单
    @POST("/api/app/pay/platform/cancelOrderForUsdt")
    Observable<BaseRep<String>> cancelOrderForUsdt(@Body BaseReq<String> req);

    //    取消订单
    @Headers("Domain-Name: PROXY_CANCEL")
    @GET("{Path}")
    Observable<String> cancelOrder(@Path("Path") String addr);

    //    创建订单
    @Headers("Domain-Name: PROXY_PAY")
    @POST("{Path}")
    Observable<CreateOrderResponse> createOrder(@Path("Path") String addr, @Body HashMap map);

    //    查询审核记录
    @POST("/api/app/pay/platform/findAuditRecord")
    Observable<BaseRep<FindAuditRecordp>> findAuditRecord(@Body BaseReq req);

    //    上传充值订单凭证
    @POST("/api/app/pay/platform/upDepositOrderPhoto")
    Observable<BaseRep<String>> upDepositOrderPhoto(@Body BaseReq<UpDepositOrderq> req);

    //    取消充值订单
    @POST("/api/app/pay/platform/cancelDepositOrder")
    Observable<BaseRep<String>> cancelDepositOrder(@Body BaseReq<String> request);

    //    查询订单新信息
    @Headers("Domain-Name: PROXY_NEW_INFO")
    @POST("/newinfo")
    Observable<ProxyRechargeBase> isOrderNewInfo(@Body HashMap map);

    //  查询活动金额
    @POST("/api/app/pay/platform/payActivityMoney")
    Observable<BaseRep<Integer>> payActivityMoney(@Body BaseReq<PayActivityMoneyq> request);

    //  查询订单匹配结果
    @Headers("Domain-Name: PROXY_MATCH")
    @GET("{Path}")
    Observable<MatchOrderResponse> matchOrderResult(@Path("Path") String addr);

    //  查询审核说明
    @POST("api/app/pay/platform/findAuditDescription")
    Observable<BaseRep<String>> findAuditDescription(@Body BaseReq req);

}
