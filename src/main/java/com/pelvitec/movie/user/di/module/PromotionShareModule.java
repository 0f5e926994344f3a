/*
 * Keeps the PromotionShareContract.View supplied at construction and returns it, and returns any
 * PromotionShareModel it is given, unchanged.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.PromotionShareContract;
import com.pelvitec.movie.user.mvp.model.PromotionShareModel;

@dagger.Module
public class PromotionShareModule {
    private PromotionShareContract.View view;

    /**
     * 构建PromotionShareModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PromotionShareModule(PromotionShareContract.View view) {
        this.view = view;
    }

    PromotionShareContract.View providePromotionShareView() {
        return this.view;
    }


    /**
     * Passes the model straight through, narrowing its type to the contract interface.
     */
    PromotionShareContract.Model providePromotionShareModel(PromotionShareModel model) {
        return model;
    }


}
