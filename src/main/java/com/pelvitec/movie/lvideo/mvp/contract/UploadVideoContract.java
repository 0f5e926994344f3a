/*
 * Paged edit-list contract whose view receives an HEditListView.IEditOperation and shows selection
 * and delete results, and whose model is empty.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.common.view.HEditListView;

public interface UploadVideoContract {

    interface View extends IPageView {
        void setEditOperation(HEditListView.IEditOperation editOperation);
        void showItemSelectState();
        void showDeleteSuccess();
    }

    interface Model extends IModel {
    }
}
