package com.pelvitec.movie.pay.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import io.reactivex.Observable;

/**
 * The OnlineRecharge screen: what its model fetches and what its presenter shows.
 */
public interface OnlineRechargeContract {
    interface View extends IPageView {
    }

    interface Model extends IModel {
        Observable getPaymentInfo(BasePageReq basePageReq);
    }
}
