/*
 * Declares the collected-video page. The view pages through results and handles edit mode, with
 * feedback for deletes and for selection. The model returns one page of collected long videos as
 * an Observable.
 */
package com.pelvitec.movie.content.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.common.view.HEditListView;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;

import java.util.List;

import io.reactivex.Observable;

/**
 * One page of the collected (liked) long videos, with its edit mode.
 */
public interface VideoCollectContract {

    interface View extends IPageView {
        /**
         * Gives the view the object its edit list uses for editing actions.
         */
        void setEditOperation(HEditListView.IEditOperation editOperation);

        void showDeleteSuccess();

        void showItemSelectState();
    }

    interface Model extends IModel {
        Observable<BaseRep<List<PVideoPage>>> queryCollectVideos(BasePageReq basePageReq);
    }
}
