/*
 * Keeps the feedback view passed in and offers it, along with the concrete FeedBackModel typed as
 * its contract interface, as injectable bindings.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.FeedBackContract;
import com.pelvitec.movie.user.mvp.model.FeedBackModel;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedBackModule {
    private FeedBackContract.View view;

    /**
     * 构建FeedBackModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public FeedBackModule(FeedBackContract.View view) {
        this.view = view;
    }

    /**
     * Returns the same stored view on each call; it is null if the module was built with null.
     */
    @Provides
    FeedBackContract.View provideFeedBackView() {
        return this.view;
    }


    /**
     * The concrete model comes from the injector and is returned unchanged under its interface
     * type.
     */
    @Provides
    FeedBackContract.Model provideFeedBackModel(FeedBackModel model) {
        return model;
    }

}
