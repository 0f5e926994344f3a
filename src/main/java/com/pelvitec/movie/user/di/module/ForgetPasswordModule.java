/*
 * Binds the ForgetPassword contract for Dagger: it returns the View passed to its constructor and
 * exposes the injected ForgetPasswordModel as the contract's Model.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.ForgetPasswordContract;
import com.pelvitec.movie.user.mvp.model.ForgetPasswordModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgetPasswordModule {
    /**
     * Returned as is by every provideForgetPasswordView call; if it is null, the view factory
     * throws.
     */
    private ForgetPasswordContract.View view;

    public ForgetPasswordModule(ForgetPasswordContract.View view) {
        this.view = view;
    }

    @Provides
    ForgetPasswordContract.View provideForgetPasswordView() {
        return view;
    }

    @Provides
    ForgetPasswordContract.Model provideForgetPasswordModel(ForgetPasswordModel model) {
        return model;
    }
}
