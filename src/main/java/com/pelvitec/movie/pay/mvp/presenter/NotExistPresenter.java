/*
 * Activity-scoped presenter that adds no behavior: it only hands its model and view to
 * HLWBasePresenter, which supplies everything else.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.pay.mvp.contract.NotExistContract;

@ActivityScope
public class NotExistPresenter extends HLWBasePresenter<NotExistContract.Model, NotExistContract.View> {
    public NotExistPresenter(NotExistContract.Model model, NotExistContract.View rootView) {
        super(model, rootView);
    }

}
