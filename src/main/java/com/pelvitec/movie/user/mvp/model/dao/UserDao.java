/*
 * A thin facade over the Retrofit Api. Each public method fetches the service through the
 * repository manager, wraps any payload with req, and hands back the Api's Observable.
 * passwordForget picks its endpoint by isTourist and getHistoryInfo picks its endpoint by type.
 * The promotion and redemption methods return raw Observables, matching the raw types in the
 * contract Models.
 */
package com.pelvitec.movie.user.mvp.model.dao;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.commonres.entity.Loginp;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.content.bean.HistoryVideoPage;
import com.pelvitec.movie.commonservice.user.bean.PhoneCheckq;
import com.pelvitec.movie.commonservice.user.bean.SendCodeq;
import com.pelvitec.movie.commonservice.user.bean.UserInfop;
import com.pelvitec.movie.user.mvp.model.api.Api;
import com.pelvitec.movie.user.mvp.model.entity.rep.PhoneCheckp;
import com.pelvitec.movie.user.mvp.model.entity.req.FastLoginq;
import com.pelvitec.movie.user.mvp.model.entity.req.Loginq;
import com.pelvitec.movie.user.mvp.model.entity.req.PasswordForgetq;
import com.pelvitec.movie.user.mvp.model.entity.req.Registerq;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The user module's requests shared by several models and presenters: each wraps its data in a
 * BaseReq and returns the Api's Observable unsubscribed.
 */
public class UserDao {

    /**
     * Set once by the constructor; api() asks it for the Api service on every call instead of
     * keeping the instance in a field.
     */
    private final IRepositoryManager mRepositoryManager;

    public UserDao(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    private Api api() {
        return mRepositoryManager.obtainRetrofitService(Api.class);
    }

    /**
     * T is inferred from the argument, so req(phoneCheckq) yields a BaseReq<PhoneCheckq> that
     * matches isPhoneCheck's parameter type.
     */
    private static <T> BaseReq<T> req(T data) {
        BaseReq<T> req = new BaseReq<>();
        req.setData(data);
        return req;
    }

    public Observable<BaseRep<PhoneCheckp>> isPhoneCheck(PhoneCheckq phoneCheckq) {
        return api().isPhoneCheck(req(phoneCheckq));
    }

    public Observable<BaseRep<Double>> getSendCode(SendCodeq sendCodeq) {
        return api().getSendCode(req(sendCodeq));
    }

    public Observable<BaseRep<Loginp>> registerPhone(Registerq registerq) {
        return api().registerPhone(req(registerq));
    }

    public Observable<BaseRep<Loginp>> login(Loginq loginq) {
        return api().login(req(loginq));
    }

    public Observable<BaseRep<Loginp>> fastLogin(FastLoginq fastLoginq) {
        return api().fastLogin(req(fastLoginq));
    }

    /**
     * There is no payload, so a fresh raw BaseReq is sent as is, the same as in getUserInfo,
     * getFunctionInfo and getEveryDayTaskInfo.
     */
    public Observable<BaseRep<Loginp>> getLogout() {
        return api().getLogout(new BaseReq());
    }

    /** A tourist (not logged in) resets a forgotten password; a logged-in user changes it. */
    public Observable<BaseRep<Object>> passwordForget(PasswordForgetq passwordForgetq, boolean isTourist) {
        // Both endpoints take the same PasswordForgetq: isTourist true posts to passwordForget,
        // and false posts to passwordModify.
        return isTourist ? api().passwordForget(req(passwordForgetq)) : api().passwordModify(req(passwordForgetq));
    }

    public Observable<BaseRep<UserInfop>> getUserInfo() {
        return api().getUserInfo(new BaseReq());
    }

    /**
     * The history of one type, a page at a time: short videos (type 6) have their own list, the
     * other types are the page's param.
     */
    public Observable<BaseRep<List<HistoryVideoPage>>> getHistoryInfo(int type, BasePageReq basePageReq) {
        // Only type 6 takes the short-video path, and any other value, for example 2, goes to
        // queryHistory. The type is not written into basePageReq here, so the caller must set it
        // beforehand.
        return type == 6 ? api().queryShortHistory(basePageReq) : api().queryHistory(basePageReq);
    }

    public Observable<BaseRep<Object>> deleteHistoryInfo(Map<String, Object> map) {
        return api().deleteHistory(req(map));
    }

    public Observable getPromotions(BasePageReq basePageReq) {
        return api().queryPromotions(basePageReq);
    }

    public Observable getFunctionInfo() {
        return api().getFunctionInfo(new BaseReq());
    }

    public Observable getEveryDayTaskInfo() {
        return api().getEveryDayTaskInfo(new BaseReq());
    }

    /**
     * The name differs from the endpoint: the code is posted to useRedemptionCode.
     */
    public Observable setRedemptionCode(String code) {
        return api().useRedemptionCode(req(code));
    }

    public Observable getRedemptionListInfo(BasePageReq req) {
        return api().queryRedemptionList(req);
    }

    public Observable queryUserAgentCodes(BasePageReq req) {
        return api().queryUserAgentCodes(req);
    }
}
