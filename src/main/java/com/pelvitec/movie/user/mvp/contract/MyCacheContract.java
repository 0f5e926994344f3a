package com.pelvitec.movie.user.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * My cache as the user module once held it (the screen itself is cachemovie's).
 */
public interface MyCacheContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
