/*
 * Hands a Dagger component the CommunityQueryPosts View stored at construction, plus the
 * CommunityQueryPostsModel that Dagger builds, returned under the contract's Model type.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityQueryPostsContract;
import com.pelvitec.movie.community.mvp.model.CommunityQueryPostsModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for CommunityQueryPosts; each instance carries one View.
 */
@Module
public class CommunityQueryPostsModule {
    private CommunityQueryPostsContract.View view;

    /**
     * The view is written only here, so every request for it returns this same object.
     */
    public CommunityQueryPostsModule(CommunityQueryPostsContract.View view) {
        this.view = view;
    }

    @Provides
    CommunityQueryPostsContract.View provideCommunityQueryPostsView() {
        return this.view;
    }

    @Provides
    CommunityQueryPostsContract.Model provideCommunityQueryPostsModel(CommunityQueryPostsModel model) {
        return model;
    }
}
