package com.pelvitec.movie.actress.mvp.contract;

import com.pelvitec.movie.common.mvp.IPageView;

/**
 * A paged list of the actress module; the view adds nothing to IPageView.
 */
public interface ActressListContract {

    interface View extends IPageView {
    }
}
