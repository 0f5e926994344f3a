/*
 * Supplies the CommunityTagDetail View given to the constructor, and the CommunityTagDetailModel
 * that Dagger creates, exposed as the contract's Model.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityTagDetailContract;
import com.pelvitec.movie.community.mvp.model.CommunityTagDetailModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for CommunityTagDetail; each instance carries one View.
 */
@Module
public class CommunityTagDetailModule {
    private CommunityTagDetailContract.View view;

    public CommunityTagDetailModule(CommunityTagDetailContract.View view) {
        this.view = view;
    }

    @Provides
    CommunityTagDetailContract.View provideCommunityTagDetailView() {
        return this.view;
    }

    @Provides
    CommunityTagDetailContract.Model provideCommunityTagDetailModel(CommunityTagDetailModel model) {
        // Does no work beyond narrowing the type, so the model object reaches the caller
        // unchanged.
        return model;
    }
}
