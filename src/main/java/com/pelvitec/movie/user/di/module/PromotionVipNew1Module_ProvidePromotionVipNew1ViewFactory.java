/*
 * Produces the PromotionVipNew1Contract.View by asking the held PromotionVipNew1Module for its
 * view on every get(), with no caching.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.PromotionVipNew1Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionVipNew1Module_ProvidePromotionVipNew1ViewFactory implements Factory<PromotionVipNew1Contract.View> {
    private final PromotionVipNew1Module module;

    /**
     * Stored without a null check, so a null module surfaces only when get() first runs.
     */
    public PromotionVipNew1Module_ProvidePromotionVipNew1ViewFactory(PromotionVipNew1Module module) {

        this.module = module;
    }

    @Override
    public PromotionVipNew1Contract.View get() {
        return provideInstance(module);
    }

    public static PromotionVipNew1Contract.View provideInstance(PromotionVipNew1Module module) {
        return proxyProvidePromotionVipNew1View(module);
    }

    public static PromotionVipNew1Module_ProvidePromotionVipNew1ViewFactory create(PromotionVipNew1Module module) {
        return new PromotionVipNew1Module_ProvidePromotionVipNew1ViewFactory(module);
    }

    public static PromotionVipNew1Contract.View proxyProvidePromotionVipNew1View(PromotionVipNew1Module instance) {
        // Turns a null view from the module into a NullPointerException carrying the message below
        // instead of returning null.
        return Preconditions.checkNotNull(instance.providePromotionVipNew1View(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
