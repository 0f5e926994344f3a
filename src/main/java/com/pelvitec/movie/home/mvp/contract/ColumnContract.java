package com.pelvitec.movie.home.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.home.mvp.model.entity.rep.PageItem;

import java.util.List;

import io.reactivex.Observable;

/**
 * One home column's page: its banner and its modules of posters, page by page.
 */
public interface ColumnContract {

    interface View extends IPageView {
        void showBannerView();

        void updateTitle(String title);
    }

    interface Model extends IModel {
        /** One page of the column's banners and modules; the request's data is the column's plate id. */
        Observable<BaseRep<List<PageItem>>> queryPlateModule(BasePageReq req);
    }
}
