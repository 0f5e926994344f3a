package com.pelvitec.movie.svideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * One classification's list (SVideoSingleClassifyListPresenter has no calls of its own).
 */
public interface SVideoSingleClassifyListContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
