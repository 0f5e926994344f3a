package com.pelvitec.movie.search.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The filter screen: one filter page a video type.
 */
public interface SearchFilterContract {

    interface View extends IView {
        void showPMFragment();

        void showHLWFragment();
    }

    interface Model extends IModel {
    }
}
