/*
 * Declares the Retrofit POST endpoints for comments. Each method sends its request object as the
 * body and returns an RxJava Observable of BaseRep wrapping the reply type. The list queries take
 * a paged BasePageReq, while the single actions take a BaseReq.
 */
package com.pelvitec.movie.comment.mvp.model.api;

import com.pelvitec.movie.comment.mvp.model.entity.PLikeComment;
import com.pelvitec.movie.comment.mvp.model.entity.PReportComment;
import com.pelvitec.movie.comment.mvp.model.entity.PSubmitComment;
import com.pelvitec.movie.comment.mvp.model.entity.QSubmitComment;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.comment.bean.PQueryComment;
import com.pelvitec.movie.commonservice.comment.bean.QQueryComment;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The comments of a video or a post (businessType tells which).
 */
public interface Api {

    @POST("/api/app/video/comment/queryComment")
    Observable<BaseRep<List<PQueryComment>>> queryComment(@Body BasePageReq<QQueryComment> req);

    /**
     * Uses the same request and reply types as queryComment, on a different path.
     */
    @POST("/api/app/video/comment/queryChildComment")
    Observable<BaseRep<List<PQueryComment>>> queryChildComment(@Body BasePageReq<QQueryComment> req);

    @POST("/api/app/video/comment/submitComment")
    Observable<BaseRep<PSubmitComment>> submitComment(@Body BaseReq<QSubmitComment> req);

    /**
     * Reuses QQueryComment as its payload and replies with a Boolean.
     */
    @POST("/api/app/video/comment/deleteComment")
    Observable<BaseRep<Boolean>> deleteComment(@Body BaseReq<QQueryComment> req);

    /**
     * The body carries only a comment id wrapped in BaseReq; likeComment takes the same shape.
     */
    @POST("/api/app/video/comment/reportComment")
    Observable<BaseRep<PReportComment>> reportComment(@Body BaseReq<Integer> req);

    @POST("/api/app/video/comment/likeComment")
    Observable<BaseRep<PLikeComment>> likeComment(@Body BaseReq<Integer> req);
}
