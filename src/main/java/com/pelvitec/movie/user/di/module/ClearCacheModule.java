/*
 * Supplies the clear cache screen's View and Model for injection. The View is the one handed to
 * the constructor, and the injected ClearCacheModel is returned as its contract type.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.ClearCacheContract;
import com.pelvitec.movie.user.mvp.model.ClearCacheModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ClearCacheModule {
    private ClearCacheContract.View view;

    /**
     * 构建ClearCacheModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ClearCacheModule(ClearCacheContract.View view) {
        this.view = view;
    }

    @Provides
    ClearCacheContract.View provideClearCacheView() {
        return this.view;
    }


    @Provides
    ClearCacheContract.Model provideClearCacheModel(ClearCacheModel model) {
        return model;
    }
}
