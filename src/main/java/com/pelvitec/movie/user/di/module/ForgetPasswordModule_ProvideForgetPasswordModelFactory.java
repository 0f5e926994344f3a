/*
 * Supplies ForgetPasswordContract.Model by passing a ForgetPasswordModel from modelProvider to
 * ForgetPasswordModule.provideForgetPasswordModel. That module method returns its argument
 * unchanged, so each get() yields exactly what the provider gave, typed as the contract. A null
 * from the provider therefore surfaces as a NullPointerException from the check.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.ForgetPasswordContract;
import com.pelvitec.movie.user.mvp.model.ForgetPasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgetPasswordModule_ProvideForgetPasswordModelFactory
        implements Factory<ForgetPasswordContract.Model> {
    private final ForgetPasswordModule module;

    /**
     * Queried once per get(); this factory adds no caching, so instance reuse is decided by the
     * provider's binding.
     */
    private final Provider<ForgetPasswordModel> modelProvider;

    public ForgetPasswordModule_ProvideForgetPasswordModelFactory(
            ForgetPasswordModule module,
            Provider<ForgetPasswordModel> modelProvider
    ) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ForgetPasswordContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static ForgetPasswordContract.Model provideInstance(
            ForgetPasswordModule module,
            Provider<ForgetPasswordModel> modelProvider
    ) {
        // The provider runs first, and a failure in it stops the call before the module is
        // invoked.
        return proxyProvideForgetPasswordModel(module, modelProvider.get());
    }

    public static ForgetPasswordModule_ProvideForgetPasswordModelFactory create(
            ForgetPasswordModule module,
            Provider<ForgetPasswordModel> modelProvider
    ) {
        return new ForgetPasswordModule_ProvideForgetPasswordModelFactory(
                module,
                modelProvider
        );
    }

    public static ForgetPasswordContract.Model proxyProvideForgetPasswordModel(
            ForgetPasswordModule instance,
            ForgetPasswordModel model
    ) {
        // provideForgetPasswordModel returns its argument, so this throws exactly when the
        // provider handed over null.
        return Preconditions.checkNotNull(
                instance.provideForgetPasswordModel(model),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
