package com.pelvitec.movie.svideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.commonservice.api.BasePageReq;

import io.reactivex.Observable;

/**
 * A page of videos found for a search text (SVideoSearchResultPresenter).
 */
public interface SVideoSearchResultContract {

    interface View extends IPageView {
    }

    interface Model extends IModel {
        Observable getSearchInfo(BasePageReq basePageReq);
    }
}
