package com.pelvitec.movie.player.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The local player plays a downloaded file; it asks nothing of its model.
 */
public interface LocalPlayerContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
