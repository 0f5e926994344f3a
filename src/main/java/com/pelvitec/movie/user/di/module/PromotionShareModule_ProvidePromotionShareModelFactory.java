/*
 * Produces the PromotionShareContract.Model: get() delegates to the static provideInstance, which
 * fetches a PromotionShareModel from the raw provider and routes it through
 * PromotionShareModule.providePromotionShareModel. That module method returns its argument
 * unchanged, so the result is the provider's own object. No caching happens here; each get() asks
 * the provider again.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.PromotionShareContract;
import com.pelvitec.movie.user.mvp.model.PromotionShareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromotionShareModule_ProvidePromotionShareModelFactory implements Factory<PromotionShareContract.Model> {
    private final PromotionShareModule module;

    private final Provider modelProvider;

    public PromotionShareModule_ProvidePromotionShareModelFactory(PromotionShareModule module, Provider modelProvider) {

        this.module = module;

        this.modelProvider = modelProvider;
    }

    @Override
    public PromotionShareContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static PromotionShareContract.Model provideInstance(PromotionShareModule module, Provider modelProvider) {
        // Cast of the raw provider's result; a provider yielding another type throws
        // ClassCastException.
        return proxyProvidePromotionShareModel(module, (PromotionShareModel) modelProvider.get());
    }

    public static PromotionShareModule_ProvidePromotionShareModelFactory create(PromotionShareModule module, Provider modelProvider) {
        return new PromotionShareModule_ProvidePromotionShareModelFactory(module, modelProvider);
    }

    public static PromotionShareContract.Model proxyProvidePromotionShareModel(PromotionShareModule instance, PromotionShareModel model) {
        // Fails with NullPointerException only when the provider handed back null.
        return Preconditions.checkNotNull(instance.providePromotionShareModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
