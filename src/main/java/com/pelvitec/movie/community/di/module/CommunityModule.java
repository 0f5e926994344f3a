package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityContract;
import com.pelvitec.movie.community.mvp.model.CommunityModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for Community; each instance carries one View.
 */
@Module
public class CommunityModule {
    private CommunityContract.View view;

    public CommunityModule(CommunityContract.View view) {
        this.view = view;
    }

    @Provides
    CommunityContract.View provideCommunityView() {
        return this.view;
    }

    @Provides
    CommunityContract.Model provideCommunityModel(CommunityModel model) {
        return model;
    }
}
