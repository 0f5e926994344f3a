/*
 * Provides the CommunityLikeEdit View kept from the constructor, and returns the
 * CommunityLikeEditModel that Dagger builds as the contract's Model type.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityLikeEditContract;
import com.pelvitec.movie.community.mvp.model.CommunityLikeEditModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for CommunityLikeEdit; each instance carries one View.
 */
@Module
public class CommunityLikeEditModule {
    private CommunityLikeEditContract.View view;

    public CommunityLikeEditModule(CommunityLikeEditContract.View view) {
        this.view = view;
    }

    @Provides
    CommunityLikeEditContract.View provideCommunityLikeEditView() {
        // The same stored view answers every request, since the field is written only by the
        // constructor.
        return this.view;
    }

    @Provides
    CommunityLikeEditContract.Model provideCommunityLikeEditModel(CommunityLikeEditModel model) {
        return model;
    }
}
