/*
 * Declares the user module's Retrofit endpoints. Each one is a POST whose annotated argument
 * becomes the request body, and each returns an RxJava Observable that runs the call when
 * subscribed. Paths begin with a slash, so Retrofit resolves them against the host of the base URL
 * and drops any path the base URL carries. Most calls wrap the payload in BaseReq, or in
 * BasePageReq for paged lists, and answer with BaseRep<T>. The two jc_url calls instead send their
 * own request types and return RedCountp and BaseJcData unwrapped.
 */
package com.pelvitec.movie.user.mvp.model.api;

import com.pelvitec.movie.commondata.entity.req.RedCountq;
import com.pelvitec.movie.commonres.entity.Loginp;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.content.bean.HistoryRecordp;
import com.pelvitec.movie.commonservice.content.bean.HistoryVideoPage;
import com.pelvitec.movie.commonservice.pay.bean.rep.Promotionp;
import com.pelvitec.movie.commonservice.user.bean.Avatarp;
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
import com.pelvitec.movie.commonservice.user.bean.OrderJcPaymentq;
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
import com.pelvitec.movie.commonservice.wallet.bean.Sharep;
import com.pelvitec.movie.user.mvp.model.entity.rep.EditingSkillp;
import com.pelvitec.movie.user.mvp.model.entity.rep.EveryDayTaskp;
import com.pelvitec.movie.user.mvp.model.entity.rep.FunctionInfoTaskp;
import com.pelvitec.movie.user.mvp.model.entity.rep.MakeMoneyp;
import com.pelvitec.movie.user.mvp.model.entity.rep.PhoneCheckp;
import com.pelvitec.movie.user.mvp.model.entity.rep.RedemptionCodep;
import com.pelvitec.movie.user.mvp.model.entity.rep.RedemptionMyCodep;
import com.pelvitec.movie.user.mvp.model.entity.rep.Redemptionp;
import com.pelvitec.movie.user.mvp.model.entity.req.FastLoginq;
import com.pelvitec.movie.user.mvp.model.entity.req.Loginq;
import com.pelvitec.movie.user.mvp.model.entity.req.PasswordForgetq;
import com.pelvitec.movie.user.mvp.model.entity.req.Registerq;
import com.pelvitec.movie.user.mvp.model.entity.req.UpLoginReq;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The calls of the user module: account, profile, settings, history, messages, feedback,
 * promotion, redemption and creators. The two agent-domain calls go to the "jc_url" domain.
 */
public interface Api {

    // ---- account: sign-in, register, password, binding

    /** 账号检查: whether the account may register, and the invitation settings */
    @POST("/api/app/user/isPhoneCheck")
    Observable<BaseRep<PhoneCheckp>> isPhoneCheck(@Body BaseReq<PhoneCheckq> req);

    /** 发送验证码 (type 0 register, 1 log in, others for a known account) */
    @POST("/api/app/user/getSendCode")
    Observable<BaseRep<Double>> getSendCode(@Body BaseReq<SendCodeq> req);

    /** 注册 */
    @POST("/api/app/user/registerPhone")
    Observable<BaseRep<Loginp>> registerPhone(@Body BaseReq<Registerq> req);

    /** 密码登录 */
    @POST("/api/app/user/login")
    Observable<BaseRep<Loginp>> login(@Body BaseReq<Loginq> req);

    /** 验证码登录 */
    @POST("/api/app/user/fastLogin")
    Observable<BaseRep<Loginp>> fastLogin(@Body BaseReq<FastLoginq> req);

    /** 退出登录: the device goes back to its own guest account */
    @POST("/api/app/user/getLogout")
    Observable<BaseRep<Loginp>> getLogout(@Body BaseReq req);

    /** 忘记密码 (not logged in) */
    @POST("/api/app/user/passwordForget")
    Observable<BaseRep<Object>> passwordForget(@Body BaseReq<PasswordForgetq> req);

    /** 修改密码 (logged in) */
    @POST("/api/app/user/passwordModify")
    Observable<BaseRep<Object>> passwordModify(@Body BaseReq<PasswordForgetq> req);

