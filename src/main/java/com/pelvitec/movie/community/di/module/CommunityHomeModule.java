package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityHomeContract;
import com.pelvitec.movie.community.mvp.model.CommunityHomeModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for CommunityHome; each instance carries one View.
 */
@Module
public class CommunityHomeModule {
    private CommunityHomeContract.View view;

    public CommunityHomeModule(CommunityHomeContract.View view) {
        this.view = view;
    }

    @Provides
    CommunityHomeContract.View provideCommunityHomeView() {
        return this.view;
    }

    @Provides
    CommunityHomeContract.Model provideCommunityHomeModel(CommunityHomeModel model) {
        return model;
    }
}
