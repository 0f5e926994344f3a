/*
 * Implements the content module's model service, reachable at the ARouter path below, on top of
 * the Retrofit Api interface. Query methods return the Api's Observable as is, so the caller
 * subscribes and picks threading. Like and unlike methods wrap the bean in a request envelope with
 * convertBaseReq, apply a transformer, subscribe themselves and report through a NetModelCallback.
 * Long-video batch methods reuse the likes endpoints with a DeleteLikeq whose likesType is 1.
 * Short-video batch methods send the bare id list to separate endpoints.
 */
package com.pelvitec.movie.content.app.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.Transformer;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.actress.bean.PActress;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.DeleteLikeq;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.content.bean.Likeq;
import com.pelvitec.movie.commonservice.content.bean.McnInfoDetailInfop;
import com.pelvitec.movie.commonservice.content.bean.McnInfoDetailInfoq;
import com.pelvitec.movie.commonservice.content.bean.McnInfop;
import com.pelvitec.movie.commonservice.content.bean.McnInfoq;
import com.pelvitec.movie.commonservice.content.bean.PCollect;
import com.pelvitec.movie.commonservice.content.bean.PUpVideoPage;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.content.bean.SampleVideoInfo;
import com.pelvitec.movie.commonservice.content.service.ContentModelService;
import com.pelvitec.movie.content.R;
import com.pelvitec.movie.content.mvp.model.api.Api;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.List;

@Route(path = "/content/ContentModelService", name = "内容服务")
public class ContentModelServiceImpl  extends HModelService implements ContentModelService{

    /**
     * The page request is passed straight through. The Observable is cold under Retrofit's RxJava
     * adapter, so no request goes out until the caller subscribes.
     */
    @Override
    public Observable<BaseRep<List<PActress>>> queryGirlList(BasePageReq basePageReq) {
        return getApi(Api.class).queryGirlList(basePageReq);
    }

    @Override
    public Observable<BaseRep<PCollect>> queryCollects(Likeq likeq) {
        // The envelope is built by hand as a raw BaseReq instead of through convertBaseReq, so
        // setData takes likeq without a generic check.
        BaseReq request = new BaseReq<Likeq>();
        request.setData(likeq);

        // Fetches the Api service from the repository manager directly rather than through getApi;
        // the result is still returned unsubscribed.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .queryLikes(request);
    }

    /**
     * Hits the queryLikesByLongVod endpoint and returns pages of PUpVideoPage.
     */
    @Override
    public Observable<BaseRep<List<PUpVideoPage>>> queryLongCollects(BasePageReq basePageReq) {
         return getApi(Api.class).queryLikesByLongVod(basePageReq);
    }

    /**
     * The cursor-based queries differ only in endpoint and element type; each forwards its request
     * untouched.
     */
    @Override
    public Observable<BaseRep<List<SampleVideoInfo>>> queryLongLikesByCursor(BasePageReq basePageReq) {
        return getApi(Api.class).queryLongLikesByCursor(basePageReq);
    }

    @Override
    public Observable<BaseRep<List<PUpVideoPage>>> queryLongVodInfoByCursor(BasePageReq basePageReq) {
        return getApi(Api.class).queryLongVodInfoByCursor(basePageReq);
    }

    @Override
    public Observable<BaseRep<List<SampleVideoInfo>>> queryShortLikesByCursor(BasePageReq basePageReq) {
        return getApi(Api.class).queryShortLikesByCursor(basePageReq);
    }

    @Override
    public Observable<BaseRep<List<LVideoPage>>> queryShortVodInfoByCursor(BasePageReq basePageReq) {
        return getApi(Api.class).queryShortVodInfoByCursor(basePageReq);
    }

