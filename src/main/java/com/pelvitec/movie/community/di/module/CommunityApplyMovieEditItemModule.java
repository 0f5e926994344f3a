/*
 * Gives a Dagger component the CommunityApplyMovieEditItem View handed to the constructor, and
 * turns the CommunityApplyMovieEditItemModel that Dagger builds into the contract's Model type by
 * returning it unchanged.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieEditItemContract;
import com.pelvitec.movie.community.mvp.model.CommunityApplyMovieEditItemModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for CommunityApplyMovieEditItem; each instance carries one View.
 */
@Module
public class CommunityApplyMovieEditItemModule {
    private CommunityApplyMovieEditItemContract.View view;

    public CommunityApplyMovieEditItemModule(CommunityApplyMovieEditItemContract.View view) {
        this.view = view;
    }

    @Provides
    CommunityApplyMovieEditItemContract.View provideCommunityApplyMovieEditItemView() {
        // Every request yields the one view stored at construction, and nothing here changes it.
        return this.view;
    }

    @Provides
    CommunityApplyMovieEditItemContract.Model provideCommunityApplyMovieEditItemModel(CommunityApplyMovieEditItemModel model) {
        return model;
    }
}
