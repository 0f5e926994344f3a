package com.pelvitec.movie.user.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The watch history with one page a type.
 */
public interface MyHistoryContract {

    interface View extends IView {
        void setRefresh(int currentIndex);
    }

    interface Model extends IModel {
    }
}
