/*
 * Paged contract whose View only inherits IPageView and whose Model declares nothing.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;

public interface UpLongVideoContract {

    interface View extends IPageView {

    }

    interface Model extends IModel {
    }
}
