/*
 * Dagger module that keeps the view passed to its constructor and hands it out, along with
 * MyCacheModel as the contract Model, through the provide methods this package's factory classes
 * call.
 */
package com.pelvitec.movie.cachemovie.di.module;

import com.pelvitec.movie.cachemovie.mvp.contract.MyCacheContract;
import com.pelvitec.movie.cachemovie.mvp.model.MyCacheModel;

@dagger.Module
public class MyCacheModule {
    private MyCacheContract.View view;

    /**
     * 构建MyCacheModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MyCacheModule(MyCacheContract.View view) {
        this.view = view;
    }

    MyCacheContract.View provideMyCacheView() {
        return this.view;
    }

    MyCacheContract.Model provideMyCacheModel(MyCacheModel model) {
        return model;
    }
}
