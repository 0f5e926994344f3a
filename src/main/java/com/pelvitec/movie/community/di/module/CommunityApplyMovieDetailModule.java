/*
 * Lets a Dagger component get this screen's View from the object passed to the constructor, and
 * its Model as the CommunityApplyMovieDetailModel that Dagger builds, exposed under the contract
 * type.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieDetailContract;
import com.pelvitec.movie.community.mvp.model.CommunityApplyMovieDetailModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for CommunityApplyMovieDetail; each instance carries one View.
 */
@Module
public class CommunityApplyMovieDetailModule {
    private CommunityApplyMovieDetailContract.View view;

    public CommunityApplyMovieDetailModule(CommunityApplyMovieDetailContract.View view) {
        this.view = view;
    }

    @Provides
    CommunityApplyMovieDetailContract.View provideCommunityApplyMovieDetailView() {
        // Returns the same stored view on every request, since the module never reassigns it.
        return this.view;
    }

    @Provides
    CommunityApplyMovieDetailContract.Model provideCommunityApplyMovieDetailModel(CommunityApplyMovieDetailModel model) {
        return model;
    }
}
