package com.pelvitec.movie.player.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The detail screen only hosts the player fragment; it asks nothing of its model.
 */
public interface DetailPlayerContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
