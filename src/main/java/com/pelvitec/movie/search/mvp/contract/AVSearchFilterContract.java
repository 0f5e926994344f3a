package com.pelvitec.movie.search.mvp.contract;

import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonres.recyclerview.MyRecyclerView;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;

import java.util.List;

/**
 * One filter page: filter rows above a paged list of the videos that match them. Its model is
 * SearchFilterNewContract.Model (the search types and the filtered videos).
 */
public interface AVSearchFilterContract {

    interface View extends IView {
        void setTitle(String title);

        void addAvHeadHeader();

        void addSVideoHeader();

        MyRecyclerView getRecyclerView();

        void setData(List data);

        void setMoreData(List data);

        void showTypeError(boolean isLeft);

        void setClassificationDatas(List<SearchTypep> typeps);

        void setFilterInfo(int index, String value);

        void refreshTabDataSuccess(List<List<String>> datas, List<List<String>> moreData);
    }
}
