/*
 * Contract whose view takes a video URL string and whose model is empty.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface VideoCutContract {

    interface View extends IView {
        void setVideoUrl(String url);
    }

    interface Model extends IModel {
    }
}
