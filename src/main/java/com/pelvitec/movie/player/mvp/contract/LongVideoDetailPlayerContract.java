/*
 * MVP contract for the long-video detail player; the view receives the play parameters and the
 * info text.
 */
package com.pelvitec.movie.player.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface LongVideoDetailPlayerContract {

    interface View extends IView {
        void playVideo(String videoTitle, int resourceCount, String playUrl, int videoType);

        void playInfo(String videoInfo);
    }

    interface Model extends IModel {
    }
}
