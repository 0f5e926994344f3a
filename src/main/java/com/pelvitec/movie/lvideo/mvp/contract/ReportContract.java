/*
 * Contract bound by ReportComponent: the view sets a title, right-hand text and a video flag, and
 * the model submits a BaseReq and answers with a String inside BaseRep.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.jess.arms.mvp.IView;

public interface ReportContract {

    interface View extends IView {
        void setTitle(String title);
        void setRightText(String txt);
        void setVideoType(boolean isVideo);
    }

    interface Model extends IModel {
        Observable<BaseRep<String>> submitShortVideoFeedback(BaseReq req);
    }
}
