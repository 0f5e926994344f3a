/*
 * Declares the user-side server calls that go through one routed service: profile, messages and
 * red dots, wallet, history, creator centre, identity card, feedback and work orders, phone checks
 * and account binding. Most methods take an RxJava transformer the caller supplies and a
 * NetModelCallback typed for the data the caller wants, and return nothing. The remaining list
 * queries take a BasePageReq and return the Observable of the BaseRep wrapper, so the caller does
 * the subscribing. The only default method has an empty body, so an implementation that needs the
 * repository manager must override it.
 */
package com.pelvitec.movie.commonservice.user.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.HistoryRecordp;
import com.pelvitec.movie.commonservice.pay.bean.rep.Promotionp;
import com.pelvitec.movie.commonservice.user.bean.BaseJcData;
import com.pelvitec.movie.commonservice.user.bean.BindAccountq;
import com.pelvitec.movie.commonservice.user.bean.CreationInfo;
import com.pelvitec.movie.commonservice.user.bean.CreatorRankInfop;
import com.pelvitec.movie.commonservice.user.bean.EditToolsInfo;
import com.pelvitec.movie.commonservice.user.bean.FeedBackHistoryPageInfo;
import com.pelvitec.movie.commonservice.user.bean.FeedBackNewq;
import com.pelvitec.movie.commonservice.user.bean.Feedbackq;
import com.pelvitec.movie.commonservice.user.bean.IdentifyLoginp;
import com.pelvitec.movie.commonservice.user.bean.MessageNewp;
import com.pelvitec.movie.commonservice.user.bean.Messagep;
import com.pelvitec.movie.commonservice.user.bean.Messageq;
import com.pelvitec.movie.commonservice.user.bean.OrderPaymentp;
import com.pelvitec.movie.commonservice.user.bean.PaymentTypep;
import com.pelvitec.movie.commonservice.user.bean.PhoneCheckq;
import com.pelvitec.movie.commonservice.user.bean.QaTypeInfo;
import com.pelvitec.movie.commonservice.user.bean.QuestionQAp;
import com.pelvitec.movie.commonservice.user.bean.RedCountp;
import com.pelvitec.movie.commonservice.user.bean.SearchResultUserInfop;
import com.pelvitec.movie.commonservice.user.bean.SendCodeq;
import com.pelvitec.movie.commonservice.user.bean.UploadTokenFeedBackResponse;
import com.pelvitec.movie.commonservice.user.bean.UserInfop;
import com.pelvitec.movie.commonservice.user.bean.WalletBalancep;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import java.util.List;
import java.util.Map;

/**
 * Service looked up by its ARouter path; see UserModelServiceImpl.
 */
public interface UserModelService extends IProvider {

    /**
     * Hands the caller's repository manager over; a service that reaches the server through its
     * own (as the model services do, from init) keeps that one.
     */
    default void initModelService(IRepositoryManager repositoryManager) {
    }

    /**
     * Here and in most methods the transformer is a raw type, so the compiler does not check what
     * it takes or emits.
     */
    void getUserInfo(ObservableTransformer transformer, NetModelCallback<UserInfop> netModelCallback);

    void getRedCountInfo(ObservableTransformer transformer, NetModelCallback<RedCountp> netModelCallback);

    void getPaymentTypes(ObservableTransformer transformer, NetModelCallback<PaymentTypep> netModelCallback);

    void getMessageInfo(ObservableTransformer transformer, NetModelCallback<Messagep> netModelCallback, Messageq messageq);

    void findSettlement(ObservableTransformer transformer, NetModelCallback<WalletBalancep> netModelCallback);

    void queryAllHistory(ObservableTransformer transformer, NetModelCallback<HistoryRecordp> netModelCallback);

    /**
     * The stream form of a message lookup: one BasePageReq carries both the page and the Messageq,
     * and the caller reads MessageNewp out of the BaseRep it subscribes to.
     */
    Observable<BaseRep<MessageNewp>> queryTypeUserMessage(BasePageReq<Messageq> baseReq);

    /**
     * The callback gets a map of String keys to Integer values, the same shape as getMsgRedDot
     * below.
     */
    void queryUserMessageHome(ObservableTransformer transformer, NetModelCallback<Map<String, Integer>> netModelCallback);

    void getMsgRedDot(ObservableTransformer transformer, NetModelCallback<Map<String, Integer>> netModelCallback);

    void createCenter(ObservableTransformer transformer, NetModelCallback<CreationInfo> netModelCallback);

