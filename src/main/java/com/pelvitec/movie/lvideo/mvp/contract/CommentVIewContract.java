/*
 * MVP contract for a paged comment view: the model offers RxJava calls to page, submit, report and
 * like comments and to load an author's info, each wrapped in BaseRep, and the view shows counts
 * and exposes a Context.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import java.util.List;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentSubmitResponse;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentRequestBean;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentReportResponse;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentLikeResponse;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentBean;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import android.content.Context;
import com.pelvitec.movie.common.mvp.IPageView;

public interface CommentVIewContract {

    /**
     * Inherits IPageView's members in addition to the three declared below.
     */
    interface View extends IPageView {
        void setCommentNum(int count);
        void submitUpdateComment(int count);
        Context getMContext();
    }

    interface Model extends IModel {
        /**
         * Takes a BasePageReq and emits one page as a list of CommentBean inside BaseRep.
         */
        Observable<BaseRep<List<CommentBean>>> queryComment(BasePageReq page);
        Observable<BaseRep<CommentSubmitResponse>> submitComment(CommentRequestBean requestBean);
        /**
         * Report and like both identify the comment by its int id alone.
         */
        Observable<BaseRep<CommentReportResponse>> reportComment(int id);
        Observable<BaseRep<CommentLikeResponse>> likeComment(int id);
        Observable<BaseRep<ShortAuthorRep>> upUserInfo(int upId);
    }
}
