/*
 * Contract for a paged video view on IPageLVideoView that can select a position, and its model
 * loads the next LVideoPage page from an Integer lastId and a BasePageReq.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import java.util.List;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.lvideo.mvp.model.IPageLVideoView;

public interface LVRecommendContract {

    interface View extends IPageLVideoView {
        void showCurrentPosition();
        void selectPos(int position);
    }

    interface Model extends IModel {
        /**
         * lastId is a boxed Integer here, unlike the String key in LVAttentionContract.
         */
        Observable<BaseRep<List<LVideoPage>>> queryNextPage(Integer lastId, BasePageReq page);
    }
}
