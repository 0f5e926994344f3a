/*
 * Routes this module's long-video, upload, review and follow requests to the server, one method
 * per endpoint, and reports each outcome to an optional NetModelCallback. Most methods follow one
 * path: wrap the arguments in a BaseReq with convertBaseReq, take the matching call from
 * getApi(Api.class), apply the caller's ObservableTransformer, and subscribe with a
 * ResultHandleSubscriber whose success and error hooks forward to the callback. The class keeps no
 * fields of its own, so calls are independent and can run in any order. The visible side effects
 * beyond the callback are these: the upload token and upload config are saved, follow changes are
 * broadcast on EventBus, and review-audit errors are shown as a toast. Three methods instead
 * return the raw Observable, leaving the transformer and subscription to the caller.
 */
package com.pelvitec.movie.lvideo.app.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.utils.data.UploadInfoUtils;
import com.pelvitec.movie.commonres.utils.data.UploadTokenInfoUtils;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.LVideoAddr;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.content.bean.PUpVideoPage;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentRequestBean;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentSubmitResponse;
import com.pelvitec.movie.commonservice.lvideo.bean.LevelDataBean;
import com.pelvitec.movie.commonservice.lvideo.bean.LongVideoReview;
import com.pelvitec.movie.commonservice.lvideo.bean.PhotoAlbumBean;
import com.pelvitec.movie.commonservice.lvideo.bean.PhotoAlbumq;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;
import com.pelvitec.movie.commonservice.lvideo.bean.TitleCheckBean;
import com.pelvitec.movie.commonservice.lvideo.bean.TopVideoBean;
import com.pelvitec.movie.commonservice.lvideo.bean.UpLevelLimit;
import com.pelvitec.movie.commonservice.lvideo.bean.UpUserStat;
import com.pelvitec.movie.commonservice.lvideo.bean.UploadAppServiceRequest;
import com.pelvitec.movie.commonservice.lvideo.bean.UploadInfoConfig;
import com.pelvitec.movie.commonservice.lvideo.bean.UploadTokenConfigResponse;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.commonservice.wallet.bean.Sharep;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoPlayerManager;
import com.pelvitec.movie.lvideo.mvp.model.api.Api;
import com.pelvitec.movie.lvideo.mvp.model.entity.QReviewVideo;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Registered under this ARouter path so other modules can obtain the implementation through
 * ARouter by path. It extends HModelService, which supplies the getApi and convertBaseReq helpers
 * that every request below relies on.
 */
@Route(path = "/lvideo/service/LVideoModelServiceImpl", name = "用户短视频数据接口")
public class LVideoModelServiceImpl extends HModelService implements LVideoModelService {



