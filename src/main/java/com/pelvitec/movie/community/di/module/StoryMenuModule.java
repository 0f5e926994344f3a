package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.StoryMenuContract;
import com.pelvitec.movie.community.mvp.model.StoryMenuModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for StoryMenu; each instance carries one View.
 */
@Module
public class StoryMenuModule {
    private StoryMenuContract.View view;

    public StoryMenuModule(StoryMenuContract.View view) {
        this.view = view;
    }

    @Provides
    StoryMenuContract.View provideStoryMenuView() {
        return this.view;
    }

    @Provides
    StoryMenuContract.Model provideStoryMenuModel(StoryMenuModel model) {
        return model;
    }
}
