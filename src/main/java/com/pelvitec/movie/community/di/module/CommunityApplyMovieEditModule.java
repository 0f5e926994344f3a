/*
 * Supplies a Dagger component with the CommunityApplyMovieEdit View given at construction, and
 * with a CommunityApplyMovieEditModel that Dagger creates and this module returns as the
 * contract's Model.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieEditContract;
import com.pelvitec.movie.community.mvp.model.CommunityApplyMovieEditModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for CommunityApplyMovieEdit; each instance carries one View.
 */
@Module
public class CommunityApplyMovieEditModule {
    private CommunityApplyMovieEditContract.View view;

    public CommunityApplyMovieEditModule(CommunityApplyMovieEditContract.View view) {
        this.view = view;
    }

    @Provides
    CommunityApplyMovieEditContract.View provideCommunityApplyMovieEditView() {
        return this.view;
    }

    @Provides
    CommunityApplyMovieEditContract.Model provideCommunityApplyMovieEditModel(CommunityApplyMovieEditModel model) {
        // Only narrows the concrete model to the contract interface; the object itself is passed
        // through as is.
        return model;
    }
}
