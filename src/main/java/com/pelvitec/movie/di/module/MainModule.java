/*
 * Supplies MainPresenter with the view passed to the constructor and with MainModel as the
 * contract's model; both bindings are activity scoped.
 */
package com.pelvitec.movie.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.mvp.contract.MainContract;
import com.pelvitec.movie.mvp.model.MainModel;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the main screen's view and model to MainPresenter.
 */
@Module
public class MainModule {
    /**
     * The view given at construction; provideMainView returns this same object.
     */
    private final MainContract.View view;

    public MainModule(MainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public MainContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public MainContract.Model provideMainModel(MainModel model) {
        return model;
    }
}
