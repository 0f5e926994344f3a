/*
 * Paged contract whose view only inherits IPageView and whose model fetches one BasePageReq page
 * of FoundTagBean items inside BaseRep as an RxJava Observable.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import java.util.List;
import com.pelvitec.movie.lvideo.mvp.model.entity.FoundTagBean;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.common.mvp.IPageView;

public interface LVHotContract {

    interface View extends IPageView {

    }

    interface Model extends IModel {
        Observable<BaseRep<List<FoundTagBean>>> queryWonderfulFind(BasePageReq page);
    }
}