    /**
     * BasePageReq is raw here, so the compiler does not check what it carries.
     */
    Observable<BaseRep<List<EditToolsInfo>>> queryEditToolsList(BasePageReq baseReq);

    Observable<BaseRep<List<CreatorRankInfop>>> createCenterRank(BasePageReq baseReq);

    /**
     * Callback twin of the overload above: the same kind of BasePageReq goes in, and the callback
     * is typed for the list itself, not the BaseRep around it.
     */
    void createCenterRank(ObservableTransformer transformer, NetModelCallback<List<CreatorRankInfop>> netModelCallback, BasePageReq baseReq);

    Observable<BaseRep<List<SearchResultUserInfop>>> searchUserVodOptScoll(BasePageReq baseReq);

    void identifyCardSignIn(ObservableTransformer transformer, NetModelCallback<IdentifyLoginp> netModelCallback, String number);

    /**
     * Integer, not int, so null can be passed; the callback also gets an Integer.
     */
    void identifyCardSwitch(ObservableTransformer transformer, NetModelCallback<Integer> netModelCallback, Integer canIdentifyCard);

    void yellowSwitch(ObservableTransformer transformer, NetModelCallback<Integer> netModelCallback, Integer state);

    void changeAppAgentStatus(ObservableTransformer transformer, NetModelCallback<String> netModelCallback);

    void getFeedbackUploadToken(ObservableTransformer transformer, NetModelCallback<UploadTokenFeedBackResponse> netModelCallback);

    void submitFeedback(ObservableTransformer transformer, NetModelCallback<Boolean> netModelCallback, Feedbackq feedbackq);

    /**
     * The transformer is typed for the whole BaseJcData wrapper while the callback is typed for
     * the list inside it, so the implementation unwraps between the two.
     */
    void getOrderList(ObservableTransformer<BaseJcData<List<OrderPaymentp>>, BaseJcData<List<OrderPaymentp>>> transformer, NetModelCallback<List<OrderPaymentp>> netModelCallback, int number);

    /**
     * Same split as getOrderList, with BaseRep around a QaTypeInfo.
     */
    void queryQaTypePage(ObservableTransformer<BaseRep<QaTypeInfo>, BaseRep<QaTypeInfo>> transformer, NetModelCallback<QaTypeInfo> netModelCallback);

    void save(ObservableTransformer transformer, NetModelCallback<String> netModelCallback, FeedBackNewq feedBackNewq);

    void workOrderMsgCount(ObservableTransformer transformer, NetModelCallback<Integer> netModelCallback);

    void queryQa(ObservableTransformer transformer, NetModelCallback<List<QuestionQAp>> netModelCallback, BasePageReq baseReq);

    Observable<BaseRep<List<FeedBackHistoryPageInfo>>> queryHistoryPage(BasePageReq baseReq);

    /**
     * The three phone calls share one callback type, Double, and logoutPhone and resetIdentifyCard
     * take the same PhoneCheckq request type.
     */
    void logoutPhone(ObservableTransformer transformer, NetModelCallback<Double> netModelCallback, PhoneCheckq phoneCheckq);

    void resetIdentifyCard(ObservableTransformer transformer, NetModelCallback<Double> netModelCallback, PhoneCheckq phoneCheckq);

    void phoneCaptchaSend(ObservableTransformer transformer, NetModelCallback<Double> netModelCallback, SendCodeq codeq);

    void queryIndexWork(ObservableTransformer transformer, NetModelCallback<List<FeedBackHistoryPageInfo>> netModelCallback);

    /**
     * Takes only the work-order type; the source, video, order and log arguments of
     * FeedBackServiceBizService.validateWorkOrder have no place in this call.
     */
    void validateWorkOrder(ObservableTransformer transformer, NetModelCallback<String> netModelCallback, int workOrderType);

    void queryUserVipInviteLogForCode(ObservableTransformer transformer, NetModelCallback<Promotionp> netModelCallback, String code);

    void accountBind(ObservableTransformer transformer, NetModelCallback<Boolean> netModelCallback, BindAccountq bindAccountq);

    /**
     * The only method whose request values come before the transformer and callback.
     */
    void upVideoLoginTokenBind(String userId, int type, ObservableTransformer transformer, NetModelCallback<String> netModelCallback);

    /**
     * The callback is raw, so the result it receives is untyped.
     */
    void signature(ObservableTransformer transformer, NetModelCallback netModelCallback, String para);
}
