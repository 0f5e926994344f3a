/*
 * Paged edit-list contract: the view is given an HEditListView.IEditOperation and shows selection
 * and delete results, while the model pages bought items as HistoryVideoPage or LVideoPage lists
 * and deletes by ids.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import java.util.List;
import com.pelvitec.movie.commonservice.content.bean.HistoryVideoPage;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.common.view.HEditListView;
import com.pelvitec.movie.common.mvp.IPageView;

public interface LongVideoContract {

    interface View extends IPageView {
        void setEditOperation(HEditListView.IEditOperation operation);
        void showItemSelectState();
        void showDeleteSuccess();
    }

    interface Model extends IModel {
        Observable<BaseRep<List<HistoryVideoPage>>> buyLongVideo(BasePageReq page);
        Observable<BaseRep<List<LVideoPage>>> buyVideo(BasePageReq page);
        /**
         * ids is a raw List, so its element type is not checked here, and the result carries a
         * String inside BaseRep.
         */
        Observable<BaseRep<String>> deleteBuyVideo(List ids, boolean isLongVideo, boolean isFree);
    }
}
