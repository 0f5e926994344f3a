/*
 * Empty contract: View and Model add nothing to IView and IModel.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface MyBuyContract {

    interface View extends IView {

    }

    interface Model extends IModel {
    }
}
