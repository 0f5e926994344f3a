package com.pelvitec.movie.svideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;

import java.util.List;

import io.reactivex.Observable;

/**
 * Videos by filter (publish order, type, area) under a header with the filter tabs
 * (SVideoSearchFilterPresenter).
 */
public interface SVideoSearchFilterContract {

    interface View extends IPageView {
        android.view.View getHeaderView();

        android.view.View getPlaceHolderView();

        /** The request of the filter chosen now. */
        Object getSearchInfoq();

        /** The tabs: publish filter, types, area (each a list of labels). */
        void refreshTabDataSuccess(List tabDataList);

        void showTypeError(boolean error);
    }

    interface Model extends IModel {
        Observable getSearchInfo(BasePageReq basePageReq);

        Observable<BaseRep<List<SearchTypep>>> getSearchTypes(int type);
    }
}
