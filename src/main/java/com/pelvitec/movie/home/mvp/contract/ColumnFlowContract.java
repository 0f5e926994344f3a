package com.pelvitec.movie.home.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.commondata.entity.rep.PosterInfo;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;

import java.util.List;

import io.reactivex.Observable;

/**
 * One home column's page: its modules of posters, page by page.
 */
public interface ColumnFlowContract {

    interface View extends IPageView {
        void showBannerView();

        void updateTitle(String title);
    }

    interface Model extends IModel {
        /** One page of the column's modules; the request's data is the column's plate id. */
        Observable<BaseRep<List<PosterInfo>>> queryPlateModule(BasePageReq req);
    }
}
