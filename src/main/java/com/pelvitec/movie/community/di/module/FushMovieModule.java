package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.FushMovieContract;
import com.pelvitec.movie.community.mvp.model.FushMovieModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for FushMovie; each instance carries one View.
 */
@Module
public class FushMovieModule {
    private FushMovieContract.View view;

    public FushMovieModule(FushMovieContract.View view) {
        this.view = view;
    }

    @Provides
    FushMovieContract.View provideFushMovieView() {
        return this.view;
    }

    @Provides
    FushMovieContract.Model provideFushMovieModel(FushMovieModel model) {
        return model;
    }
}
