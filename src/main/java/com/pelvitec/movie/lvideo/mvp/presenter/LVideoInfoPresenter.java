/*
 * Fragment-scoped presenter that binds an LVideoInfoContract model to its view; it adds no
 * behaviour of its own, so init simply defers to the base presenter.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;

import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoInfoContract;

@FragmentScope
public class LVideoInfoPresenter extends HLWBasePresenter<LVideoInfoContract.Model, LVideoInfoContract.View> {
    public LVideoInfoPresenter(LVideoInfoContract.Model model, LVideoInfoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
    }
}
