/*
 * Supplies MyCustomerServiceContract.Model by feeding a MyCustomerServiceModel from modelProvider
 * into MyCustomerServiceModule.provideMyCustomerServiceModel. Each get() runs the full chain: it
 * fetches a model, lets the module expose it as the contract type and null-checks the result. The
 * factory caches nothing, so instance reuse is decided by the provider and the module.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.MyCustomerServiceContract;
import com.pelvitec.movie.user.mvp.model.MyCustomerServiceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyCustomerServiceModule_ProvideMyCustomerServiceModelFactory
        implements Factory<MyCustomerServiceContract.Model> {
    private final MyCustomerServiceModule module;

    /**
     * Asked for one model per get(); this factory never holds on to the value.
     */
    private final Provider<MyCustomerServiceModel> modelProvider;

    public MyCustomerServiceModule_ProvideMyCustomerServiceModelFactory(
            MyCustomerServiceModule module,
            Provider<MyCustomerServiceModel> modelProvider
    ) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MyCustomerServiceContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static MyCustomerServiceContract.Model provideInstance(
            MyCustomerServiceModule module,
            Provider<MyCustomerServiceModel> modelProvider
    ) {
        // The model is resolved before the module call, so a failing provider prevents the module
        // method from running.
        return proxyProvideMyCustomerServiceModel(module, modelProvider.get());
    }

    public static MyCustomerServiceModule_ProvideMyCustomerServiceModelFactory create(
            MyCustomerServiceModule module,
            Provider<MyCustomerServiceModel> modelProvider
    ) {
        // Only stores its arguments; a null module or provider is not caught here and fails on the
        // first get().
        return new MyCustomerServiceModule_ProvideMyCustomerServiceModelFactory(
                module,
                modelProvider
        );
    }

    public static MyCustomerServiceContract.Model proxyProvideMyCustomerServiceModel(
            MyCustomerServiceModule instance,
            MyCustomerServiceModel model
    ) {
        // A null from the module becomes a NullPointerException with the message below, so callers
        // never see null.
        return Preconditions.checkNotNull(
                instance.provideMyCustomerServiceModel(model),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
