package com.pelvitec.movie.agent.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;

/**
 * The paged list of the agent's income records, with a header row while there is any.
 */
public interface IncomeRecordContract {
    interface View extends IPageView {
        void showHeader(boolean isShow);
    }

    interface Model extends IModel {
    }
}
