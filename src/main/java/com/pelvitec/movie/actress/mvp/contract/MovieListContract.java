package com.pelvitec.movie.actress.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;

/**
 * A plain movie list page with a title.
 */
public interface MovieListContract {

    interface View extends IPageView {
        void setTitle(String title);
    }

    interface Model extends IModel {
    }
}
