package com.pelvitec.movie.pay.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The VipBuy screen: what its model fetches and what its presenter shows.
 */
public interface VipBuyContract {
    interface View extends IView {
        void showNodata(boolean isNodata);

        void initTabView();
    }

    interface Model extends IModel {
    }
}
