package com.pelvitec.movie.home.mvp.contract;

/**
 * One home column's page in the flow layout: the same page as ColumnContract's.
 */
public interface ColumnFlowContract {

    interface View extends ColumnContract.View {
    }

    interface Model extends ColumnContract.Model {
    }
}
