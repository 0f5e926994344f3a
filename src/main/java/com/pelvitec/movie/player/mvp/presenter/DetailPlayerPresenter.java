/*
 * Activity-scoped presenter that joins the DetailPlayerContract model and view through the shared
 * base presenter.
 */
package com.pelvitec.movie.player.mvp.presenter;

import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.player.mvp.contract.DetailPlayerContract;

@ActivityScope
public class DetailPlayerPresenter extends HLWBasePresenter<DetailPlayerContract.Model, DetailPlayerContract.View> {
    public DetailPlayerPresenter(DetailPlayerContract.Model model, DetailPlayerContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Delegates straight to the base parameter handling, so the intent is processed exactly as in
     * the parent class.
     */
    @Override
    protected void initParameter(Intent intent) {
        super.initParameter(intent);

    }

}
