package com.pelvitec.movie.agent.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The game centre as a screen of its own: it holds GameCenter3Fragment.
 */
public interface GameCenterNewMainContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
