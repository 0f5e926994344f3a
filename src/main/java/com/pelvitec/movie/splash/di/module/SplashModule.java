/*
 * Supplies the launcher's Dagger bindings: the view given at construction, and SplashModel exposed
 * as the contract's model type.
 */
package com.pelvitec.movie.splash.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.splash.mvp.contract.SplashContract;
import com.pelvitec.movie.splash.mvp.model.SplashModel;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the launcher's view and model to SplashPresenter.
 */
@Module
public class SplashModule {
    /**
     * Set once by the constructor; SplashActivity passes itself here.
     */
    private final SplashContract.View view;

    public SplashModule(SplashContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public SplashContract.View provideSplashView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public SplashContract.Model provideSplashModel(SplashModel model) {
        return model;
    }
}
