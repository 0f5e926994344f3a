/*
 * Dagger module that binds RedemptionCodeContract.View to the view passed at construction and
 * RedemptionCodeContract.Model to the injected RedemptionCodeModel, both returned unchanged.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.RedemptionCodeContract;
import com.pelvitec.movie.user.mvp.model.RedemptionCodeModel;

@dagger.Module
public class RedemptionCodeModule {
    private RedemptionCodeContract.View view;

    /**
     * 构建RedemptionCodeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RedemptionCodeModule(RedemptionCodeContract.View view) {
        this.view = view;
    }

    /**
     * Returns the same view given to the constructor on every call.
     */
    @dagger.Provides
    RedemptionCodeContract.View provideRedemptionCodeView() {
        return this.view;
    }


    @dagger.Provides
    RedemptionCodeContract.Model provideRedemptionCodeModel(RedemptionCodeModel model) {
        return model;
    }


}
