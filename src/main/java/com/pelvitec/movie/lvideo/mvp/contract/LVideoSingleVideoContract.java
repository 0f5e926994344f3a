/*
 * Contract whose view extends IPageLVideoView with a position selector and whose model declares
 * nothing.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.lvideo.mvp.model.IPageLVideoView;

public interface LVideoSingleVideoContract {

    interface View extends IPageLVideoView {
        void selectPos(int position);
    }

    interface Model extends IModel {
    }
}
