/*
 * Produces the MypromotionContract.Model by fetching a MypromotionModel from the provider and
 * passing it through MypromotionModule.provideMypromotionModel, which returns it unchanged. Each
 * get() fetches anew, so the instance's lifetime is whatever the provider gives.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.MypromotionContract;
import com.pelvitec.movie.user.mvp.model.MypromotionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MypromotionModule_ProvideMypromotionModelFactory implements Factory<MypromotionContract.Model> {
    private MypromotionModule module;

    private Provider modelProvider;

    public MypromotionModule_ProvideMypromotionModelFactory(MypromotionModule module, Provider modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MypromotionContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static MypromotionContract.Model provideInstance(MypromotionModule module, Provider modelProvider) {
        // The raw provider's result is cast, so anything other than a MypromotionModel throws
        // ClassCastException here.
        return proxyProvideMypromotionModel(module, (MypromotionModel) modelProvider.get());
    }

    public static MypromotionContract.Model proxyProvideMypromotionModel(MypromotionModule instance, MypromotionModel model) {
        // Since the module returns its argument, this check fails exactly when the provider
        // returned null.
        return Preconditions.checkNotNull(instance.provideMypromotionModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
