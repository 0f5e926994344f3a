/*
 * Produces the RedemptionCodeContract.Model: get() calls the static provideInstance, which fetches
 * a RedemptionCodeModel from the raw provider and passes it to
 * RedemptionCodeModule.provideRedemptionCodeModel. That module method returns its argument
 * unchanged, so the caller receives the provider's own object, and no caching happens here.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.RedemptionCodeContract;
import com.pelvitec.movie.user.mvp.model.RedemptionCodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedemptionCodeModule_ProvideRedemptionCodeModelFactory implements Factory<RedemptionCodeContract.Model> {
    private final RedemptionCodeModule module;

    private final Provider modelProvider;

    public RedemptionCodeModule_ProvideRedemptionCodeModelFactory(RedemptionCodeModule module, Provider modelProvider) {

        this.module = module;

        this.modelProvider = modelProvider;
    }

    @Override
    public RedemptionCodeContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static RedemptionCodeContract.Model provideInstance(RedemptionCodeModule module, Provider modelProvider) {
        // Cast of the raw provider's result; any other type throws ClassCastException.
        return proxyProvideRedemptionCodeModel(module, (RedemptionCodeModel) modelProvider.get());
    }

    public static RedemptionCodeModule_ProvideRedemptionCodeModelFactory create(RedemptionCodeModule module, Provider modelProvider) {
        return new RedemptionCodeModule_ProvideRedemptionCodeModelFactory(module, modelProvider);
    }

    public static RedemptionCodeContract.Model proxyProvideRedemptionCodeModel(RedemptionCodeModule instance, RedemptionCodeModel model) {
        // Since the module returns its input, this check fails only if the provider returned null.
        return Preconditions.checkNotNull(instance.provideRedemptionCodeModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
