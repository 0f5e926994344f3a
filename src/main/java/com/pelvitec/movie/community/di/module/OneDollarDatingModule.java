/*
 * Supplies DaggerOneDollarDatingComponent with the View given at construction and the
 * OneDollarDatingModel its factory creates. The component caches this method's model result with
 * DoubleCheck, but asks provideOneDollarDatingView anew each time it builds a presenter.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.OneDollarDatingContract;
import com.pelvitec.movie.community.mvp.model.OneDollarDatingModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for OneDollarDating; each instance carries one View.
 */
@Module
public class OneDollarDatingModule {
    private OneDollarDatingContract.View view;

    public OneDollarDatingModule(OneDollarDatingContract.View view) {
        this.view = view;
    }

    @Provides
    OneDollarDatingContract.View provideOneDollarDatingView() {
        return this.view;
    }

    @Provides
    OneDollarDatingContract.Model provideOneDollarDatingModel(OneDollarDatingModel model) {
        return model;
    }
}
