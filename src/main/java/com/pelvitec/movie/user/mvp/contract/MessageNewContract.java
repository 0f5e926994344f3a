/*
 * Three red-point switches, for user, feedback and system messages, each a plain visible flag; the
 * model is empty.
 */
package com.pelvitec.movie.user.mvp.contract;


import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface MessageNewContract {

    interface View extends IView {
        void showUserMessagePoint(boolean isShowPoint);
        void showFeedBackMessagePoint(boolean isShowPoint);
        void showSystemMessagePoint(boolean isShowPoint);
    }

    interface Model extends IModel {
    }
}
