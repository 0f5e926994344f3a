package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityPageContract;
import com.pelvitec.movie.community.mvp.model.CommunityPageModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for CommunityPage; each instance carries one View.
 */
@Module
public class CommunityPageModule {
    private CommunityPageContract.View view;

    public CommunityPageModule(CommunityPageContract.View view) {
        this.view = view;
    }

    @Provides
    CommunityPageContract.View provideCommunityPageView() {
        return this.view;
    }

    @Provides
    CommunityPageContract.Model provideCommunityPageModel(CommunityPageModel model) {
        return model;
    }
}
