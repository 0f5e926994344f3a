package com.pelvitec.movie.home.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.home.mvp.contract.ColumnFlowContract;

/**
 * The posters of one home column in the flow layout, loaded as ColumnPresenter does.
 */
@FragmentScope
public class ColumnFlowPresenter extends ColumnPresenter {

    public ColumnFlowPresenter(ColumnFlowContract.Model model, ColumnFlowContract.View rootView) {
        super(model, rootView);
    }
}