    /**
     * Runs the add-like request with the caller's transformer, so the caller controls threading
     * and any loading UI. The Boolean result is forwarded, and callback may be null.
     */
    @Override
    public void addCollect(ObservableTransformer transformer, NetModelCallback<Boolean> callback, Likeq likeq) {
        getApi(Api.class).addLikes(convertBaseReq(likeq)).compose(transformer)
                .subscribe(new ResultHandleSubscriber<Boolean>() {
                    @Override
                    public void onSuccessHandler(Boolean aBoolean) {
                        if (callback != null) {
                            callback.onSuccess(aBoolean);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        // On a failure code, shows the like-failed text resolved through the top
                        // activity, then hands the code to the callback. This override does not
                        // call super, so it replaces the base class's code handling.
                        ToastUtils.showShort(AppManager.getAppManager().getTopActivity().getString(R.string.content_like_fail));
                        if (callback != null) {
                            callback.onFail(code);
                        }
                    }
                });
    }

    /**
     * Same flow as addCollect, but it sends a DeleteLikeq to removeLikes and shows a cancel-like
     * message on failure.
     */
    @Override
    public void deleteCollect(ObservableTransformer transformer, NetModelCallback<Boolean> callback, DeleteLikeq deleteLikeq) {
        getApi(Api.class).removeLikes(convertBaseReq(deleteLikeq)).compose(transformer)
                .subscribe(new ResultHandleSubscriber<Boolean>() {
                    @Override
                    public void onSuccessHandler(Boolean aBoolean) {
                        if (callback != null) {
                            callback.onSuccess(aBoolean);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        ToastUtils.showShort(AppManager.getAppManager().getTopActivity().getString(R.string.content_cancel_like_fail));
                        if (callback != null) {
                            callback.onFail(code);
                        }
                    }
                });
    }

    @Override
    public Observable<BaseRep<List<McnInfop>>> queryModulePage(BasePageReq<McnInfoq> basePageReq) {
        return getApi(Api.class).queryModulePage(basePageReq);
    }

    /**
     * Unlike addCollect and deleteCollect, the error path calls super.onErrorHandlerCode first, so
     * the base subscriber's handling runs and no toast of its own is shown; then the code goes to
     * the callback.
     */
    @Override
    public void queryModuleUpInfo(ObservableTransformer transformer, NetModelCallback<McnInfoDetailInfop> callback, McnInfoDetailInfoq mcnInfoDetailInfoq) {
        getApi(Api.class).queryModuleUpInfo(convertBaseReq(mcnInfoDetailInfoq))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<McnInfoDetailInfop>() {
                    @Override
                    public void onSuccessHandler(McnInfoDetailInfop mcnInfoDetailInfop) {
                        if (callback != null) {
                            callback.onSuccess(mcnInfoDetailInfop);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        super.onErrorHandlerCode(code);
                        if (callback != null) {
                            callback.onFail(code);
                        }
                    }
                });
    }

    @Override
    public Observable<BaseRep<List<PVideoPage>>> queryModuleVodInfoPage(BasePageReq<McnInfoDetailInfoq> basePageReq) {
        return getApi(Api.class).queryModuleVodInfoPage(basePageReq);
    }

    /**
     * Searches liked long videos; the request is forwarded unchanged.
     */
    @Override
    public Observable<BaseRep<List<PUpVideoPage>>> searchLikesByLongVod(BasePageReq basePageReq) {
        return getApi(Api.class).searchLikesByLongVod(basePageReq);
    }

    /**
     * Builds a DeleteLikeq with likesType 1 as the payload for adding, and uses the shared
     * composeNoLoading transformer rather than one from the caller. callback is dereferenced
     * without a null check, so callers must pass one.
     */
    @Override
    public void batchAddLikes(List<Integer> ids, NetModelCallback<Boolean> callback) {
        DeleteLikeq deleteLikeq = new DeleteLikeq();
        deleteLikeq.setId(ids);
        deleteLikeq.setLikesType(1);
        getApi(Api.class).batchAddLikes(convertBaseReq(deleteLikeq))
                .compose(Transformer.getInstance().composeNoLoading())
                .subscribe(new ResultHandleSubscriber<Boolean>() {
                    @Override
                    public void onSuccessHandler(Boolean aBoolean) {
                        callback.onSuccess(aBoolean);
                    }

                    // Errors arrive through onErrorHandlerMsg, so the callback receives message
                    // text rather than a code, after the base handler has run.
                    @Override
                    public void onErrorHandlerMsg(String msg) {
                        super.onErrorHandlerMsg(msg);
                        callback.onFail(msg);
                    }
                });
    }

    /**
     * Sends the same DeleteLikeq payload as batchAddLikes to removeLikes, the endpoint
     * deleteCollect uses. Failures pass the code to a nullable callback, with no toast and no
     * super call.
     */
    @Override
    public void batchCancelLikes(List<Integer> ids, NetModelCallback<Boolean> callback) {
        DeleteLikeq deleteLikeq = new DeleteLikeq();
        deleteLikeq.setId(ids);
        deleteLikeq.setLikesType(1);

        getApi(Api.class).removeLikes(convertBaseReq(deleteLikeq)).compose(Transformer.getInstance().composeNoLoading())
                .subscribe(new ResultHandleSubscriber<Boolean>() {
                    @Override
                    public void onSuccessHandler(Boolean aBoolean) {
                        if (callback != null) {
                            callback.onSuccess(aBoolean);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        if (callback != null) {
                            callback.onFail(code);
                        }
                    }
                });
    }

    /**
     * Short videos go to batchLikeVideo as the bare id list wrapped by convertBaseReq, not as a
     * DeleteLikeq. callback must be non-null.
     */
    @Override
    public void batchAddLikeShortVideo(List<Integer> ids, NetModelCallback<Boolean> callback) {
        getApi(Api.class).batchLikeVideo(convertBaseReq(ids))
                .compose(Transformer.getInstance().composeNoLoading())
                .subscribe(new ResultHandleSubscriber<Boolean>() {
                    @Override
                    public void onSuccessHandler(Boolean aBoolean) {
                        callback.onSuccess(aBoolean);
                    }

                    @Override
                    public void onErrorHandlerMsg(String msg) {
                        super.onErrorHandlerMsg(msg);
                        callback.onFail(msg);
                    }
                });
    }

    @Override
    public void batchCancelLikeShortVideo(List<Integer> ids, NetModelCallback<Boolean> callback) {
        getApi(Api.class).batchUnlikeVideo(convertBaseReq(ids))
                .compose(Transformer.getInstance().composeNoLoading())
                .subscribe(new ResultHandleSubscriber<String>() {
                    // The returned String is ignored, so any successful response reports true,
                    // even when data is empty.
                    @Override
                    public void onSuccessHandler(String data) {
                        callback.onSuccess(true);
                    }

                    @Override
                    public void onErrorHandlerMsg(String msg) {
                        super.onErrorHandlerMsg(msg);
                        callback.onFail(msg);
                    }
                });
    }

}
