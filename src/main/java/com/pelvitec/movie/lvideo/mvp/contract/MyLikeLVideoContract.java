/*
 * Paged edit-list contract, bound by MyLikeLVideoComponent, whose view receives an
 * HEditListView.IEditOperation and shows selection and delete results, and whose model is empty.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.common.view.HEditListView;

public interface MyLikeLVideoContract {

    interface View extends IPageView {
        void showDeleteSuccess();
        void setEditOperation(HEditListView.IEditOperation operation);
        void showItemSelectState();
    }

    interface Model extends IModel {
    }
}
