/*
 * Produces the PromotionVipNewContract.Model: a PromotionVipNewModel is pulled from the injected
 * provider and handed to PromotionVipNewModule.providePromotionVipNewModel, whose result is
 * null-checked. The static create, provideInstance and proxy method let callers reach that path
 * with or without a factory object, and nothing is cached between get() calls.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.PromotionVipNewContract;
import com.pelvitec.movie.user.mvp.model.PromotionVipNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromotionVipNewModule_ProvidePromotionVipNewModelFactory implements Factory<PromotionVipNewContract.Model> {
    private final PromotionVipNewModule module;

    private final Provider modelProvider;

    public PromotionVipNewModule_ProvidePromotionVipNewModelFactory(PromotionVipNewModule module, Provider modelProvider) {

        this.module = module;

        this.modelProvider = modelProvider;
    }

    @Override
    public PromotionVipNewContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static PromotionVipNewContract.Model provideInstance(PromotionVipNewModule module, Provider modelProvider) {
        // The raw provider's result is cast to PromotionVipNewModel, so a different type throws
        // ClassCastException here.
        return proxyProvidePromotionVipNewModel(module, (PromotionVipNewModel) modelProvider.get());
    }

    public static PromotionVipNewModule_ProvidePromotionVipNewModelFactory create(PromotionVipNewModule module, Provider modelProvider) {
        return new PromotionVipNewModule_ProvidePromotionVipNewModelFactory(module, modelProvider);
    }

    public static PromotionVipNewContract.Model proxyProvidePromotionVipNewModel(PromotionVipNewModule instance, PromotionVipNewModel model) {
        // A null from the module method throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providePromotionVipNewModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
