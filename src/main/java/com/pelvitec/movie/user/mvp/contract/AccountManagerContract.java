package com.pelvitec.movie.user.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The account screen: its entries open the other account pages.
 */
public interface AccountManagerContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
