/*
 * Implements the pay module's network service. Nearly every method follows one pattern: it builds
 * a request (usually through convertBaseReq from HModelService), calls the matching endpoint on
 * the Api obtained from getApi, applies the caller's thread-switching transformer, and subscribes
 * with a ResultHandleSubscriber that forwards the payload to an optional NetModelCallback. Error
 * codes normally go through the subscriber's default handling before onFail, with exceptions in
 * payActivityMoney, getOrderInfo and getExternalPayInfo. Some success paths also write shared
 * state: the session common cache, AgentIncomeHelper, PromotionConfigHelper, ChannelInfoMgr and
 * EventOperation. Two overloads instead return the raw Observable, so the caller subscribes and
 * chooses threads itself.
 */
package com.pelvitec.movie.pay.app.service;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.util.StringUtils;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.utils.data.AgentIncomeHelper;
import com.pelvitec.movie.commonres.utils.data.PromotionConfigHelper;
import com.pelvitec.movie.commonres.widget.webview.LFJavascript;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.operation.EventOperation;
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
import com.pelvitec.movie.commonservice.pay.service.PayModelService;
import com.pelvitec.movie.commonservice.user.bean.PaymentTypep;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.model.api.Api;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * The ARouter route path is how other modules look this service up, so changing it breaks every
 * lookup that uses the old string.
 */
