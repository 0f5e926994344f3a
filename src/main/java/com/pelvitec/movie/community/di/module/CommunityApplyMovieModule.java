/*
 * Provides the CommunityApplyMovie View stored at construction, and exposes the
 * CommunityApplyMovieModel that Dagger creates as the contract's Model.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieContract;
import com.pelvitec.movie.community.mvp.model.CommunityApplyMovieModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for CommunityApplyMovie; each instance carries one View.
 */
@Module
public class CommunityApplyMovieModule {
    private CommunityApplyMovieContract.View view;

    /**
     * The view is set only here and kept for the module's lifetime, so every request for it
     * returns this same object.
     */
    public CommunityApplyMovieModule(CommunityApplyMovieContract.View view) {
        this.view = view;
    }

    @Provides
    CommunityApplyMovieContract.View provideCommunityApplyMovieView() {
        return this.view;
    }

    @Provides
    CommunityApplyMovieContract.Model provideCommunityApplyMovieModel(CommunityApplyMovieModel model) {
        return model;
    }
}
