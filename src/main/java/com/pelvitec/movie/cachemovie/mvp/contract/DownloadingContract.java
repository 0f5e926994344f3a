package com.pelvitec.movie.cachemovie.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.common.view.HEditListView;

/**
 * The list of the films still downloading, with its edit mode.
 */
public interface DownloadingContract {

    interface View extends IPageView {
        /** The edit helper of the list, for the delete bar of the page. */
        void setEditOperation(HEditListView.IEditOperation operation);

        /** Refreshes the selection count of the edit bar. */
        void showItemSelectState();

        void showDeleteSuccess();
    }

    interface Model extends IModel {
    }
}
