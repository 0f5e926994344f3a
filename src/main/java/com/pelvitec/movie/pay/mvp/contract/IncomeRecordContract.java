package com.pelvitec.movie.pay.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import io.reactivex.Observable;

/**
 * The IncomeRecord screen: what its model fetches and what its presenter shows.
 */
public interface IncomeRecordContract {
    interface View extends IPageView {
        void showHeader(boolean isShow);
    }

    interface Model extends IModel {
        Observable getRecordInfo(BasePageReq basePageReq);
    }
}
