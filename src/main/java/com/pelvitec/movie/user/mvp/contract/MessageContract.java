/*
 * A view with one red-point setter for each message kind. All but the comment setter take a
 * visible flag; comments take a count, so the view can show a number.
 */
package com.pelvitec.movie.user.mvp.contract;


import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface MessageContract {

    interface View extends IView {
        void showUserReaPoint(boolean visible);
        void showFansRedPoint(boolean isPoint);
        void showAmoiveRedPoint(boolean visible);
        void showCommentRedPoint(int count);
        void showSysRedPoint(boolean isPoint);
        void showLikeRedPoint(boolean isPoint);
        void showRewardRedPoint(boolean visible);
    }

    interface Model extends IModel {
    }
}
