/*
 * Paged edit-list contract bound by WorksListComponent: the model has six list queries of
 * PublicVideoPage, each taking one BasePageReq, plus a delete by id list and video type, and the
 * view shows selection, search text and delete results.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import java.util.List;
import com.pelvitec.movie.commonservice.content.bean.PublicVideoPage;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.common.view.HEditListView;
import com.pelvitec.movie.commonres.listener.RefreshTotalNumListener;

public interface WorksListContract {

    interface View extends IPageView {
        void showItemSelectState();
        void showSearchText();
        void setEditOperation(HEditListView.IEditOperation operation);
        void showDeleteSuccess();
        /**
         * Hands out a RefreshTotalNumListener from the view.
         */
        RefreshTotalNumListener getRefreshTotalNumListener();
    }

    interface Model extends IModel {
        Observable<BaseRep<List<PublicVideoPage>>> userReleaseWorksNew(BasePageReq page);
        Observable<BaseRep<List<PublicVideoPage>>> userSnapshotWorks(BasePageReq page);
        Observable<BaseRep<List<PublicVideoPage>>> downlongVideoList(BasePageReq page);
        Observable<BaseRep<List<PublicVideoPage>>> worksVideoListNew(BasePageReq page);
        Observable<BaseRep<List<PublicVideoPage>>> uploadVideoList(BasePageReq page);
        Observable<BaseRep<List<PublicVideoPage>>> downVideoList(BasePageReq page);
        /**
         * ids is typed List<Integer>, unlike LongVideoContract's raw list, videoType is an int,
         * and the reply body is a String.
         */
        Observable<BaseRep<String>> deleteVideo(List<Integer> ids, int videoType);
    }
}
