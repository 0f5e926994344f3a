/*
 * Supplies the CommunityDetail View held since construction, and hands back the
 * CommunityDetailModel that Dagger builds under the contract's Model type.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityDetailContract;
import com.pelvitec.movie.community.mvp.model.CommunityDetailModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for CommunityDetail; each instance carries one View.
 */
@Module
public class CommunityDetailModule {
    private CommunityDetailContract.View view;

    public CommunityDetailModule(CommunityDetailContract.View view) {
        this.view = view;
    }

    @Provides
    CommunityDetailContract.View provideCommunityDetailView() {
        // Each call returns the view passed to the constructor, and the module never changes it.
        return this.view;
    }

    @Provides
    CommunityDetailContract.Model provideCommunityDetailModel(CommunityDetailModel model) {
        return model;
    }
}
