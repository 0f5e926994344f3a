package com.pelvitec.movie.home.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.commondata.entity.rep.PosterInfo;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;

import java.util.List;

import io.reactivex.Observable;

/**
 * All the videos of one module of a column ("more" of a group), page by page.
 */
public interface GroupMoreFlowContract {

    interface View extends IPageView {
        void showTitle(String title);
    }

    interface Model extends IModel {
        /** One page of the module's videos; the request's data names the plate and the module. */
        Observable<BaseRep<List<PosterInfo>>> queryModuleMore(BasePageReq req);
    }
}
