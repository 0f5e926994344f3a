/*
 * Runs a payment screen for five kinds of purchase, picked by the integer type: VIP plans,
 * exchange codes, live tips, wallet top-ups and a third-party loufeng order. initData maps the
 * type to a payType code and a view setup. Each list query picks its first item as the default,
 * and getPaymentTypes then fetches payment channels for that price and pushes rows to the view. An
 * order flows from getPayResultInfo through getPayNoQuotaResultInfo and getPayRequest, then to the
 * Alipay SDK, an external URL or the view. buyResult polls the order status with a TimerHandler,
 * and EventBus subscribers re-run initData or refresh the red badge.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.common.use.util.StringUtils;
import com.common.use.util.TimerHandler;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.common.utils.ChatUitls;
import com.pelvitec.movie.common.utils.OtherAppLinkUtils;
import com.pelvitec.movie.commondata.redpoint.BadgeManager;
import com.pelvitec.movie.commonres.utils.TextStyleUtils;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonres.widget.dialog.PaymentDialog;
import com.pelvitec.movie.commonsdk.utils.Singleton;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.live.service.LiveBizService;
import com.pelvitec.movie.commonservice.pay.bean.rep.LouFengInfop;
import com.pelvitec.movie.commonservice.pay.bean.rep.PayResultp;
import com.pelvitec.movie.commonservice.pay.bean.rep.PaymentResultp;
import com.pelvitec.movie.commonservice.pay.bean.rep.Payp;
import com.pelvitec.movie.commonservice.pay.bean.rep.VIPInfop;
import com.pelvitec.movie.commonservice.pay.bean.rep.VIPListInfop;
import com.pelvitec.movie.commonservice.pay.bean.rep.WalletPayp;
import com.pelvitec.movie.commonservice.pay.bean.req.PayResultq;
import com.pelvitec.movie.commonservice.pay.service.PayModelService;
import com.pelvitec.movie.commonservice.user.bean.PaymentTypep;
import com.pelvitec.movie.commonservice.pay.bean.req.PaymentTypeq;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonservice.user.service.DedicatedServiceBizService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.contract.VipPayContract;
import com.pelvitec.movie.pay.mvp.model.entity.rep.Coinp;
import com.pelvitec.movie.pay.mvp.model.entity.rep.ExChangeInfop;
import com.pelvitec.movie.pay.mvp.model.entity.rep.ExchangeCodep;
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigResponse;
import com.pelvitec.movie.pay.mvp.utils.AlipayUtils;
import com.pelvitec.movie.pay.mvp.utils.PayUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Deprecated
@FragmentScope
public class VipPayPresenter extends HLWBasePresenter<VipPayContract.Model, VipPayContract.View> {

    /**
     * Created in init from the host activity, so every method that uses it needs init to have run
     * first.
     */
    private PayUtils payUtils;
    /**
     * Latest channel configuration, post-processed by payUtils; each getPaymentTypes response
     * overwrites it, so whichever response arrives last wins. Until the first response it is null,
     * and getPayment returns an empty list.
     */
    private PaymentTypep paymentTypep;
    /**
     * Last order response, stored before its null check; buyResult reads its business order id to
     * start polling.
     */
    private PayResultp myPaymentResult;
    /**
     * Numeric code that getPaymentTypes parses with Integer.parseInt and getPayRequest uses to
     * pick an endpoint; initData overwrites the default per purchase kind.
     */
    private String payType = "2";
    /**
     * Only one poller is kept: buyResult cancels the previous one before creating a new one, and
     * onDestroy cancels the current one.
     */
    private TimerHandler mTimerHandler;
    private long startBuyResultTimer = 0;
    /**
     * 当前数据类型：1 vip，2 兑换码，3 直播，4 钱包，5 楼风
     */
    private int type;
    /**
     * Passed into payUtils.setPaymentData; set from the first VIP item, from setVipGiveAwayDays,
     * or by the wallet tier lookup in setWalletPrice.
     */
    private int vipGiveAwayDays;
    private WalletPayp walletPayp;
    /**
     * Comma-separated "amount:days" pairs from the wallet response; getWalletPriceMap parses this
     * string.
     */
    private String priceInterval = "";
    /**
     * Parsed cache of priceInterval with key 0 holding amounts and key 1 holding days; set to null
     * when new wallet data arrives so the next lookup rebuilds it.
     */
    private ArrayMap map;
    /**
     * Restored from saved state under "DATA"; supplies price and third-party order fields when
     * type is 5.
     */
    private LouFengInfop louFengInfop;
    private LiveBizService mLiveBizService;
    private PopupWindowService mPopupWindowService;
    DedicatedServiceBizService mDedicatedServiceBizService;
    PayModelService mPayModelService;

    /**
     * Resolves three services by route path here; PayModelService is resolved later in init,
     * together with the repository manager.
     */
    public VipPayPresenter(VipPayContract.Model model, VipPayContract.View rootView) {
        super(model, rootView);
        mLiveBizService = (LiveBizService) ARouterUtils.convertServiceForUri("/live/service/LiveBizServiceImpl");
        mPopupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
        mDedicatedServiceBizService = (DedicatedServiceBizService)ARouterUtils.convertServiceForUri("/user/DedicatedServiceModelServiceImpl");
    }

    /**
     * The order matters: payUtils and mPayModelService must exist and type must be restored before
     * initData, because initData reads type and may call getPaymentTypes.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The red dot shows only when badge group 300 has a count above zero.
        mRootView.showRed(Singleton.getSingleton(BadgeManager.class).countByGroup(300).getCount()> 0);
        payUtils = new PayUtils(mRootView.getHActivity());
        mPayModelService = (PayModelService) ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl");
        if (mPayModelService != null && mRepositoryManager != null) {
            mPayModelService.initModelService(mRepositoryManager);
        }
        // type is assigned only here and in refreshData. Without saved state it stays 0, no branch
        // of initData matches, and payType keeps its default.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            louFengInfop = savedInstanceState.getParcelable("DATA");
        }
        initData();
    }

    /**
     * Maps type to payType: VIP 1 and exchange code 2 both give "2", live 3 gives "1", wallet 4
     * gives "3", loufeng 5 gives "4". Only the loufeng branch fetches channels directly; the other
     * branches hand off to the view's setup methods.
     */
    public void initData() {
        if (isInvatationCode()) {
            payType = "2";
            mRootView.setGoodsInit();
        } else if (isVip()) {
            payType = "2";
            mRootView.setVIPInit();
        } else if (isLive()) {
            payType = "1";
            mRootView.setLiveInit();
        } else if (isWalletPay()) {
            payType = "3";
            mRootView.setWalletPayInit();
        } else if (isLouFengPay()) {
            payType = "4";
            mRootView.setLoufengPayInit(louFengInfop);
            setLoufengInfo(louFengInfop);
        }

    }

    public void getVerificationPaymentInfo(int price, int id) {
    }

    /**
     * louFengInfop must be non-null. Its real price is used both for the channel query and as the
     * default price shown.
     */
    public void setLoufengInfo(LouFengInfop louFengInfop) {
        getPaymentTypes(louFengInfop.getRealPrice());
        mRootView.setDefualtPrice(louFengInfop.getRealPrice(), 0, false, false);
        mRootView.setLoufengInfo(louFengInfop);
    }

    /**
     * 查询😄兑换码支付列表
     */
    public void queryAgentGoodsList() {
        // The empty response and the error path give the same result: empty goods and payment
        // lists, a zero default price, and a channel request at price 0 so the payment area still
        // refreshes.
        mModel.queryAgentGoodsList().compose(composeHasLoading(mApplication, mRootView)).subscribe(new ResultHandleSubscriber<ExChangeInfop>(mApplication) {
            @Override
            public void onSuccessHandler(ExChangeInfop exChangeInfop) {
                mRootView.hiddenLoading();
                if (exChangeInfop == null || exChangeInfop.getAgentGoodsDTOList() == null || exChangeInfop.getAgentGoodsDTOList().size() <= 0) {
                    mRootView.setGoodsList(new ArrayList<>());
                    mRootView.setDefualtPrice(0, 0, false, false);
                    mRootView.setPayMentData(new ArrayList<>());
                    getPaymentTypes(0);
                    return;
                }
                //处理兑换码显示信息
                exChangeInfop = payUtils.getHandleExchangeInfo(exChangeInfop);
                // The default is the first item after payUtils processing. Its total price is
                // discountPrice times agentNumber; for example 15 × 2 = 30 is used for both the
                // channel query and the displayed price.
                ExchangeCodep exchangeCodep = exChangeInfop.getAgentGoodsDTOList().get(0);
                mRootView.setDefualtId(exchangeCodep.getId(), 0);
                getPaymentTypes(exchangeCodep.getDiscountPrice() * exchangeCodep.getAgentNumber());
                mRootView.setGoodsList(exChangeInfop.getAgentGoodsDTOList());
                mRootView.setDefualtPrice(exchangeCodep.getDiscountPrice() * exchangeCodep.getAgentNumber(),
                        exchangeCodep.getGiveAwayQuantity(),exchangeCodep.isHasFirstPay(),exchangeCodep.isMoney());

            }

            @Override
            public void onErrorHandlerCode(String msg) {
                super.onErrorHandlerCode(msg);
                mRootView.setGoodsList(new ArrayList<>());
                mRootView.setDefualtPrice(0, 0, false, false);
                mRootView.setPayMentData(new ArrayList<>());
                getPaymentTypes(0);
            }
        });
    }

    /**
     * The price is captured by the callback and applied only when the response arrives, so the
     * rows built by getPayment reflect the price of this call.
     */
    public void getPaymentTypes(int price) {
        PaymentTypeq paymentTypeq = new PaymentTypeq();
        paymentTypeq.setType(Integer.parseInt(payType));
        paymentTypeq.setCurrencyCode(ChannelInfoMgr.getInstance().getCoinType());
        mPayModelService.getPaymentTypes(composeNoLoading(), new NetModelCallback<PaymentTypep>() {
            @Override
            public void onSuccess(PaymentTypep data) {
                paymentTypep = payUtils.getPaymentType(data);
                mRootView.setPayMentData(getPayment(price));
            }
        }, paymentTypeq);
    }

    /**
     * Returns a raw list built from the current channel configuration and vipGiveAwayDays, or an
     * empty list before any channels have loaded.
     */
    public List getPayment(int price) {
        List myDatas = new ArrayList();
        if (paymentTypep != null) {
            myDatas = payUtils.setPaymentData(paymentTypep, price, vipGiveAwayDays, "", 0);
        }
        return myDatas;
    }


    public void setVipGiveAwayDays(int vipGiveAwayDays) {
        this.vipGiveAwayDays = vipGiveAwayDays;
    }

    /**
     * Returns true as soon as one row is selected; an empty list gives false.
     */
    public boolean isSelectPayment(List<Payp> payps) {
        for (int i = 0; i < payps.size(); i++) {
            if (payps.get(i).isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取vip列表数据
     */
    public void getVIPInfo() {
        // Empty and error responses reset the view the same way the exchange-code query does;
        // otherwise the first VIP item becomes the default.
        mModel.getVIPInfo().compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<VIPListInfop>(mApplication) {
                    @Override
                    public void onSuccessHandler(VIPListInfop vipListInfop) {
                        if (vipListInfop == null || vipListInfop.getVipDTOList() == null || vipListInfop.getVipDTOList().size() <= 0) {
                            mRootView.setVIPList(new ArrayList<>());
                            mRootView.setDefualtPrice(0, 0, false, false);
                            mRootView.setPayMentData(new ArrayList<>());
                            getPaymentTypes(0);
                            return;
                        }
                        // Taken from the first item of the raw response, before payUtils processes
                        // the list.
                        vipGiveAwayDays = vipListInfop.getVipDTOList().get(0).getVipGiveAwayDays();
                        // The marquee appears when any item, not only the first, has giveaway days
                        // above zero.
                        if(vipPayGiveAwayDays(vipListInfop.getVipDTOList())){
                            mRootView.setVipMarquee();
                        }
                        vipListInfop = payUtils.getHandleVipListInfo(vipListInfop);
                        VIPInfop vipInfop = vipListInfop.getVipDTOList().get(0);
                        mRootView.setDefualtId(vipInfop.getId(), vipInfop.getLevel());
                        getPaymentTypes(vipInfop.getBuyPrice());
                        mRootView.setVIPList(vipListInfop.getVipDTOList());
                        mRootView.setDefualtPrice(vipInfop.getBuyPrice(),
                                vipInfop.getGiveAwayQuantity(), vipInfop.isHasFirstPay(), vipInfop.isMoney());

                    }

                    @Override
                    public void onErrorHandlerCode(String msg) {
                        super.onErrorHandlerCode(msg);
                        mRootView.setVIPList(new ArrayList<>());
                        mRootView.setDefualtPrice(0, 0, false, false);
                        mRootView.setPayMentData(new ArrayList<>());
                        getPaymentTypes(0);
                    }
                });
    }

    /**
     * 查询直播打赏列表
     */

    public void queryLivePayList() {
        // Unlike the other lists, the empty and error cases pass true as the last setDefualtPrice
        // argument.
        mModel.queryLivePayList().compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<LiveConfigResponse>(mApplication) {
                    @Override
                    public void onSuccessHandler(LiveConfigResponse liveConfigResponse) {
                        if (liveConfigResponse == null || liveConfigResponse.getAmountList() == null || liveConfigResponse.getAmountList().size() <= 0) {
                            mRootView.setLiveList(new ArrayList<>());
                            mRootView.setDefualtPrice(0, 0, false, true);
                            mRootView.setPayMentData(new ArrayList<>());
                            getPaymentTypes(0);
                        } else {
                            liveConfigResponse = payUtils.getHandleLiveConfigInfo(liveConfigResponse);
                            LiveConfigResponse.AmountListBean amountListBean = liveConfigResponse.getAmountList().get(0);
                            mRootView.setDefualtId(amountListBean.getId(), 0);
                            getPaymentTypes(amountListBean.getRealAmount());
                            mRootView.setLiveList(liveConfigResponse.getAmountList());
                            mRootView.setDefualtPrice(amountListBean.getRealAmount(), amountListBean.getGiveAwayQuantity(),
                                    amountListBean.isHasFirstPay(),amountListBean.isMoney());
                        }
                        // The balance is shown whenever a response came back, even when its amount
                        // list is empty.
                        if (liveConfigResponse != null) {
                            mRootView.setMoney(liveConfigResponse.getDepositBalance() + "");
                        }
                    }


                    @Override
                    public void onErrorHandlerCode(String msg) {
                        super.onErrorHandlerCode(msg);
                        mRootView.setLiveList(new ArrayList<>());
                        mRootView.setDefualtPrice(0, 0, false,true);
                        mRootView.setPayMentData(new ArrayList<>());
                        getPaymentTypes(0);
                    }
                });
    }

    /**
     * 查询钱包支付列表
     */

    public void queryWalletGoodsList() {
        // A successful wallet response pushes no goods list or default price; it only requests
        // channels at price 0 and stores the bonus tiers.
        mModel.queryWalletGoodsList().compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<WalletPayp>(mApplication) {
                    @Override
                    public void onSuccessHandler(WalletPayp walletPayp) {
                        if (walletPayp == null) {
                            mRootView.setWalletPayList(new ArrayList<>());
                            mRootView.setDefualtPrice(0, 0, false, false);
                            mRootView.setPayMentData(new ArrayList<>());
                            getPaymentTypes(0);
                        } else {
                            getPaymentTypes(0);
                            // A new interval string replaces the old one and the map is cleared. A
                            // null response leaves both as they were.
                            priceInterval = walletPayp.getVipGiveAwayDays();
                            VipPayPresenter.this.map = null;
                            if(!TextUtils.isEmpty(priceInterval)){
                                mRootView.setVipMarquee();
                            }
                            VipPayPresenter.this.walletPayp = walletPayp;
                        }

                    }

                    @Override
                    public void onErrorHandlerCode(String msg) {
                        super.onErrorHandlerCode(msg);
                        mRootView.setWalletPayList(new ArrayList<>());
                        mRootView.setDefualtPrice(0, 0, false, false);
                        mRootView.setPayMentData(new ArrayList<>());
                        getPaymentTypes(0);

                    }
                });
    }

    /**
     * 下单获取支付方式
     *
     * @param bean
     * @param price
     */
    public void getPayResultInfo(Payp bean, int price, int id, String text) {
        // A channel type containing "_" takes the fixed-amount branch. payUtils.getQuotaMoney
        // gives the fixed sum for this price, and notMoney is the surplus. For example, price 30
        // with quota 50 gives 20, which the dialog says goes to the wallet; on confirm the order
        // is placed for 50 with isMoney true.
        if (bean != null && StringUtils.emptyString(bean.getType()).contains("_")) {
          int money =   payUtils.getQuotaMoney(paymentTypep.getPayChannels(), bean.getType(), price);
          int notMoney = money - price;
          // When the fixed sum equals the price, the order is placed at once with no dialog.
          if(notMoney == 0){
              getPayNoQuotaResultInfo(bean.getTypeInt(), money, id, true);
              return;
          }
          // Items whose label mentions the coin currency go through getCoin instead, which shows
          // its own confirmation dialog.
          if (StringUtils.emptyString(text).contains("芝麻币")) {
              getCoin(bean, money, id);
              return;
          }
            PaymentDialog paymentDialog = new PaymentDialog(mRootView.getHActivity());
            paymentDialog.show();
            // For wallet top-ups the whole amount goes to the wallet, so only the subtitle is
            // shown and the content line is hidden.
            if (isWalletPay()) {
                paymentDialog.setSubTitle(TextStyleUtils.setVipStyleText(mRootView.getHActivity(), "此笔定额支付为" + money + "元，您的付款金额将全数转入您的钱包。", money + "", R.color.text_red));
                paymentDialog.showContent(false);
            } else {
                paymentDialog.showContent(true);
                paymentDialog.setSubTitle(TextStyleUtils.setVipStyleText(mRootView.getHActivity(), "此笔定额支付：" + money + "元", money + "", R.color.text_red));
                paymentDialog.setContent(TextStyleUtils.setVipContentStyleText(mRootView.getHActivity(), "您购买的" + text + "为" + price + "元，充值到账后剩余" + notMoney + "元将转入您的钱包。", text, price + "", notMoney + "", R.color.text_red));
            }
            // The order is placed only when the right button is clicked, and it uses the fixed
            // sum, not the item price.
            paymentDialog.setOnRightLisentener(v -> getPayNoQuotaResultInfo(bean.getTypeInt(), money, id, true));
        } else {
            // Channel type 10 first asks ChatUitls.setPaymentToPt; a false result ends the
            // purchase here.
            if(bean != null && bean.getTypeInt() == 10){
                //如果是普通订阅模式
                if(!ChatUitls.setPaymentToPt(mPopupWindowService)){     //判断有没有普通订阅模式
                    return;
                }
            }
            // The non-quota path sends the item price with isMoney false.
            getPayNoQuotaResultInfo(bean.getTypeInt(), price, id, false);
        }
    }

    /**
     * 获取无限制支付结果（有部分是定额支付）
     *
     * @param type
     * @param price
     * @param id
     */
    public void getPayNoQuotaResultInfo(int type, int price, int id, boolean isMoney) {
        // Type 0 means no channel is available, type 1 routes to getVerificationPaymentInfo, and
        // any other type builds a normal order request.
        if (type == 0) {
            mRootView.showMessage("暂无支付方式");
            return;
        }
        //type = 1 双重验证逻辑
        if (type == 1) {
            getVerificationPaymentInfo(price, id);
        } else {
            //正常下单接口
            PayResultq payResultq = new PayResultq();
            // Goods id and pay way are set only for a non-zero id; for loufeng orders the branch
            // below sets them anyway.
            if (id != 0) {
                payResultq.setGoodsId(id);
                payResultq.setPayWay(type);
            }
            // The amount is scaled by 100 (50 becomes 5000). It is sent for fixed-amount orders
            // and for every wallet order.
            if (isMoney || isWalletPay()) {
                payResultq.setFixedAmount(price * 100);
            }
            // Loufeng orders override the goods id with -100, always set the pay way, and send the
            // info's getPrice value as the third-party amount together with its order id.
            if (isLouFengPay()) {
                payResultq.setThirdAmount(louFengInfop.getPrice());
                payResultq.setThirdCode("10000");
                payResultq.setThirdOrderId(louFengInfop.getOrderId());
                payResultq.setPayWay(type);
                payResultq.setGoodsId(-100);
            }
            getPayRequest(payResultq).compose(composeHasLoading(mApplication, mRootView)).subscribe(new ResultHandleSubscriber<PayResultp>(mApplication) {
                @Override
                public void onSuccessHandler(PayResultp payResultp) {
                    myPaymentResult = payResultp;
                    if (payResultp == null) {
                        return;
                    }
                    // Copies the local price, channel type and payType into the response before it
                    // is handed to the view.
                    payResultp.setPrice(price);
                    payResultp.setType(type);
                    payResultp.setPayType(payType);
                    // Checks run in this order: an Alipay sdkType wins over any channel type. Type
                    // 4 closes the screen only when a business order id came back; it posts
                    // refresh_userInfo with 5, which refreshData here ignores because it reacts
                    // only to 3.
                    if (StringUtils.emptyString(payResultp.getSdkType()).equals("alipay")) {
                        aliPay(payResultp.getSdkOrderInfo());
                    } else if (4 == type) {
                        if (!TextUtils.isEmpty(payResultp.getBusinessOrderId())) {
                            EventBus.getDefault().post(5, "refresh_userInfo");
                            EventBus.getDefault().post(true, "refresh_lf_data");
                            mRootView.killMyself();
                        }
                    } else if (10 == type) {
                        // Type 10 opens the returned pay URL outside the screen.
                        OtherAppLinkUtils.openURL(mRootView.getHActivity(), mRootView.getHActivity(), payResultp.getPayUrl());
                    } else {
                        mRootView.otherPay(payResultp);
                    }


                }

                @Override
                public void onErrorHandlerMsg(String errorMsg) {
                    // An error containing "6111" shows a dialog only if the channel config offers
                    // agent pay; its confirm button calls getVerificationPaymentInfo. All other
                    // errors fall through to the default handling.
                    if (StringUtils.emptyString(errorMsg).contains("6111") && payUtils.isAgentPay(paymentTypep.getPayTypes())) {
                        JumpDialog jumpDialog = new JumpDialog(mRootView.getHActivity(), true, false);
                        jumpDialog.setContent("目前自助充值无适合渠道，\n请使用人工支付");
                        jumpDialog.setLeftText("取消");
                        jumpDialog.setRightText("确定");
                        jumpDialog.onConfirmClickListener(v -> getVerificationPaymentInfo(price, id));
                        jumpDialog.show();
                    }else{
                        super.onErrorHandlerMsg(errorMsg);
                    }
                }

                @Override
                public void onSuccessMsg(String msg) {
                    // A server message is shown only when it is non-empty.
                    if(StringUtils.isNotEmpty(msg)){
                        mRootView.showMessage(msg);
                    }
                }
            });
        }
    }

    /**
     * 支付宝支付
     *
     * @param SdkOrderInfo
     */
    public void aliPay(String SdkOrderInfo) {
        // A new helper is created on each call. Success goes straight to paySuccess without
        // polling the order status, and a failure only shows the message.
        AlipayUtils alipayUtils = new AlipayUtils(mRootView.getHActivity());
        alipayUtils.setPayResultListener(new AlipayUtils.PayResultListener() {
            @Override
            public void paySuccess() {
                mRootView.paySuccess();
            }

            @Override
            public void payFiled(String msg) {
                mRootView.showMessage(msg);
            }
        });
        alipayUtils.aliPayMent(SdkOrderInfo);
    }

    public Observable getPayRequest(PayResultq payResultq) {
        // payType "1" (live) uses the live order endpoint; every other code, including loufeng's
        // "4", uses getOrderInfo.
        if (payType.equals("3") || payType.equals("2"))
            return mModel.getOrderInfo(payResultq);
        else if (payType.equals("1"))
            return mModel.getOrderLiveInfo(payResultq);
        else
            return mModel.getOrderInfo(payResultq);
    }

    /**
     * vip是否存在赠送天数
     */
    public boolean vipPayGiveAwayDays(List<VIPInfop> vipInfopList) {
        // A null or empty list gives false; the loop stops at the first item with more than zero
        // days.
        if (vipInfopList != null && vipInfopList.size() > 0) {
            for (int i = 0; i < vipInfopList.size(); i++) {
                //只要有一个大于0，就直接跳出
                if (vipInfopList.get(i).getVipGiveAwayDays() > 0)
                    return true;
            }
        }
        return false;
    }

    /**
     * 设置充值的价格
     */
    public void setWalletPrice(int price) {
        // Overwrites vipGiveAwayDays with the bonus tier for this amount, which the next
        // getPayment call will use.
        vipGiveAwayDays = getWalletPrice(price);
    }

    /**
     * 获取充值金额赠送天数
     *
     * @param price
     * @return
     */
    public int getWalletPrice(int price) {
        // The parsed map is cached on first use and rebuilt after new wallet data sets
        // priceInterval.
        if (map == null) {
            map = getWalletPriceMap();
        }
        // The map is empty when no valid pair was parsed, so this check guards the casts below,
        // and the result is then 0.
        if (map.size() > 0) {
            List<Integer> money = (List<Integer>) map.get(0);
            List<Integer> day = (List<Integer>) map.get(1);
            // Scans from the last tier down, so the amounts must be in ascending order. With
            // "0:0,100:2,500:5,1000:10", price 600 skips 1000, matches 500 and returns 5; price
            // 1000 returns 10.
            for (int i = money.size() - 1; i >= 0; i--) {
                if (price >= money.get(i)) {
                    return day.get(i);
                }
            }
        }
        return 0;
    }

    /**
     * 把价格区间转化为ArrayMap视图，方便找价格区间
     * 格式:0:0,100:2,500:5,1000:10
     *
     * @return
     */
    public ArrayMap getWalletPriceMap() {
        // Entries without a ':' are skipped and parts after the second are ignored.
        // Integer.valueOf throws NumberFormatException on a non-numeric part.
        ArrayMap map = new ArrayMap();
        List<Integer> money = new ArrayList<>();
        List<Integer> day = new ArrayList<>();
        if (!TextUtils.isEmpty(priceInterval)) {
            String[] priceArray = priceInterval.split(",");
            if (priceArray.length > 0) {
                for (int i = 0; i < priceArray.length; i++) {
                    String[] priceDay = priceArray[i].split(":");
                    if (priceDay.length >= 2) {
                        money.add(Integer.valueOf(priceDay[0]));
                        day.add(Integer.valueOf(priceDay[1]));
                    }

                }
            }
        }
        // Keys 0 and 1 are added only together and only when at least one pair was parsed, so both
        // lists always have the same length.
        if (money.size() > 0) {
            map.put(0, money);
            map.put(1, day);
        }
        return map;
    }

    /**
     * 下单成功，轮询查询订单状态
     */
    public void buyResult() {
        // The result dialog is always shown, but polling starts only if an order response has been
        // stored.
        mRootView.showResultDialog();
        if (myPaymentResult != null) {
            buyResult(StringUtils.emptyString((myPaymentResult.getBusinessOrderId())));
        }
    }

    public void buyResult(String businessOrderId) {
        if (mTimerHandler != null)
            mTimerHandler.cancelTime();
        mTimerHandler = new TimerHandler(3, 3000);
        // Each tick queries the order status; if the handler finishes on its own before a final
        // status arrives, the view is told the payment failed.
        mTimerHandler.setExecTimerListener(new TimerHandler.ExecTimerListener() {
            @Override
            public void execInterval(int count) {
                getResultInfo(businessOrderId);
            }

            @Override
            public void autoFinish() {
                mRootView.payFailure();
            }
        });
        mTimerHandler.startTime(1000);
    }

    public void getResultInfo(String orderId) {
        // A null response, or a status that is neither success nor failure, leaves the timer
        // running so the next tick asks again.
        mModel.getPaymentResultInfo(orderId).compose(compose(mApplication, mRootView)).subscribe(new ResultHandleSubscriber<PaymentResultp>(mApplication) {
            @Override
            public void onSuccessHandler(PaymentResultp paymentResultp) {
                if (paymentResultp == null)
                    return;
                if (paymentResultp.isSuc() || paymentResultp.isFail()) {
                    if (mTimerHandler != null)
                        mTimerHandler.cancelTime();
                    if (paymentResultp.isSuc()) {
                        // A successful live payment also refreshes the live room balance before
                        // paySuccess.
                        if (isLive()) {//如果是直播要刷新一下直播间的钱包余额
                            mLiveBizService.updateLiveBalance();
                        }
                        mRootView.paySuccess();
                    } else
                        mRootView.payFailure();
                }

            }
        });
    }

    /**
     * 芝麻币换成人名币
     *
     * @param economyMoney
     */
    public void getCoin(Payp bean, int economyMoney, int id) {
        // The amount is scaled by 100 for the coin query (50 becomes 5000). The dialog shows the
        // server's real amount and coin count, but confirming orders the original economyMoney
        // with isMoney true.
        mModel.getCoin(economyMoney * 100).compose(composeHasLoading(mApplication, mRootView)).subscribe(new ResultHandleSubscriber<Coinp>(mApplication) {
            @Override
            public void onSuccessHandler(Coinp coinp) {
                PaymentDialog paymentDialog = new PaymentDialog(mRootView.getHActivity());
                paymentDialog.show();
                paymentDialog.setSubTitle(TextStyleUtils.setVipStyleText(mRootView.getHActivity(), "此笔定额支付为" + coinp.getRealAmount() + "元", coinp.getRealAmount(), R.color.text_red));
                paymentDialog.setContent(TextStyleUtils.setVipStyleText(mRootView.getHActivity(), "已将商品变更为" + coinp.getCoin() + "芝麻币", coinp.getCoin() + "芝麻币", R.color.text_red));
                paymentDialog.setOnRightLisentener(v -> getPayNoQuotaResultInfo(bean.getTypeInt(), economyMoney, id, true));
            }
        });
    }

    public boolean isVip() {
        return type == 1;
    }

    public boolean isInvatationCode() {
        return type == 2;
    }

    public boolean isLive() {
        return type == 3;
    }

    public boolean isWalletPay() {
        return type == 4;
    }

    public boolean isLouFengPay() {
        return type == 5;

    }

    /**
     * Only the value 3 triggers a reload. In a promotion session a VIP screen switches to exchange
     * codes first; the parameter shadows the field, which is why this.type is used.
     */
    @Subscriber(tag = "refresh_userInfo")
    public void refreshData(int type) {
        if (type == 3) {
            if (SessionManager.getDefault().isPromotion()) {
                if (isVip()) {
                    this.type = 2;

                }
            }
            initData();
        }

    }

    @Subscriber(tag = "buy_vip")
    public void isShowVIPRed(boolean isRed) {
        // The event value is ignored; the dot is recomputed from badge group 300.
        mRootView.showRed(Singleton.getSingleton(BadgeManager.class).countByGroup(300).getCount()> 0);
    }

    @Override
    public void onDestroy() {
        // Cancelling the poller keeps timer ticks from calling into the view after it is gone.
        super.onDestroy();
        if (mTimerHandler != null)
            mTimerHandler.cancelTime();
    }

    @Subscriber(tag = "refresh_vip_buy_data")
    public void refreshVipBuyData(boolean isRefresh) {
        // The event value is ignored; the current type's setup is simply run again.
        initData();
    }

}
