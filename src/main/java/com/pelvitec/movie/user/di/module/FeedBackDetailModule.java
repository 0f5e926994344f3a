/*
 * Keeps the view given at construction and exposes it as an injectable binding, together with the
 * concrete FeedBackDetailModel under its contract interface.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.FeedBackDetailContract;
import com.pelvitec.movie.user.mvp.model.FeedBackDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedBackDetailModule {
    private FeedBackDetailContract.View view;

    /**
     * 构建FeedBackDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public FeedBackDetailModule(FeedBackDetailContract.View view) {
        this.view = view;
    }

    /**
     * Hands out the same stored view on every call, so every presenter built from this module sees
     * one view object.
     */
    @Provides
    FeedBackDetailContract.View provideFeedBackDetailView(){
        return this.view;
    }


    /**
     * The injector supplies the concrete model, and it is returned unchanged under its interface
     * type.
     */
    @Provides
    FeedBackDetailContract.Model provideFeedBackDetailModel(FeedBackDetailModel model){
        return model;
    }

}
