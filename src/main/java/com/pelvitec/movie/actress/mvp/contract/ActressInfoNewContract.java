package com.pelvitec.movie.actress.mvp.contract;

import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.commonres.widget.filter.FilterLabelView;

import java.util.List;

/**
 * The actress library: a filtered list of actresses (or MCNs, or ups) with a letter side bar.
 */
public interface ActressInfoNewContract {

    interface View extends IPageView {
        void refreshTabDataSuccess(List<List<String>> dataList);

        void addHeader();

        void setFilterText(String text);

        FilterLabelView getFilterView();

        void setTitle(String title);

        void showSearchText(int num);

        void showSideBar(boolean filterState);
    }
}
