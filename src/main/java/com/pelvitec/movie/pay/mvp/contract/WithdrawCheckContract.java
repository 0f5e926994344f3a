package com.pelvitec.movie.pay.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.pay.mvp.model.entity.rep.FindAuditRecordp;
import io.reactivex.Observable;

/**
 * The WithdrawCheck screen: what its model fetches and what its presenter shows.
 */
public interface WithdrawCheckContract {
    interface View extends IView {
        void showTitle();

        void setGridValue(FindAuditRecordp bean);
    }

    interface Model extends IModel {
        Observable findAuditRecord();

        Observable findAuditDescription();
    }
}
