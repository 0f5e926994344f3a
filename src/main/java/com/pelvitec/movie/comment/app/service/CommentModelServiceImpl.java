/*
 * Exposes the comment endpoints to other modules as a routed service. Every call builds the
 * Retrofit Api through getApi. queryComment returns the raw Observable for the caller to schedule
 * and subscribe. The other five apply composeNewIO and subscribe a forward subscriber, which hands
 * the data or the error code to the callback. Four of those five first wrap their argument with
 * convertBaseReq; queryChildComment does not, since it already receives a BasePageReq.
 */
package com.pelvitec.movie.comment.app.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvitec.movie.comment.mvp.model.api.Api;
import com.pelvitec.movie.comment.mvp.model.entity.PLikeComment;
import com.pelvitec.movie.comment.mvp.model.entity.PReportComment;
import com.pelvitec.movie.comment.mvp.model.entity.PSubmitComment;
import com.pelvitec.movie.comment.mvp.model.entity.QSubmitComment;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonsdk.core.RouterHub;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.comment.bean.PQueryComment;
import com.pelvitec.movie.commonservice.comment.bean.QQueryComment;
import com.pelvitec.movie.commonservice.comment.service.CommentModelService;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;

import java.util.List;

import io.reactivex.Observable;

/**
 * The comment calls of a video or a post; each hands its result to the callback (which may be null).
 */
@Route(path = RouterHub.COMMENT_MODEL_SERVICE, name = "评论数据接口")
public class CommentModelServiceImpl extends HModelService implements CommentModelService {

    /**
     * Nothing is subscribed here and no scheduler is applied, unlike the other calls. The request
     * goes out only when the caller subscribes.
     */
    public Observable<BaseRep<List<PQueryComment>>> queryComment(BasePageReq<QQueryComment> req) {
        return getApi(Api.class).queryComment(req);
    }

    /**
     * The page request is sent as it is; the single-object calls below wrap their argument in a
     * BaseReq instead.
     */
    public void queryChildComment(BasePageReq<QQueryComment> req, NetModelCallback<List<PQueryComment>> callback) {
        getApi(Api.class).queryChildComment(req).compose(composeNewIO()).subscribe(forward(callback));
    }

    public void submitComment(QSubmitComment comment, NetModelCallback<PSubmitComment> callback) {
        getApi(Api.class).submitComment(convertBaseReq(comment)).compose(composeNewIO()).subscribe(forward(callback));
    }

    public void deleteComment(QQueryComment comment, NetModelCallback<Boolean> callback) {
        getApi(Api.class).deleteComment(convertBaseReq(comment)).compose(composeNewIO()).subscribe(forward(callback));
    }

    /**
     * The bare id is wrapped, which gives the BaseReq<Integer> body that Api.reportComment
     * declares.
     */
    public void reportComment(int commentId, NetModelCallback<PReportComment> callback) {
        getApi(Api.class).reportComment(convertBaseReq(commentId)).compose(composeNewIO()).subscribe(forward(callback));
    }

    public void likeComment(int commentId, NetModelCallback<PLikeComment> callback) {
        getApi(Api.class).likeComment(convertBaseReq(commentId)).compose(composeNewIO()).subscribe(forward(callback));
    }

    /**
     * A new subscriber is made for each call. When the callback is null, the result still passes
     * through the base handling and is then dropped.
     */
    private static <T> ResultHandleSubscriber<T> forward(final NetModelCallback<T> callback) {
        return new ResultHandleSubscriber<T>() {
            @Override
            public void onSuccessHandler(T data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onErrorHandlerCode(String errorCode) {
                // The base handling of the error code runs before the callback hears about the
                // failure.
                super.onErrorHandlerCode(errorCode);
                if (callback != null) {
                    callback.onFail(errorCode);
                }
            }
        };
    }
}
