/*
 * Empty MVP contract whose view and model add nothing to IView and IModel.
 */
package com.pelvitec.movie.player.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface BasePlayerContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
