/*
 * Presenter for a fragment-scoped player screen that joins a BasePlayerContract model and view
 * through the shared base presenter and adds no behaviour of its own.
 */
package com.pelvitec.movie.player.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.player.mvp.contract.BasePlayerContract;

@FragmentScope
public class BasePlayerPresenter extends HLWBasePresenter<BasePlayerContract.Model, BasePlayerContract.View> {
    public BasePlayerPresenter(BasePlayerContract.Model model, BasePlayerContract.View rootView) {
        super(model, rootView);
    }


    
}
