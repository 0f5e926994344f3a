/*
 * Paged contract whose view also hides or dismisses a filter and sets the filter's text, and whose
 * model is empty.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;

public interface SearchResultShortVideoContract {

    interface View extends IPageView {
        void hiddenFilter();
        void dismissFilterView();
        void setFilterText(String text);
    }

    interface Model extends IModel {
    }
}
