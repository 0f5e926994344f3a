package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.PostCommunityContract;
import com.pelvitec.movie.community.mvp.model.PostCommunityModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for PostCommunity; each instance carries one View.
 */
@Module
public class PostCommunityModule {
    private PostCommunityContract.View view;

    public PostCommunityModule(PostCommunityContract.View view) {
        this.view = view;
    }

    @Provides
    PostCommunityContract.View providePostCommunityView() {
        return this.view;
    }

    @Provides
    PostCommunityContract.Model providePostCommunityModel(PostCommunityModel model) {
        return model;
    }
}
