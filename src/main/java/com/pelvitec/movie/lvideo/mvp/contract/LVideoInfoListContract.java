/*
 * Paged contract whose view only inherits IPageView. Its model's worksVideoList and likesVideoList
 * share one signature, each returning one BasePageReq page of LVideoPage in BaseRep.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import java.util.List;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.common.mvp.IPageView;

public interface LVideoInfoListContract {

    interface View extends IPageView {

    }

    interface Model extends IModel {
        Observable<BaseRep<List<LVideoPage>>> worksVideoList(BasePageReq page);
        Observable<BaseRep<List<LVideoPage>>> likesVideoList(BasePageReq page);
    }
}
