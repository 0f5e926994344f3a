/*
 * Produces the PromotionVipNew1Contract.Model by fetching a PromotionVipNew1Model from the
 * injected provider and passing it to PromotionVipNew1Module.providePromotionVipNew1Model. get()
 * and the static provideInstance share that path, and neither caches, so each get() asks the
 * provider again.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.PromotionVipNew1Contract;
import com.pelvitec.movie.user.mvp.model.PromotionVipNew1Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromotionVipNew1Module_ProvidePromotionVipNew1ModelFactory implements Factory<PromotionVipNew1Contract.Model> {
    private final PromotionVipNew1Module module;

    /**
     * Raw provider whose result is cast to PromotionVipNew1Model, so a provider yielding any other
     * type throws ClassCastException inside get().
     */
    private final Provider modelProvider;

    public PromotionVipNew1Module_ProvidePromotionVipNew1ModelFactory(PromotionVipNew1Module module, Provider modelProvider) {

        this.module = module;

        this.modelProvider = modelProvider;
    }

    @Override
    public PromotionVipNew1Contract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static PromotionVipNew1Contract.Model provideInstance(PromotionVipNew1Module module, Provider modelProvider) {
        return proxyProvidePromotionVipNew1Model(module, (PromotionVipNew1Model) modelProvider.get());
    }

    public static PromotionVipNew1Module_ProvidePromotionVipNew1ModelFactory create(PromotionVipNew1Module module, Provider modelProvider) {
        return new PromotionVipNew1Module_ProvidePromotionVipNew1ModelFactory(module, modelProvider);
    }

    public static PromotionVipNew1Contract.Model proxyProvidePromotionVipNew1Model(PromotionVipNew1Module instance, PromotionVipNew1Model model) {
        // A null result from the module method becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providePromotionVipNew1Model(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
