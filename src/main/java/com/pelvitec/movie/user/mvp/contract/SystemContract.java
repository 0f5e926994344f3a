/*
 * A paged-list View that can also show and hide a dialog; the Model declares no requests.
 */
package com.pelvitec.movie.user.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;

/**
 * The system notices list.
 */
public interface SystemContract {

    interface View extends IPageView {
        void showNewDialog();

        void hiddenDialog();
    }

    interface Model extends IModel {
    }
}
