/*
 * Neither the View nor the Model adds anything to IView or IModel.
 */
package com.pelvitec.movie.user.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * A bare test screen.
 */
public interface TestContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
