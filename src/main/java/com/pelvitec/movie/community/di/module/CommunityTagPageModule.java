/*
 * Provides the CommunityTagPage View kept from construction, and returns the Dagger-built
 * CommunityTagPageModel as the contract's Model.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityTagPageContract;
import com.pelvitec.movie.community.mvp.model.CommunityTagPageModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for CommunityTagPage; each instance carries one View.
 */
@Module
public class CommunityTagPageModule {
    private CommunityTagPageContract.View view;

    public CommunityTagPageModule(CommunityTagPageContract.View view) {
        this.view = view;
    }

    @Provides
    CommunityTagPageContract.View provideCommunityTagPageView() {
        // Always returns the view passed to the constructor, because the field is never
        // reassigned.
        return this.view;
    }

    @Provides
    CommunityTagPageContract.Model provideCommunityTagPageModel(CommunityTagPageModel model) {
        return model;
    }
}
