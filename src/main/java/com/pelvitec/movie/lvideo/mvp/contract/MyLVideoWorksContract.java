/*
 * Contract bound by MyLVideoWorksComponent, whose view is set up from an int position and whose
 * model is empty.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface MyLVideoWorksContract {

    interface View extends IView {
        void initView(int position);
        void showReviewPosition();
    }

    interface Model extends IModel {
    }
}
