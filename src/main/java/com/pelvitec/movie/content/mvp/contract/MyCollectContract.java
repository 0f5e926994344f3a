package com.pelvitec.movie.content.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The likes screen: a title bar with an edit button over the tabs of liked videos.
 */
public interface MyCollectContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
