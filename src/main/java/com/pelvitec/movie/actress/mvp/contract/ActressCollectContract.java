package com.pelvitec.movie.actress.mvp.contract;

import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.common.view.HEditListView;

/**
 * The actresses the user collected (My likes' Actresses tab), with its edit mode.
 */
public interface ActressCollectContract {

    interface View extends IPageView {
        void setEditOperation(HEditListView.IEditOperation editOperation);

        void showItemSelectState();
    }
}
