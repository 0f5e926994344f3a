package com.pelvitec.movie.pay.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The ChargeRecord screen: what its model fetches and what its presenter shows.
 */
public interface ChargeRecordContract {
    interface View extends IView {
        void setIndex(int index, String link);

        void setCurrent(int index);
    }

    interface Model extends IModel {
    }
}
