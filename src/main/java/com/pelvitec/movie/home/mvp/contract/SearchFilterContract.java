/*
 * Declares the view callbacks and the two Observable-returning queries of the category filter
 * screen. One query is a paged video search that takes SearchInfoq filters, and the other is a
 * list of filter types chosen by an int.
 */
package com.pelvitec.movie.home.mvp.contract;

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
 * The category filter screen: filter rows above a paged list of videos.
 */
public interface SearchFilterContract {

    interface View extends IView {
        void setTitle(String title);

        void addAvHeadHeader();

        void addSVideoHeader();

        MyRecyclerView getRecyclerView();

        /**
         * Takes a raw List, so element types go unchecked at compile time; setMoreData is the
         * same.
         */
        void setData(List data);

        void setMoreData(List data);

        void showTypeError(boolean typeError);

        void setClassificationDatas(List<SearchTypep> typeps);

        void setFilterInfo(int index, String value);

        void refreshTabDataSuccess(List<List<String>> datas, List<List<String>> moreData);
    }

    interface Model extends IModel {
        /**
         * The paged request carries the SearchInfoq filters as its data.
         */
        Observable<BaseRep<List<PVideoPage>>> getSearchInfo(BasePageReq<SearchInfoq> req);

        /**
         * The type is a plain int, which SearchFilterModel wraps into a base request before
         * sending.
         */
        Observable<BaseRep<List<SearchTypep>>> getSearchTypes(int type);
    }
}
