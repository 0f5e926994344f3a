package com.pelvitec.movie.pay.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The NotExist screen: what its model fetches and what its presenter shows.
 */
public interface NotExistContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