    /** 绑定手机或邮箱 */
    @POST("/api/app/user/accountBind")
    Observable<BaseRep<Boolean>> accountBind(@Body BaseReq<BindAccountq> req);

    /** 注销账号 */
    @POST("/api/app/user/logoutPhone")
    Observable<BaseRep<Double>> logoutPhone(@Body BaseReq<PhoneCheckq> req);

    /** 重置身份卡 */
    @POST("/api/app/user/resetIdentifyCard")
    Observable<BaseRep<Double>> resetIdentifyCard(@Body BaseReq<PhoneCheckq> req);

    /** 身份卡登录 */
    @POST("/api/app/user/identifyCardSignIn")
    Observable<BaseRep<IdentifyLoginp>> identifyCardSignIn(@Body BaseReq<String> req);

    /** 身份卡登录开关 */
    @POST("/api/app/user/identifyCardSwitch")
    Observable<BaseRep<Integer>> identifyCardSwitch(@Body BaseReq<Integer> req);

    /** 绑定上传站登录 */
    @POST("/api/app/user/upVideoLoginTokenBind")
    Observable<BaseRep<String>> upVideoLoginTokenBind(@Body BaseReq<UpLoginReq> req);

    // ---- profile and settings

    /** 用户信息 */
    @POST("/api/app/user/getUserInfo")
    Observable<BaseRep<UserInfop>> getUserInfo(@Body BaseReq req);

    /** 修改昵称 */
    @POST("/api/app/user/setUserNickname")
    Observable<BaseRep<Object>> setUserNickname(@Body BaseReq<String> req);

    /** 上传的头像地址设为头像 */
    @POST("/api/app/user/uploadAvatar")
    Observable<BaseRep<String>> uploadAvatar(@Body BaseReq<String> req);

    /** 上传图片 (Base64): the server's path of it */
    @POST("/api/app/user/uploadImage")
    Observable<BaseRep<String>> uploadImage(@Body BaseReq<String> req);

    /** 选择系统头像 */
    @POST("/api/app/user/setUserAvatar")
    Observable<BaseRep<Object>> setUserAvatar(@Body BaseReq<Long> req);

    /** 系统头像列表 */
    @POST("/api/app/user/queryUserAvatar")
    Observable<BaseRep<List<Avatarp>>> queryUserAvatar(@Body BaseReq req);

    /** 修改性别 */
    @POST("/api/app/user/updateUserGender")
    Observable<BaseRep<Object>> updateUserGender(@Body BaseReq<String> req);

    /** 修改签名 */
    @POST("/api/app/user/signature")
    Observable<BaseRep<Object>> signature(@Body BaseReq<String> req);

    /** 成人内容开关 */
    @POST("/api/app/user/yellowSwitch")
    Observable<BaseRep<Integer>> yellowSwitch(@Body BaseReq<Integer> req);

    /** 钱包余额 */
    @POST("/api/app/user/findSettlement")
    Observable<BaseRep<WalletBalancep>> findSettlement(@Body BaseReq req);

    /** 支付方式 */
    @POST("/api/app/user/getPaymentTypes")
    Observable<BaseRep<PaymentTypep>> getPaymentTypes(@Body BaseReq req);

    /** 代理状态切换 */
    @POST("/api/app/user/changeAppAgentStatus")
    Observable<BaseRep<String>> changeAppAgentStatus(@Body BaseReq<String> req);

    /** 代理站: 未读数 */
    @Headers("Domain-Name: jc_url")
    @POST("/api/app/agent/getRedCount")
    Observable<RedCountp> getRedCount(@Body RedCountq req);

    /** 代理站: 订单列表 */
    @Headers("Domain-Name: jc_url")
    @POST("/api/app/agent/getOrderList")
    Observable<BaseJcData<List<OrderPaymentp>>> getOrderList(@Body OrderJcPaymentq req);

    // ---- history

    /** 观看记录汇总 */
    @POST("/api/app/user/queryAllHistory")
    Observable<BaseRep<HistoryRecordp>> queryAllHistory(@Body BaseReq req);

