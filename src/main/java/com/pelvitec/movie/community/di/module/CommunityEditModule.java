package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityEditContract;
import com.pelvitec.movie.community.mvp.model.CommunityEditModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for CommunityEdit; each instance carries one View.
 */
@Module
public class CommunityEditModule {
    private CommunityEditContract.View view;

    public CommunityEditModule(CommunityEditContract.View view) {
        this.view = view;
    }

    @Provides
    CommunityEditContract.View provideCommunityEditView() {
        return this.view;
    }

    @Provides
    CommunityEditContract.Model provideCommunityEditModel(CommunityEditModel model) {
        return model;
    }
}
