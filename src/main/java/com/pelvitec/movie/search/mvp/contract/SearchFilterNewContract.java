/*
 * The view receives pages of PVideoPage for its list, along with filter labels and type errors.
 * The model returns the search types and one page of filtered videos as Observables wrapped in
 * BaseRep; AVSearchFilterPresenter uses this Model.
 */
package com.pelvitec.movie.search.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commondata.entity.req.SearchInfoq;
import com.pelvitec.movie.commonres.recyclerview.MyRecyclerView;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;

import java.util.List;

import io.reactivex.Observable;

/**
 * The filter page by price, order, area and length.
 */
public interface SearchFilterNewContract {

    interface View extends IView {
        MyRecyclerView getRecyclerView();

        void setData(List<PVideoPage> data);

        void setMoreData(List<PVideoPage> data);

        void showTypeError(boolean isLeft);

        void setFilterInfo(int index, String value);

        void refreshTabDataSuccess(List datas, List moreData);
    }

    interface Model extends IModel {
        /**
         * AVSearchFilterPresenter passes its type argument here, or 1 when the argument is absent.
         */
        Observable<BaseRep<List<SearchTypep>>> getSearchTypes(int type);

        /**
         * The request carries the page size, the page number and the SearchInfoq filters.
         */
        Observable<BaseRep<List<PVideoPage>>> getSearchInfo(BasePageReq<SearchInfoq> searchInfoq);
    }
}