    /** 观看记录分页 (param: the history type) */
    @POST("/api/app/user/queryHistory")
    Observable<BaseRep<List<HistoryVideoPage>>> queryHistory(@Body BasePageReq req);

    /** 短视频观看记录分页 */
    @POST("/api/app/user/queryShortHistory")
    Observable<BaseRep<List<HistoryVideoPage>>> queryShortHistory(@Body BasePageReq req);

    /** 删除观看记录 ({"ids", "type"}) */
    @POST("/api/app/user/deleteHistory")
    Observable<BaseRep<Object>> deleteHistory(@Body BaseReq<Map<String, Object>> req);

    // ---- messages

    @POST("/api/app/message/getMessage")
    Observable<BaseRep<Messagep>> getMessage(@Body BaseReq<Messageq> req);

    /**
     * Paged message list for one kind: the Messageq filter rides inside the BasePageReq, and the
     * reply is a single MessageNewp rather than a list.
     */
    @POST("/api/app/message/queryTypeUserMessage")
    Observable<BaseRep<MessageNewp>> queryTypeUserMessage(@Body BasePageReq<Messageq> req);

    /**
     * Sends a BaseReq with no typed payload; the reply is a String-to-Integer map rather than a
     * bean, so callers read values by key.
     */
    @POST("/api/app/message/queryUserMessageHome")
    Observable<BaseRep<Map<String, Integer>>> queryUserMessageHome(@Body BaseReq req);

    /**
     * Has the same request and reply shape as queryUserMessageHome: a raw BaseReq answered by a
     * String-to-Integer map.
     */
    @POST("/api/app/message/getMsgRedDot")
    Observable<BaseRep<Map<String, Integer>>> getMsgRedDot(@Body BaseReq req);

    // ---- feedback

    @POST("/api/app/feedback/getFeedbackUploadToken")
    Observable<BaseRep<UploadTokenFeedBackResponse>> getFeedbackUploadToken(@Body BaseReq req);

    /**
     * Submits a Feedbackq and answers with a Boolean; save below sends a FeedBackNewq and answers
     * with a String instead.
     */
    @POST("/api/app/feedback/submitFeedback")
    Observable<BaseRep<Boolean>> submitFeedback(@Body BaseReq<Feedbackq> req);

    /**
     * Takes a bare String payload in BaseReq and returns one QaTypeInfo object rather than a list.
     */
    @POST("/api/app/feedback/queryQaTypePage")
    Observable<BaseRep<QaTypeInfo>> queryQaTypePage(@Body BaseReq<String> req);

    /**
     * Posts a FeedBackNewq; the reply's data is a String.
     */
    @POST("/api/app/feedback/save")
    Observable<BaseRep<String>> save(@Body BaseReq<FeedBackNewq> req);

    /**
     * Takes a String payload and answers with an Integer.
     */
    @POST("/api/app/feedback/workOrderMsgCount")
    Observable<BaseRep<Integer>> workOrderMsgCount(@Body BaseReq<String> req);

    /**
     * Paged Q&A list. The BasePageReq is raw here, so QuestionContract.Model's BasePageReq<*>
     * parameter can be passed straight through.
     */
    @POST("/api/app/feedback/queryQa")
    Observable<BaseRep<List<QuestionQAp>>> queryQa(@Body BasePageReq req);

    /**
     * Paged feedback history. It shares its element type FeedBackHistoryPageInfo with
     * queryIndexWork, which takes an unpaged BaseReq instead.
     */
    @POST("/api/app/feedback/queryHistoryPage")
    Observable<BaseRep<List<FeedBackHistoryPageInfo>>> queryHistoryPage(@Body BasePageReq req);

    /**
     * Unpaged: a plain BaseReq with no payload still returns a list of FeedBackHistoryPageInfo.
     */
    @POST("/api/app/feedback/queryIndexWork")
    Observable<BaseRep<List<FeedBackHistoryPageInfo>>> queryIndexWork(@Body BaseReq req);

