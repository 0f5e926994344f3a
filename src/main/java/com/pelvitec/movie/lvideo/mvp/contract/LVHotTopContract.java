/*
 * Contract whose view takes an int type for its title and whose model declares nothing.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface LVHotTopContract {

    interface View extends IView {
        void initTitle(int type);
    }

    interface Model extends IModel {
    }
}
