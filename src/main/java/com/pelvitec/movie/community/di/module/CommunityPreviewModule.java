/*
 * Supplies the CommunityPreview View given at construction, and exposes the CommunityPreviewModel
 * created by Dagger as the contract's Model.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityPreviewContract;
import com.pelvitec.movie.community.mvp.model.CommunityPreviewModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for CommunityPreview; each instance carries one View.
 */
@Module
public class CommunityPreviewModule {
    private CommunityPreviewContract.View view;

    public CommunityPreviewModule(CommunityPreviewContract.View view) {
        this.view = view;
    }

    @Provides
    CommunityPreviewContract.View provideCommunityPreviewView() {
        return this.view;
    }

    @Provides
    CommunityPreviewContract.Model provideCommunityPreviewModel(CommunityPreviewModel model) {
        // Passes Dagger's model object through unchanged, only narrowing its static type to the
        // contract interface.
        return model;
    }
}
