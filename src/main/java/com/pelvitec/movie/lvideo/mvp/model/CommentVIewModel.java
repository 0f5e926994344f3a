/*
 * Serves a comment view: it loads a page of comments, submits, reports and likes comments, and
 * fetches the up user's profile, each by one call on the module's Retrofit Api. Every method
 * returns the Api's Observable without subscribing, so each request starts only when the caller
 * subscribes. Single values and the comment body go through the inherited convertBaseReq first,
 * while the page request is sent as given.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.CommentVIewContract;
import com.pelvitec.movie.lvideo.mvp.model.api.Api;

import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentBean;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentLikeResponse;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentReportResponse;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentRequestBean;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentSubmitResponse;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import java.util.List;
import io.reactivex.Observable;

/**
 * Reaches the server for CommentVIewPresenter through this module's Api.
 */
public class CommentVIewModel extends HBaseModel implements CommentVIewContract.Model {

    public CommentVIewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<List<CommentBean>>> queryComment(BasePageReq page) {
        // The BasePageReq goes to the Api as it stands, without convertBaseReq, unlike every other
        // method here.
        return api().queryComment(page);
    }

    @Override
    public Observable<BaseRep<CommentSubmitResponse>> submitComment(CommentRequestBean requestBean) {
        return api().submitComment(convertBaseReq(requestBean));
    }

    @Override
    public Observable<BaseRep<CommentReportResponse>> reportComment(int id) {
        // Report and like take only the comment id; what the server answers comes back in the
        // matching response type.
        return api().reportComment(convertBaseReq(id));
    }

    @Override
    public Observable<BaseRep<CommentLikeResponse>> likeComment(int id) {
        return api().likeComment(convertBaseReq(id));
    }

    @Override
    public Observable<BaseRep<ShortAuthorRep>> upUserInfo(int upId) {
        return api().queryUpUserInfo(convertBaseReq(upId));
    }

    private Api api() {
        // Looked up from the repository manager on every call, so no Api reference is kept.
        return mRepositoryManager.obtainRetrofitService(Api.class);
    }
}