    /**
     * Loads the statistics of the signed-in uploader, packing the current session user's id into
     * the request. It assumes SessionManager has a session user, because getUserId is called on
     * the result of getSessionUser directly.
     */
    @Override
    public void upUserStat(ObservableTransformer transformer, final NetModelCallback<UpUserStat> netModelCallback) {
        BaseReq baseReq = convertBaseReq(SessionManager.getDefault().getSessionUser().getUserId());
        // The caller's transformer wraps the stream before the subscriber attaches, so whatever
        // that transformer adds governs when and where both handlers below run.
        getApi(Api.class)
                .upUserStat(baseReq)
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<UpUserStat>() {
                    @Override
                    public void onSuccessHandler(UpUserStat upUserStat) {
                        // The callback is optional: when it is null the request still goes out,
                        // but its result is simply dropped.
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(upUserStat);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorCode) {
                        // The base handler runs first and the callback second, so the default
                        // handling of the code happens before the caller reacts. onFail receives
                        // the error code string here, not a readable message.
                        super.onErrorHandlerCode(errorCode);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorCode);
                        }
                    }
                });
    }

    /**
     * Posts a comment by wrapping the whole CommentRequestBean in a BaseReq. Unlike most methods
     * here, the bean comes before the transformer in the parameter list.
     */
    @Override
    public void submitComment(CommentRequestBean commentRequestBean,ObservableTransformer transformer, final NetModelCallback<CommentSubmitResponse> netModelCallback) {
        BaseReq base = convertBaseReq(commentRequestBean);
        getApi(Api.class)
                .submitComment(base)
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<CommentSubmitResponse>() {
                    @Override
                    public void onSuccessHandler(CommentSubmitResponse commentSubmitResponse) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(commentSubmitResponse);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorCode) {
                        super.onErrorHandlerCode(errorCode);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorCode);
                        }
                    }
                });
    }

    /**
     * Requests a play address for the AddressInfoq and delivers the LVideoAddr it gets back.
     * Failures are reported by error code after the base handler has run.
     */
    @Override
    public void getPlayAddr(ObservableTransformer transformer, AddressInfoq pqr, final NetModelCallback<LVideoAddr> netModelCallback) {
        getApi(Api.class).getPlayAddr(convertBaseReq(pqr)).compose(transformer).subscribe(new ResultHandleSubscriber<LVideoAddr>() {
            @Override
            public void onSuccessHandler(LVideoAddr lVideoAddr) {
                if (netModelCallback != null) {
                    netModelCallback.onSuccess(lVideoAddr);
                }
            }

            @Override
            public void onErrorHandlerCode(String errorCode) {
                super.onErrorHandlerCode(errorCode);
                if (netModelCallback != null) {
                    netModelCallback.onFail(errorCode);
                }
            }
        });
    }

    /**
     * Sends the ad id as the request body and passes the returned String straight to the callback
     * without parsing it.
     */
    @Override
    public void getBootadsVideoAddr(ObservableTransformer transformer, int idAd, final NetModelCallback<String> callback) {
        getApi(Api.class).getBootadsVideoAddr(convertBaseReq(idAd)).compose(transformer).subscribe(new ResultHandleSubscriber<String>() {
            @Override
            public void onSuccessHandler(String playurl) {
                if (callback != null) {
                    callback.onSuccess(playurl);
                }
            }

            @Override
            public void onErrorHandlerCode(String errorCode) {
                super.onErrorHandlerCode(errorCode);
                if (callback != null) {
                    callback.onFail(errorCode);
                }
            }
        });
    }

    /**
     * A single entry point for liking and unliking: the flag only chooses the endpoint. For
     * example, like=true with id 7 calls the likeVideo endpoint for 7, and like=false calls
     * unLikeVideo for 7. Both paths report through the same callback in the same way.
     */
    @Override
    public void likeVideo(ObservableTransformer transformer, int id, boolean like, final NetModelCallback<String> callback) {
        if (like) {
            likeVideo(transformer, id,callback);
        } else {
            unlikeVideo(transformer, id,callback);
        }
    }


    /**
     * Calls the like endpoint for one video id and forwards the server's message String on
     * success.
     */
    private void likeVideo(ObservableTransformer transformer, int id, final NetModelCallback<String> callback) {
        getApi(Api.class).likeVideo(convertBaseReq(id)).compose(transformer).subscribe(new ResultHandleSubscriber<String>() {
            @Override
            public void onSuccessHandler(String msg) {
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }

            @Override
            public void onErrorHandlerCode(String errorCode) {
                super.onErrorHandlerCode(errorCode);
                if (callback != null) {
                    callback.onFail(errorCode);
                }
            }
        });
    }

    /**
     * Calls the unLikeVideo endpoint, spelled with a capital L, for a single id. This is a
     * different Api method from unlikeVideo, which the public list-based overload further down
     * uses.
     */
    private void unlikeVideo(ObservableTransformer transformer, int id, final NetModelCallback<String> callback) {
        getApi(Api.class).unLikeVideo(convertBaseReq(id)).compose(transformer).subscribe(new ResultHandleSubscriber<String>() {
            @Override
            public void onSuccessHandler(String msg) {
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }

            @Override
            public void onErrorHandlerCode(String errorCode) {
                super.onErrorHandlerCode(errorCode);
                if (callback != null) {
                    callback.onFail(errorCode);
                }
            }
        });
    }

    /**
     * Toggles the follow state of the author in the bean. isNotice picks the direction: true
     * unfollows and false follows. The bean's relation value is changed in place only after the
     * server succeeds. On failure the bean stays untouched and no event is posted. The same bean
     * instance is what the callback receives.
     */
    @Override
    public void subscribeUpUser(ObservableTransformer transformer, ShortAuthorRep bean, final NetModelCallback<ShortAuthorRep> netModelCallback) {
        // Both branches send only the author's upUid. The rest of the bean is used only for the
        // local relation update after the response arrives.
        if (bean.isNotice()) {
            getApi(Api.class).unsubscribeUpUser(convertBaseReq(bean.getUpUid())).compose(transformer).subscribe(new ResultHandleSubscriber<String>() {
                @Override
                public void onSuccessHandler(String msg) {
                    // The unfollow transition maps relation 3 to 2 and every other value to 0. For
                    // example, 3 becomes 2 and 1 becomes 0. Together with the follow branch this
                    // makes a round trip: 2 → follow → 3 → unfollow → 2.
                    if (bean.getRelation() == 3) {
                        bean.setRelation(2);
                    } else {
                        bean.setRelation(0);
                    }
                    // The event is posted under the "attention_change" tag before the callback
                    // runs, so EventBus subscribers see the updated relation first. They receive
                    // the same mutated object rather than a copy made here.
                    EventBus.getDefault().post(bean,"attention_change");
                    if (netModelCallback != null) {
                        netModelCallback.onSuccess(bean);
                    }
                }

                @Override
                public void onErrorHandlerCode(String errorCode) {
                    super.onErrorHandlerCode(errorCode);
                    if (netModelCallback != null) {
                        netModelCallback.onFail(errorCode);
                    }
                }
            });
        } else {
            getApi(Api.class).subscribeUpUser(convertBaseReq(bean.getUpUid())).compose(transformer).subscribe(new ResultHandleSubscriber<String>() {
                @Override
                public void onSuccessHandler(String msg) {
                    // The follow transition maps relation 2 to 3 and every other value to 1. For
                    // example, 0 becomes 1 and 2 becomes 3. This mirrors the unfollow mapping
                    // above.
                    if (bean.getRelation() == 2) {
                        bean.setRelation(3);
                    } else {
                        bean.setRelation(1);
                    }
                    // The event uses the same tag as the unfollow branch, so listeners must read
                    // the bean's relation to tell following from unfollowing.
                    EventBus.getDefault().post(bean,"attention_change");
                    if (netModelCallback != null) {
                        netModelCallback.onSuccess(bean);
                    }
                }

                @Override
                public void onErrorHandlerCode(String errorCode) {
                    super.onErrorHandlerCode(errorCode);
                    if (netModelCallback != null) {
                        netModelCallback.onFail(errorCode);
                    }
                }
            });
        }
    }

    /**
     * Fetches share data through the common module's Api interface. The fully qualified name is
     * needed because the imported Api refers to this module's interface, which is a separate set
     * of endpoints.
     */
    @Override
    public void queryShareUrl(ObservableTransformer transformer, String pqr, final NetModelCallback<Sharep> netModelCallback) {
        getApi(com.pelvitec.movie.common.mvp.model.api.Api.class)
                .queryShareAddr(convertBaseReq(pqr))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Sharep>() {
                    @Override
                    public void onSuccessHandler(Sharep share) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(share);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorCode) {
                        super.onErrorHandlerCode(errorCode);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorCode);
                        }
                    }
                });
    }

    /**
     * Loads the upload token configuration. Errors come through onErrorHandlerMsg, so onFail
     * receives message text rather than a code.
     */
    @Override
    public void getUploadToken(ObservableTransformer transformer, final NetModelCallback<UploadTokenConfigResponse> netModelCallback) {
        getApi(Api.class)
                .getUploadToken(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<UploadTokenConfigResponse>() {
                    @Override
                    public void onSuccessHandler(UploadTokenConfigResponse uploadTokenConfigResponse) {
                        // The response is stored through UploadTokenInfoUtils before the callback
                        // runs. The saved configuration is therefore refreshed even when the
                        // callback is null, and it is already readable from inside onSuccess.
                        UploadTokenInfoUtils.saveUploadConfig(uploadTokenConfigResponse);
                        if(netModelCallback!=null){
                            netModelCallback.onSuccess(uploadTokenConfigResponse);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if(netModelCallback!=null){
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * Loads the upload configuration. On success it first stores the config through
     * UploadInfoUtils and then notifies the callback, following the same order as getUploadToken.
     */
    @Override
    public void getUploadConfig(ObservableTransformer transformer, final NetModelCallback<UploadInfoConfig> netModelCallback) {
        getApi(Api.class)
                .getUploadConfig(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<UploadInfoConfig>() {
                    @Override
                    public void onSuccessHandler(UploadInfoConfig uploadInfoConfig) {
                        // Saving happens before the callback runs, so code reacting in onSuccess
                        // can already read the new configuration through UploadInfoUtils.
                        UploadInfoUtils.saveUploadInfoConfig(uploadInfoConfig);
                        if(netModelCallback!=null){
                            netModelCallback.onSuccess(uploadInfoConfig);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if(netModelCallback!=null){
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * Submits an upload request. Note the parameter order: the callback comes before the request.
     * Both the subscriber and the callback are raw types, so the success payload reaches the
     * callback as an untyped Object.
     */
    @Override
    public void uploadVideo(ObservableTransformer transformer, final NetModelCallback netModelCallback, UploadAppServiceRequest uploadRequest) {
        getApi(Api.class)
                .uploadVideo(convertBaseReq(uploadRequest))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber() {
                    @Override
                    public void onSuccessHandler(Object o) {
                        if(netModelCallback!=null){
                            netModelCallback.onSuccess(o);
                        }
                    }

                    // This override does not call super.onErrorHandlerMsg, so only the callback
                    // sees the message and the base class's default message handling is skipped
                    // for uploads.
                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        if(netModelCallback!=null){
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * Fetches a download address for the video id from the downloadAddr endpoint and delivers it
     * as an LVideoAddr.
     */
    @Override
    public void queryDownAddr(ObservableTransformer transformer, int id, final NetModelCallback<LVideoAddr> netModelCallback) {
        getApi(Api.class).downloadAddr(convertBaseReq(id)).compose(transformer)
                .subscribe(new ResultHandleSubscriber<LVideoAddr>() {
                    @Override
                    public void onSuccessHandler(LVideoAddr lVideoAddr) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(lVideoAddr);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorCode) {
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorCode);
                        }
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorCode, mBaseResponse.getDescription());
                        }
                    }
                });
    }

    /**
     * Checks a proposed title by sending the whole TitleCheckBean. The untyped result is passed
     * through as-is, so the caller must know what shape the endpoint returns.
     */
    @Override
    public void videoTitleCheck(ObservableTransformer transformer, TitleCheckBean titleCheckBean, final NetModelCallback netModelCallback) {
        getApi(Api.class)
                .videoTitleCheck(convertBaseReq(titleCheckBean))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber() {
                    @Override
                    public void onSuccessHandler(Object data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }
                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * Despite its name, this calls the buyShortVideo endpoint. The long-video purchase is
     * buyLongVideo below, which calls the endpoint named buyVideo. Errors skip
     * super.onErrorHandlerMsg and go only to the callback.
     */
    @Override
    public void buyVideo(ObservableTransformer transformer, AddressInfoq pqr, final NetModelCallback netModelCallback) {
        getApi(Api.class).buyShortVideo(convertBaseReq(pqr)).compose(transformer).subscribe(new ResultHandleSubscriber() {
            @Override
            public void onSuccessHandler(Object addr) {
                if (netModelCallback != null) {
                    netModelCallback.onSuccess(addr);
                }
            }

            @Override
            public void onErrorHandlerMsg(String errorMsg) {
                if (netModelCallback != null) {
                    netModelCallback.onFail(errorMsg);
                }
            }
        });
    }

    /**
     * Purchases through the endpoint named buyVideo and forwards the resulting PVideoAddr. Because
     * the callback is raw, the receiver gets it typed as Object and must cast it.
     */
    @Override
    public void buyLongVideo(ObservableTransformer transformer, AddressInfoq pqr, final NetModelCallback netModelCallback) {
        getApi(Api.class).buyVideo(convertBaseReq(pqr)).compose(transformer).subscribe(new ResultHandleSubscriber<PVideoAddr>() {
            @Override
            public void onSuccessHandler(PVideoAddr pVideoAddr) {
                if (netModelCallback != null) {
                    netModelCallback.onSuccess(pVideoAddr);
                }
            }

            @Override
            public void onErrorHandlerMsg(String errorMsg) {
                if (netModelCallback != null) {
                    netModelCallback.onFail(errorMsg);
                }
            }
        });
    }

    /**
     * Queries a photo album using the PhotoAlbumq parameters and forwards the PhotoAlbumBean. On
     * error, base handling runs first and then the message goes to the callback.
     */
    @Override
    public void queryPhotoAlbum(ObservableTransformer transformer, PhotoAlbumq pqr, final NetModelCallback<PhotoAlbumBean> netModelCallback) {
        getApi(Api.class)
                .queryPhotoAlbum(convertBaseReq(pqr))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<PhotoAlbumBean>() {
                    @Override
                    public void onSuccessHandler(PhotoAlbumBean photoAlbumBean) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(photoAlbumBean);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * Loads level-centre data with a request that carries only what the no-argument convertBaseReq
     * adds. creatorApplication below has the same shape and result type but calls a different
     * endpoint.
     */
    @Override
    public void upLevelCenter(ObservableTransformer transformer, final NetModelCallback<LevelDataBean> netModelCallback) {
        getApi(Api.class)
                .upLevelCenter(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<LevelDataBean>() {
                    @Override
                    public void onSuccessHandler(LevelDataBean data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }
                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * Submits a creator application with no arguments of its own. The server's reply is parsed as
     * the same LevelDataBean that upLevelCenter uses.
     */
    @Override
    public void creatorApplication(ObservableTransformer transformer, final NetModelCallback<LevelDataBean> netModelCallback) {
        getApi(Api.class)
                .creatorApplication(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<LevelDataBean>() {
                    @Override
                    public void onSuccessHandler(LevelDataBean data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * The int searchParamType is wrapped as the request body. The callback comes before it in the
     * parameter list and receives the list of search types unchanged.
     */
    @Override
    public void getSearchTypeInfo(ObservableTransformer transformer,
                                  final NetModelCallback<List<SearchTypep>> netModelCallback,int searchParamType) {
        getApi(Api.class)
                .getSearchTypeInfo(convertBaseReq(searchParamType))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<List<SearchTypep>>() {
                    @Override
                    public void onSuccessHandler(List<SearchTypep> data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * Loads a page of the user's released works. The BasePageReq is already a request object, so
     * it is sent directly without convertBaseReq.
     */
    @Override
    public void userReleaseWorks(ObservableTransformer transformer, final NetModelCallback<List<PVideoPage>> netModelCallback,BasePageReq basePageReq) {
        getApi(Api.class)
                        .userReleaseWorks(basePageReq)
                        .compose(transformer)
                        .subscribe(new ResultHandleSubscriber<List<PVideoPage>>() {
                            @Override
                            public void onSuccessHandler(List<PVideoPage> data) {
                                if (netModelCallback != null) {
                                    netModelCallback.onSuccess(data);
                                }
                            }

                            @Override
                            public void onErrorHandlerMsg(String errorMsg) {
                                super.onErrorHandlerMsg(errorMsg);
                                if (netModelCallback != null) {
                                    netModelCallback.onFail(errorMsg);
                                }
                            }
                        });

    }

    /**
     * Returns the same userReleaseWorks call without a transformer or a subscription. The caller
     * has to compose and subscribe it, and must unwrap the BaseRep itself because no
     * ResultHandleSubscriber is involved.
     */
    @Override
    public Observable<BaseRep<List<PUpVideoPage>>> userReleaseWorks(BasePageReq basePageReq) {
        return getApi(Api.class)
                        .userReleaseWorks(basePageReq);

    }

    /**
     * Follows an author by uid. Unlike the bean-based overload, it updates no relation value and
     * posts no EventBus event; it only forwards the server's String.
     */
    @Override
    public void subscribeUpUser(ObservableTransformer transformer, final NetModelCallback<String> netModelCallback,
                                int upUid) {
        // Tourist sessions never reach the server. StartActivityUtils.isLogin is invoked instead
        // and the method returns, so on this path the callback is never told about success or
        // failure.
        if(SessionManager.getDefault().isTouristUser()){
            StartActivityUtils.isLogin();
            return;
        }
        getApi(Api.class)
                .subscribeUpUser(convertBaseReq(upUid))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<String>() {
                    @Override
                    public void onSuccessHandler(String data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorCode) {
                        super.onErrorHandlerCode(errorCode);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorCode);
                        }
                    }
                });
    }

    /**
     * Fetches one work's video info by id. Errors reach the callback as error codes after the base
     * handler has run.
     */
    @Override
    public void queryWorksVideoInfo(ObservableTransformer transformer, final NetModelCallback<LVideoPage> netModelCallback,
                                         int newId) {
        getApi(Api.class)
                .queryWorksVideoInfo(convertBaseReq(newId))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<LVideoPage>() {
                    @Override
                    public void onSuccessHandler(LVideoPage data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorCode) {
                        super.onErrorHandlerCode(errorCode);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorCode);
                        }
                    }
                });
    }

    /**
     * Calls the same queryWorksVideoInfo endpoint as the method above. The only difference is
     * error handling: onFail gets the message text rather than the code, and super is not called,
     * so the base class's default handling is skipped.
     */
    @Override
    public void queryNewWorksVideoInfo(ObservableTransformer transformer, final NetModelCallback<LVideoPage> netModelCallback,
                                    int newId) {
        getApi(Api.class)
                .queryWorksVideoInfo(convertBaseReq(newId))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<LVideoPage>() {
                    @Override
                    public void onSuccessHandler(LVideoPage data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * Returns the raw Observable for this paged search. The caller supplies scheduling and
     * subscription, and receives the BaseRep wrapper without any success or error routing applied.
     */
    @Override
    public Observable<BaseRep<List<LVideoPage>>> searchShortVodOptScoll(BasePageReq basePageReq) {
        return getApi(Api.class)
                        .searchShortVodOptScoll(basePageReq) ;
    }

    /**
     * Delegates to the LVideoPlayerManager singleton's clearVideoAdr. No request is made and
     * nothing is returned.
     */
    @Override
    public void clearSVideoData() {
        LVideoPlayerManager.getInstance().clearVideoAdr();
    }

    /**
     * Sends the page id and hands back the Integer the server returns. The caller decides how to
     * interpret that value, since nothing here checks it.
     */
    @Override
    public void validateUpLevelUpload(ObservableTransformer transformer, final NetModelCallback<Integer> netModelCallback,
                                      int pageId) {
        getApi(Api.class)
                .validateUpLevelUpload(convertBaseReq(pageId))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Integer>() {
                    @Override
                    public void onSuccessHandler(Integer data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * Sets a short video as top using the TopVideoBean, returning the server's Boolean. setLongTop
     * takes the same bean but calls a separate endpoint, so the caller must pick the one matching
     * the video type.
     */
    @Override
    public void setShortTop(ObservableTransformer transformer, final NetModelCallback<Boolean> netModelCallback,
                            TopVideoBean topVideoBean) {
        getApi(Api.class)
                .setShortTop(convertBaseReq(topVideoBean))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Boolean>() {
                    @Override
                    public void onSuccessHandler(Boolean data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }


    /**
     * The long-video counterpart of setShortTop. It has identical callback handling and differs
     * only in the Api method it invokes.
     */
    @Override
    public void setLongTop(ObservableTransformer transformer, final NetModelCallback<Boolean> netModelCallback, TopVideoBean topVideoBean) {
        getApi(Api.class)
                .setLongTop(convertBaseReq(topVideoBean))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Boolean>() {
                    @Override
                    public void onSuccessHandler(Boolean data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * Returns the raw liked-videos page Observable without a transformer or subscription, just
     * like searchShortVodOptScoll.
     */
    @Override
    public Observable<BaseRep<List<LVideoPage>>> searchLikesVideoList(BasePageReq basePageReq) {
        return getApi(Api.class)
                        .searchLikesVideoList(basePageReq);
    }

    /**
     * Unlikes several videos in one request: the whole id list becomes the request body. It uses
     * Api.unlikeVideo, not the single-id unLikeVideo endpoint that likeVideo(…, false) reaches.
     */
    @Override
    public void unlikeVideo(ObservableTransformer transformer, final NetModelCallback<String> netModelCallback,
                            List<Integer> listSelectId) {
        getApi(Api.class)
                .unlikeVideo(convertBaseReq(listSelectId))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<String>() {
                    @Override
                    public void onSuccessHandler(String data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * Queries the uploader's level limits, sending convertBaseReq with an empty-string argument,
     * and forwards the UpLevelLimit unchanged.
     */
    @Override
    public void queryUpLevelLimit(ObservableTransformer transformer, final NetModelCallback<UpLevelLimit> netModelCallback) {
        getApi(Api.class)
                .queryUpLevelLimit(convertBaseReq(""))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<UpLevelLimit>() {
                    @Override
                    public void onSuccessHandler(UpLevelLimit data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * Fetches the next short video awaiting review. Code "3130" is treated differently from every
     * other error code.
     */
    public void getReviewVideo(ObservableTransformer transformer, final NetModelCallback<LVideoPage> netModelCallback) {
        getApi(Api.class)
                .getReviewVideo(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<LVideoPage>() {
                    @Override
                    public void onSuccessHandler(LVideoPage data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorCode) {
                        // Any other code is passed to the callback unchanged, and then
                        // super.onErrorHandlerCode runs below. That is the reverse of the
                        // super-first order used elsewhere in this class.
                        if (netModelCallback != null && !"3130".equals(errorCode)) {
                            netModelCallback.onFail(errorCode);
                        }
                        // For "3130" the callback gets a built message instead of the bare code,
                        // and it is called once, because the check above excluded this code.
                        if("3130".equals(errorCode)){
                            Context contexts = AppManager.getAppManager().getTopActivity();
                            // The message is built from two string resources of the top Activity:
                            // the audit template formatted with the description held in
                            // mBaseResponse, and the error-code template formatted with the code.
                            // The result is "auditDesc,errorCodeText".
                            String auditDesc = String.format(contexts.getString(R.string.error_tips_audit), mBaseResponse.getDescription());
                            String errorCodeText = String.format(contexts.getString(R.string.error_code), errorCode);
                            String auditText = auditDesc + "," + errorCodeText;
                            if(netModelCallback!=null){
                                netModelCallback.onFail(auditText);
                                // The toast is shown only when a callback is present, because it
                                // sits inside the null check. It carries the same text the
                                // callback received.
                                ToastUtils.showShort(auditText);
                            }
                            // Returning here skips super.onErrorHandlerCode, so for "3130" the
                            // base class's default handling never runs.
                            return;
                        }
                        super.onErrorHandlerCode(errorCode);
                    }
                });
    }

    /**
     * Submits a review decision for a short video by wrapping the QReviewVideo. Success yields the
     * server's Boolean, and errors reach the callback as messages after the base handler.
     */
    public void reviewVideo(ObservableTransformer transformer, QReviewVideo qReviewVideo, final NetModelCallback<Boolean> netModelCallback) {
        getApi(Api.class)
                .reviewVideo(convertBaseReq(qReviewVideo))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Boolean>() {
                    @Override
                    public void onSuccessHandler(Boolean data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }


    /**
     * The long-video counterpart of getReviewVideo. It follows the same flow, with the special
     * code "3131" and a LongVideoReview result.
     */
    public void getReviewLongVideo(ObservableTransformer transformer, final NetModelCallback<LongVideoReview> netModelCallback) {
        getApi(Api.class)
                .getReviewLongVideo(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<LongVideoReview>() {
                    @Override
                    public void onSuccessHandler(LongVideoReview data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorCode) {
                        // Codes other than "3131" reach the callback once here;
                        // super.onErrorHandlerCode then runs at the end.
                        if (netModelCallback != null && !"3131".equals(errorCode)) {
                            netModelCallback.onFail(errorCode);
                        }
                        // For "3131" the same resource-based text is built from mBaseResponse's
                        // description and the code. It is sent to the callback and shown as a
                        // toast, and the early return skips the base handler.
                        if("3131".equals(errorCode)){
                            Context contexts = AppManager.getAppManager().getTopActivity();
                            String auditDesc = String.format(contexts.getString(R.string.error_tips_audit), mBaseResponse.getDescription());
                            String errorCodeText = String.format(contexts.getString(R.string.error_code), errorCode);
                            String auditText = auditDesc + "," + errorCodeText;
                            if(netModelCallback!=null){
                                netModelCallback.onFail(auditText);
                                ToastUtils.showShort(auditText);
                            }
                            return;
                        }
                        super.onErrorHandlerCode(errorCode);
                    }
                });
    }

    /**
     * Submits a review decision for a long video. It uses the same QReviewVideo request type as
     * reviewVideo but calls the reviewLongVideo endpoint.
     */
    public void reviewLongVideo(ObservableTransformer transformer, QReviewVideo qReviewVideo, final NetModelCallback<Boolean> netModelCallback) {
        getApi(Api.class)
                .reviewLongVideo(convertBaseReq(qReviewVideo))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Boolean>() {
                    @Override
                    public void onSuccessHandler(Boolean data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }
}
