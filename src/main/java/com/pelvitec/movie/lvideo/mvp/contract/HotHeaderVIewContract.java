/*
 * Header contract with two loads: a call taking a plain BaseReq returns HotTopBean items matching
 * showTopOne, and a paged call returns LVideoPage items matching showRank.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.lvideo.mvp.model.entity.HotTopBean;
import java.util.List;
import com.jess.arms.mvp.IView;

public interface HotHeaderVIewContract {

    interface View extends IView {
        void showTopOne(List<HotTopBean> data);
        void showRank(List<LVideoPage> data);
    }

    interface Model extends IModel {
        /**
         * Takes a BaseReq, not a BasePageReq, unlike the paged rank query below it.
         */
        Observable<BaseRep<List<HotTopBean>>> queryShortUserRankTopOne(BaseReq req);
        Observable<BaseRep<List<LVideoPage>>> queryShortRank(BasePageReq req);
    }
}
