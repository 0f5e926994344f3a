/*
 * The model reads and deletes history by an int type, so one contract serves every history page.
 * The view takes the edit operations and reports deletes and selection.
 */
package com.pelvitec.movie.user.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.common.view.HEditListView;
import com.pelvitec.movie.commonservice.api.BasePageReq;

import java.util.List;

import io.reactivex.Observable;

/**
 * One page of the watch history (one type), with its edit mode.
 */
public interface HistoryContract {

    interface View extends IPageView {
        void setEditOperation(HEditListView.IEditOperation operation);

        void showDeleteSuccess();

        void showItemSelectState();
    }

    interface Model extends IModel {
        Observable getHistoryInfo(int type, BasePageReq basePageReq);

        /**
         * ids is a raw List, so its element type is set by the caller, not by this interface.
         */
        Observable deleteHistoryInfo(int type, List ids);
    }
}