@Route(path = "/pay/service/PayModelServiceImpl", name = "支付模块")
public class PayModelServiceImpl extends HModelService implements
    PayModelService {

  /**
   * Loads the available payment types and, as a side effect, refreshes the cached USDT withdraw
   * help text that other screens can read from the session.
   */
  @Override
  public void getPaymentTypes(
      ObservableTransformer mThreadSwitch,
      NetModelCallback<PaymentTypep> netModelCallback, PaymentTypeq paymentTypeq) {
    getApi(Api.class).getPaymentTypes(convertBaseReq(paymentTypeq))
        .compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<PaymentTypep>() {
          @Override
          public void onSuccessHandler(PaymentTypep paymentTypep) {
            // The cache write happens before the callback and even when no callback is given, so
            // the help text is stored on every successful fetch; the value goes through
            // StringUtils.emptyString before it is stored.
            SessionManager.getDefault().putCommonCache("usdt_withdraw_help",
                StringUtils.emptyString(paymentTypep.getUsdtHelp()));
            if (netModelCallback != null) {
              netModelCallback.onSuccess(paymentTypep);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            // The super call runs the subscriber's default error handling first, and only then is
            // the caller told through onFail with the same code.
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  /**
   * Fetches external pay entries and acts on the entry whose external pay type equals the
   * requested one. For example, with requested type A and a list holding A(resultCode "0", value
   * "x") and B, the callback gets onSuccess with the whole list. If A had resultCode "E1", a
   * formatted toast is shown and onFail("", "") follows. If no A entry exists, only onFail("", "")
   * is called.
   */
  @Override
  public void getExternalPayInfo(
      ObservableTransformer mThreadSwitch,
      ExternalPayParams externalPayParams,
      NetModelCallback<List<ExternalPayResult>> netModelCallback) {
    getApi(Api.class).getExternalPayInfo(convertBaseReq(externalPayParams))
        .compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<List<ExternalPayResult>>() {
          @Override
          public void onSuccessHandler(List<ExternalPayResult> payResults) {
            // A null list counts as a failure: the account toast from the app string resources is
            // shown and the caller gets onFail with two empty strings.
            if (payResults == null) {
              ToastUtils.showShort(
                  AppManager.getAppManager().getApp().getString(R.string.pay_eepay_account));
              if (netModelCallback != null) {
                netModelCallback.onFail("", "");
              }
              return;
            }
            // Records whether any entry carried the requested type; without this flag, a list with
            // no match would end with the callback never called.
            boolean matched = false;
            for (ExternalPayResult payResult : payResults) {
              // Null entries in the list are skipped. The compare calls equals on the entry's
              // type, so the requested types value from the params is the argument side.
              if (payResult != null && payResult.getExternalPayType()
                  .equals(externalPayParams.getExternalPayTypes())) {
                matched = true;
                String resultCode = payResult.getResultCode();
                // An empty result code, or "0" in any letter case, means no failure and falls to
                // the value check; any other code, such as "1001", takes the error branch.
                if (StringUtils.isNotEmpty(resultCode) && !StringUtils
                    .equalsIgnoreCase("0", resultCode)) {
                  // tipMessageFormat builds the toast text from the result code and its
                  // description, so the user sees both.
                  ToastUtils.showShort(
                      tipMessageFormat(resultCode, payResult.getResultCodeDesc()));
                  if (netModelCallback != null) {
                    netModelCallback.onFail("", "");
                  }
                } else {
                  // With no failure code, the entry still needs a non-empty value. An empty value
                  // raises the account toast, and onFail gets two empty strings.
                  if (StringUtils.isEmpty(payResult.getValue())) {
                    ToastUtils.showShort(
                        AppManager.getAppManager().getApp()
                            .getString(R.string.pay_eepay_account));
                    if (netModelCallback != null) {
                      netModelCallback.onFail("", "");
                    }
                  } else {
                    if (netModelCallback != null) {
                      // The callback receives the full payResults list rather than only the
                      // matched entry, so callers must find their entry again themselves.
                      netModelCallback.onSuccess(payResults);
                    }
                  }
                }

              }
            }
            // Reached after the loop; this is the only answer the caller gets when the list is
            // non-empty but holds no entry of the requested type.
            if (!matched && netModelCallback != null) {
              netModelCallback.onFail("", "");
            }
          }

          // This subscriber overrides onErrorHandlerMsg instead of onErrorHandlerCode. Transport
          // and server failures therefore reach the caller as a message, and the default message
          // handling is not called here.
          @Override
          public void onErrorHandlerMsg(String msg) {
            if (netModelCallback != null) {
              netModelCallback.onFail(msg);
            }
          }
        });
  }


  /* 代理收益转余额 */
  @Override
  public void appAgentIncomeTransferToWallet(
      ObservableTransformer mThreadSwitch,
      NetModelCallback<String> netModelCallback) {
    // Sends a request built by the no-argument convertBaseReq and passes the returned string
    // straight to the callback.
    getApi(Api.class).appAgentIncomeTransferToWallet(convertBaseReq()).compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<String>() {
          @Override
          public void onSuccessHandler(String data) {
            if (netModelCallback != null) {
              netModelCallback.onSuccess(data);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  /* 获取代理收益 */
  @Override
  public void getAppAgentIncome(
      ObservableTransformer mThreadSwitch,
      NetModelCallback<AppAgentIncomep> netModelCallback) {
    // The request data is an empty string rather than the no-argument form used by the transfer
    // call above.
    getApi(Api.class).getAppAgentIncome(convertBaseReq("")).compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<AppAgentIncomep>() {
          @Override
          public void onSuccessHandler(AppAgentIncomep appAgentIncomep) {
            // The income is saved through AgentIncomeHelper before the callback runs and
            // regardless of whether a callback exists, so the helper holds the latest successful
            // fetch.
            AgentIncomeHelper.INSTANCE.saveAgentIncome(appAgentIncomep);
            if (netModelCallback != null) {
              netModelCallback.onSuccess(appAgentIncomep);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  /* 获取代理收益详情 */
  @Override
  public void getAppAgentIncomeDetail(
      ObservableTransformer mThreadSwitch,
      NetModelCallback<List<AgentIncomeDetailp>> netModelCallback, BasePageReq basePageReq) {
    // The page request is passed as given, without convertBaseReq, so the caller must fill in the
    // page number, page size and any data itself.
    getApi(Api.class).getAppAgentIncomeDetail(basePageReq).compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<List<AgentIncomeDetailp>>() {
          @Override
          public void onSuccessHandler(List<AgentIncomeDetailp> agentIncomeDetailps) {
            if (netModelCallback != null) {
              netModelCallback.onSuccess(agentIncomeDetailps);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  /**
   * Returns the unsubscribed request. Nothing is cached, and no thread switching or error handling
   * is applied, so the caller must compose and subscribe.
   */
  @Override
  public Observable<BaseRep<List<AgentIncomeDetailp>>> getAppAgentIncomeDetail(
      BasePageReq basePageReq) {
    return getApi(Api.class).getAppAgentIncomeDetail(basePageReq);
  }

  /* 获取代理配置 */
  @Override
  public void getAppAgent(
      ObservableTransformer mThreadSwitch,
      NetModelCallback<AgentConfigp> netModelCallback) {
    // The config is fetched with empty-string request data, like the agent income call.
    getApi(Api.class).getAppAgent(convertBaseReq("")).compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<AgentConfigp>() {
          @Override
          public void onSuccessHandler(AgentConfigp configp) {
            // The promotion config is stored in PromotionConfigHelper before the callback on every
            // success, so later readers see the newest config even if no callback was passed.
            PromotionConfigHelper.INSTANCE.savePromotionConfig(configp);
            if (netModelCallback != null) {
              netModelCallback.onSuccess(configp);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  /* 获取代理配置图片 */
  @Override
  public void getAppAgentImage(
      ObservableTransformer mThreadSwitch,
      NetModelCallback<AgentImagep> netModelCallback) {
    // A plain pass-through: the image payload goes to the callback unchanged, and no state is
    // stored.
    getApi(Api.class).getAppAgentImage(convertBaseReq("")).compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<AgentImagep>() {
          @Override
          public void onSuccessHandler(AgentImagep imagep) {
            if (netModelCallback != null) {
              netModelCallback.onSuccess(imagep);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  /**
   * 获取H5的token并跳转到楼风
   */
  @Override
  public void getH5TokenToLF(ObservableTransformer mThreadSwitch,
      NetModelCallback<LFBeanp> netModelCallback) {

    // On success this both reports to the callback and opens a web view. The caller does not have
    // to start the page.
    getApi(Api.class).getH5TokenToLF(convertBaseReq())
        .compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<LFBeanp>() {
          @Override
          public void onSuccessHandler(LFBeanp lFBeanp) {
            // The event is recorded on every success, before the callback null check, so it counts
            // even when no callback is given.
            EventOperation.INSTANCE.addOneHourEvent("visit_loufeng");
            if (netModelCallback != null) {
              // The token caching and the web view launch sit inside this null check, so with a
              // null callback neither happens.
              netModelCallback.onSuccess(lFBeanp);

              // The token is cached under the LF_TOKEN key before the activity starts, so it is
              // already in the session cache when the web view opens.
              SessionManager.getDefault().putCommonCache(LFJavascript.Companion.getLF_TOKEN(),
                  lFBeanp.getToken());
              // The bundle marks the page with is_loufeng, hides the title and status bar, and
              // loads the domain from the response as web_url.
              Bundle bundle = new Bundle();
              bundle.putBoolean("is_loufeng", true);
              bundle.putBoolean("show_title_statusbar", false);
              bundle.putString("web_url", lFBeanp.getDomain());
              StartActivityUtils.normalWebviewActivity(bundle);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  /**
   * 获取支付结果信息
   */
  @Override
  public void getResultInfo(ObservableTransformer<BaseRep<PaymentResultp>, BaseRep<PaymentResultp>> mThreadSwitch,
      NetModelCallback<PaymentResultp> netModelCallback, String aUrl) {

    // The URL string is sent as the request data, and the payment result comes back unchanged to
    // the callback.
    getApi(Api.class).getResultInfo(convertBaseReq(aUrl))
        .compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<PaymentResultp>() {
          @Override
          public void onSuccessHandler(PaymentResultp paymentResultp) {

            if (netModelCallback != null) {
              netModelCallback.onSuccess(paymentResultp);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  /**
   * 支付活动金额，余额不足或无法参与时弹窗提示
   */
  @Override
  public void payActivityMoney(ObservableTransformer<BaseRep<Integer>, BaseRep<Integer>> mThreadSwitch,
      NetModelCallback<Integer> netModelCallback, PayActivityMoneyq payUp) {
    // Pays an activity amount. Two server error codes get their own dialogs instead of the default
    // error handling.
    getApi(Api.class).payActivityMoney(convertBaseReq(payUp))
        .compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<Integer>() {
          @Override
          public void onSuccessHandler(Integer response) {
            if (netModelCallback != null) {
              netModelCallback.onSuccess(response);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            // The top activity supplies the context for both dialogs and for their string lookups.
            Context context = AppManager.getAppManager().getTopActivity();
            // Code 6024 shows the balanceNotEnough popup and code 6025 shows a confirm dialog. Any
            // other code goes to the default handling; for these two codes the default handling is
            // skipped.
            if ("6024".equals(code)) {
              // The popup service is looked up through ARouter by its path each time an error
              // arrives; it is not held in a field.
              PopupWindowService dialogService = (PopupWindowService) ARouterUtils
                  .convertServiceForUri("/dialog/service/PopupWindowService");
              dialogService.balanceNotEnough(context);
            } else if ("6025".equals(code)) {
              PopupWindowService dialogService = (PopupWindowService) ARouterUtils
                  .convertServiceForUri("/dialog/service/PopupWindowService");
              // Two-button dialog: the cancel action does nothing, and the second button calls
              // StartActivityUtils.promotionVIPBuy.
              dialogService.centerPopupConfirm(context, context.getString(R.string.pay_unable_invest),
                  context.getString(R.string.pay_activity_tips), context.getString(R.string.dialog_cancel),
                  v -> {
                  }, context.getString(R.string.dialog_share_svip_buy), v -> {
                    //跳转svip商城
                    StartActivityUtils.promotionVIPBuy();
                  });
            } else {
              super.onErrorHandlerCode(code);
            }

            // Whichever branch ran, the caller still gets onFail with the original code after any
            // dialog is shown.
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  /**上传图片到报单接口 */
  @Override
  public void upDepositOrderPhoto(ObservableTransformer<BaseRep<String>, BaseRep<String>> mThreadSwitch,
      NetModelCallback<String> netModelCallback, UpDepositOrderq basePageReq) {
    // The upload request is wrapped by convertBaseReq, and the string result is passed through
    // unchanged.
    getApi(Api.class).upDepositOrderPhoto(convertBaseReq(basePageReq)).compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<String>() {
          @Override
          public void onSuccessHandler(String s) {
            if (netModelCallback != null) {
              netModelCallback.onSuccess(s);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  /**查看历史反馈单**/
  @Override
  public Observable<BaseRep<List<FeedBackOrderInfo>>> feedbackFindOrders(BasePageReq<Integer> basePageReq) {
    // Returns the unsubscribed request for a caller-built page request; the overload below builds
    // the page itself.
    return getApi(Api.class).feedbackFindOrders(basePageReq);
  }

  /**查看历史反馈单**/
  @Override
  public void feedbackFindOrders(int pageCode, int data,
      ObservableTransformer<BaseRep<List<FeedBackOrderInfo>>, BaseRep<List<FeedBackOrderInfo>>> mThreadSwitch,
      NetModelCallback<List<FeedBackOrderInfo>> netModelCallback) {

    // The page size is fixed at 10. For example, pageCode 2 with data 1 sends currentPage 2,
    // pageSize 10 and data 1.
    BasePageReq<Integer> basePageReq = new BasePageReq<>();
    basePageReq.setData(data);
    basePageReq.setCurrentPage(pageCode);
    basePageReq.setPageSize(10);

    // Unlike the upload call above, this request goes out as the BasePageReq itself and is not
    // wrapped by convertBaseReq.
    getApi(Api.class).feedbackFindOrders(basePageReq).compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<List<FeedBackOrderInfo>>() {
          @Override
          public void onSuccessHandler(List<FeedBackOrderInfo> orders) {
            if (netModelCallback != null) {
              netModelCallback.onSuccess(orders);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  /**
   * 获取绑定的银行卡信息
   */
  @Override
  public void getBindCard(ObservableTransformer mThreadSwitch,
      NetModelCallback<BindBankAlipayInfop> netModelCallback) {
    // The channel's coin type from ChannelInfoMgr is the request data, so the bound card info
    // returned depends on which coin type the channel reports.
    String AppCoinType = ChannelInfoMgr.getInstance().getCoinType();
    getApi(Api.class).getBindBankInfo(convertBaseReq(AppCoinType)).compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<BindBankAlipayInfop>() {
          @Override
          public void onSuccessHandler(BindBankAlipayInfop bindInfo) {
            if (netModelCallback != null) {
              netModelCallback.onSuccess(bindInfo);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  /**提现，usdt绑定线上渠道**/
  @Override
  public void bindErc20(ObservableTransformer mThreadSwitch,
      NetModelCallback<Boolean> netModelCallback, String data) {
    // The string data is wrapped by convertBaseReq, and the Boolean result goes straight to the
    // callback.
    getApi(Api.class).bindErc20(convertBaseReq(data)).compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<Boolean>() {
          @Override
          public void onSuccessHandler(Boolean s) {
            if (netModelCallback != null) {
              netModelCallback.onSuccess(s);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  /**提现，usdt绑定线下渠道**/
  @Override
  public void bindBobi(ObservableTransformer mThreadSwitch,
      String data, NetModelCallback<Boolean> netModelCallback) {
    // Same flow as bindErc20, but this method takes data before the callback, so the argument
    // order differs between the two.
    getApi(Api.class).bindBobi(convertBaseReq(data)).compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<Boolean>() {
          @Override
          public void onSuccessHandler(Boolean s) {
            if (netModelCallback != null) {
              netModelCallback.onSuccess(s);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  /**取消usdt订单，根据id取消订单**/
  @Override
  public void cancelOrderForUsdt(
      ObservableTransformer mThreadSwitch,
      NetModelCallback<String> netModelCallback, String orderId) {
    // Cancels the order by sending the order id as request data; the server's string reply goes to
    // the callback.
    getApi(Api.class).cancelOrderForUsdt(convertBaseReq(orderId)).compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<String>() {
          @Override
          public void onSuccessHandler(String result) {
            if (netModelCallback != null) {
              netModelCallback.onSuccess(result);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  /**
   * 提现，校验提现信息是否填写完毕，银行卡是否绑定
   */
  @Override
  public void getAgentCaseInInfo(ObservableTransformer mThreadSwitch,
      NetModelCallback netModelCallback,
      CaseInq caseQ) {
    // The withdraw event is recorded before the request is sent, so failed and rejected attempts
    // are counted too.
    EventOperation.INSTANCE.addEvent("wallet_withdraw");
    getApi(Api.class).getAgentCaseInInfo(convertBaseReq(caseQ))
        .compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber() {
          @Override
          public void onSuccessHandler(Object result) {
            if (netModelCallback != null) {
              netModelCallback.onSuccess(result);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }


  /**根据id更新订单的失效时间**/
  @Override
  public void updateWalletRecordInvalidTime(
      ObservableTransformer mThreadSwitch,
      NetModelCallback<String> netModelCallback, String orderId) {
    // The order id is the only request data, and the server's string reply goes to the callback.
    getApi(Api.class).updateWalletRecordInvalidTime(convertBaseReq(orderId)).compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<String>() {
          @Override
          public void onSuccessHandler(String result) {
            if (netModelCallback != null) {
              netModelCallback.onSuccess(result);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  /**
   * 取消报单
   */
  @Override
  public void cancelDepositOrder(ObservableTransformer mThreadSwitch,
      NetModelCallback netModelCallback,
      String orderId) {
    // The callback is raw-typed while the subscriber is typed to String, so the caller receives
    // the server's string reply as an untyped value.
    getApi(Api.class).cancelDepositOrder(convertBaseReq(orderId))
        .compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<String>() {
          @Override
          public void onSuccessHandler(String s) {
            if (netModelCallback != null) {
              netModelCallback.onSuccess(s);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  /**VIP升级列表（SVIP升级列表）**/
  @Override
  public void getVipInfo(ObservableTransformer mThreadSwitch,
      NetModelCallback<VIPListInfop> netModelCallback) {
    // The VIP list is fetched with the no-argument request and returned as is.
    getApi(Api.class).getVipInfo(convertBaseReq()).compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<VIPListInfop>() {
          @Override
          public void onSuccessHandler(VIPListInfop vipListInfop) {
            if (netModelCallback != null) {
              netModelCallback.onSuccess(vipListInfop);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  /**
   * 获取充值信息
   */
  @Override
  public void queryWalletGoodsList(
      ObservableTransformer mThreadSwitch,
      NetModelCallback<WalletPayp> netModelCallback) {
    // RunEnv picks the endpoint: the Ext variant when isStarLive is true, the plain one otherwise.
    // Both return BaseRep of WalletPayp, so everything after this is shared.
    Observable<BaseRep<WalletPayp>> baseRepObservable = RunEnv.getInstance().isStarLive() ?
        getApi(Api.class).queryWalletGoodsListExt(convertBaseReq()) :
        getApi(Api.class).queryWalletGoodsList(convertBaseReq());

    baseRepObservable.compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<WalletPayp>() {
          @Override
          public void onSuccessHandler(WalletPayp walletPayp) {
            if (netModelCallback != null) {
              netModelCallback.onSuccess(walletPayp);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }


  /**
   * 判断支付结果
   */
  @Override
  public void getOrderInfo(
      ObservableTransformer<BaseRep<PayResultp>, BaseRep<PayResultp>> mThreadSwitch,
      NetModelCallback<PayResultp> netModelCallback, PayResultq resultq) {

    // Checks an order's payment result with the caller's query object as request data.
    getApi(Api.class).getOrderInfo(convertBaseReq(resultq))
        .compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<PayResultp>() {
          @Override
          public void onSuccessHandler(PayResultp payResultp) {
            if (netModelCallback != null) {
              netModelCallback.onSuccess(payResultp);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            // Here onFail runs before the default handling, the reverse of the other methods, so
            // the caller reacts to the code before the subscriber's own handling.
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
            super.onErrorHandlerCode(code);
          }
        });
  }

  @Override
  public void getWalletActEntrance(
      ObservableTransformer mThreadSwitch,
      NetModelCallback<WalletActEntrancep> netModelCallback) {
    getApi(Api.class).getWalletActEntrance(convertBaseReq()).compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<WalletActEntrancep>() {
          @Override
          public void onSuccessHandler(WalletActEntrancep walletActEntrancep) {
            // The entrance is stored in ChannelInfoMgr on every success before the callback, so it
            // is available even when no callback is given.
            ChannelInfoMgr.getInstance().setWalletActEntrance(walletActEntrancep);
            if (netModelCallback != null) {
              netModelCallback.onSuccess(walletActEntrancep);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  @Override
  public void getWalletActDetail(
      ObservableTransformer mThreadSwitch,
      NetModelCallback<WalletActDetailp> netModelCallback, long walletActId) {
    // The long id is boxed with Long.valueOf to become the request data.
    getApi(Api.class).getWalletActDetail(convertBaseReq(Long.valueOf(walletActId))).compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber<WalletActDetailp>() {
          @Override
          public void onSuccessHandler(WalletActDetailp walletActDetailp) {
            if (netModelCallback != null) {
              netModelCallback.onSuccess(walletActDetailp);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

  @Override
  public void drawWalletAct(ObservableTransformer mThreadSwitch,
      NetModelCallback netModelCallback,
      long walletActId) {
    // The activity id is boxed the same way. The subscriber is raw-typed, so the callback receives
    // the result as an Object.
    getApi(Api.class).drawWalletAct(convertBaseReq(Long.valueOf(walletActId))).compose(mThreadSwitch)
        .subscribe(new ResultHandleSubscriber() {
          @Override
          public void onSuccessHandler(Object o) {
            if (netModelCallback != null) {
              netModelCallback.onSuccess(o);
            }
          }

          @Override
          public void onErrorHandlerCode(String code) {
            super.onErrorHandlerCode(code);
            if (netModelCallback != null) {
              netModelCallback.onFail(code);
            }
          }
        });
  }

}
