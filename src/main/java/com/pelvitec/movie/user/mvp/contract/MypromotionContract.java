/*
 * A paged view through IPageView. The model fetches one page of promotion info for each
 * BasePageReq as a raw Observable.
 */
package com.pelvitec.movie.user.mvp.contract;


import android.view.View;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import io.reactivex.Observable;
import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;

public interface MypromotionContract {

    interface View extends IPageView {
    }

    interface Model extends IModel {
        Observable getPromotionInfo(BasePageReq basePageReq);
    }
}