    /**
     * Sends an Integer payload and gets a String back.
     */
    @POST("/api/app/feedback/validateWorkOrder")
    Observable<BaseRep<String>> validateWorkOrder(@Body BaseReq<Integer> req);

    // ---- promotion and redemption

    @POST("/api/app/promotion/app/queryShareAddr")
    Observable<BaseRep<Sharep>> queryShareAddr(@Body BaseReq<String> req);

    /**
     * Sends a String payload and answers with one Promotionp; queryPromotions below returns a page
     * of the same type.
     */
    @POST("/api/app/promotion/queryUserVipInviteLogForCode")
    Observable<BaseRep<Promotionp>> queryUserVipInviteLogForCode(@Body BaseReq<String> req);

    /**
     * Paged list of Promotionp; UserDao.getPromotions passes its BasePageReq straight through.
     */
    @POST("/api/app/promotion/queryPromotions")
    Observable<BaseRep<List<Promotionp>>> queryPromotions(@Body BasePageReq req);

    /**
     * The reply is one FunctionInfoTaskp object, not the List<FunctionInfop> that
     * PromotionShareContract.View.setData takes.
     */
    @POST("/api/app/promotion/getFunctionInfo")
    Observable<BaseRep<FunctionInfoTaskp>> getFunctionInfo(@Body BaseReq req);

    /**
     * The element type EveryDayTaskp matches the list that PromotionShareContract.View.setTaskData
     * receives.
     */
    @POST("/api/app/promotion/getEveryDayTaskInfo")
    Observable<BaseRep<List<EveryDayTaskp>>> getEveryDayTaskInfo(@Body BaseReq req);

    /**
     * The code travels as the String payload; the reply Redemptionp is the type that
     * RedemptionCodeContract.View.success receives.
     */
    @POST("/api/app/redemption/useRedemptionCode")
    Observable<BaseRep<Redemptionp>> useRedemptionCode(@Body BaseReq<String> req);

    /**
     * Paged RedemptionCodep list; UserDao.getRedemptionListInfo forwards its BasePageReq here
     * unchanged.
     */
    @POST("/api/app/redemption/queryRedemptionList")
    Observable<BaseRep<List<RedemptionCodep>>> queryRedemptionList(@Body BasePageReq req);

    /**
     * Paged RedemptionMyCodep list, reached through UserDao.queryUserAgentCodes.
     */
    @POST("/api/app/redemption/queryUserAgentCodes")
    Observable<BaseRep<List<RedemptionMyCodep>>> queryUserAgentCodes(@Body BasePageReq req);

    // ---- creators

    @POST("/api/app/creator/createCenter")
    Observable<BaseRep<CreationInfo>> createCenter(@Body BaseReq req);

    /**
     * Paged list of CreatorRankInfop entries.
     */
    @POST("/api/app/creator/createCenterRank")
    Observable<BaseRep<List<CreatorRankInfop>>> createCenterRank(@Body BasePageReq req);

    /**
     * Paged list of EditToolsInfo.
     */
    @POST("/api/app/creator/queryEditToolsList")
    Observable<BaseRep<List<EditToolsInfo>>> queryEditToolsList(@Body BasePageReq req);

    /**
     * Unlike its paged neighbours, this takes a plain BaseReq yet still returns a list of
     * EditingSkillp.
     */
    @POST("/api/app/creator/queryEditCreateList")
    Observable<BaseRep<List<EditingSkillp>>> queryEditCreateList(@Body BaseReq req);

    /**
     * Paged list of MakeMoneyp.
     */
    @POST("/api/app/creator/queryHowMakeMoney")
    Observable<BaseRep<List<MakeMoneyp>>> queryHowMakeMoney(@Body BasePageReq req);

    /**
     * Sits under the creators heading but posts to the /api/app/user path, returning a paged list
     * of SearchResultUserInfop.
     */
    @POST("/api/app/user/searchUserVodOptScoll")
    Observable<BaseRep<List<SearchResultUserInfop>>> searchUserVodOptScoll(@Body BasePageReq req);
}
