/*
 * Gives a Dagger component the CommunityEditList View passed in at construction, and the
 * CommunityEditListModel that Dagger creates, returned as the contract's Model.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityEditListContract;
import com.pelvitec.movie.community.mvp.model.CommunityEditListModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for CommunityEditList; each instance carries one View.
 */
@Module
public class CommunityEditListModule {
    private CommunityEditListContract.View view;

    public CommunityEditListModule(CommunityEditListContract.View view) {
        this.view = view;
    }

    @Provides
    CommunityEditListContract.View provideCommunityEditListView() {
        return this.view;
    }

    @Provides
    CommunityEditListContract.Model provideCommunityEditListModel(CommunityEditListModel model) {
        // Returns the injected model as is, adding no scope or caching of its own.
        return model;
    }
}
