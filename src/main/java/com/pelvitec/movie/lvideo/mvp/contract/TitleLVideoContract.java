/*
 * Contract bound by TitleLVideoComponent whose view sets a title string and whose model is empty.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface TitleLVideoContract {

    interface View extends IView {
        void setTitle(String title);
    }

    interface Model extends IModel {
    }
}
