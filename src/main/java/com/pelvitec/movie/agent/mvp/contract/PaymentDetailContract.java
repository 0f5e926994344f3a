package com.pelvitec.movie.agent.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The income record screen: it holds IncomeRecordFragment.
 */
public interface PaymentDetailContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
