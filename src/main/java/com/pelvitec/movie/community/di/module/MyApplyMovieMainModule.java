/*
 * Supplies DaggerMyApplyMovieMainComponent with the View passed to the constructor and with the
 * MyApplyMovieMainModel that the component's model factory builds. The component wraps this model
 * binding in DoubleCheck, so this method's result is kept once per component while the view is
 * requested again for each presenter.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.MyApplyMovieMainContract;
import com.pelvitec.movie.community.mvp.model.MyApplyMovieMainModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for MyApplyMovieMain; each instance carries one View.
 */
@Module
public class MyApplyMovieMainModule {
    private MyApplyMovieMainContract.View view;

    public MyApplyMovieMainModule(MyApplyMovieMainContract.View view) {
        this.view = view;
    }

    @Provides
    MyApplyMovieMainContract.View provideMyApplyMovieMainView() {
        return this.view;
    }

    @Provides
    MyApplyMovieMainContract.Model provideMyApplyMovieMainModel(MyApplyMovieMainModel model) {
        return model;
    }
}
