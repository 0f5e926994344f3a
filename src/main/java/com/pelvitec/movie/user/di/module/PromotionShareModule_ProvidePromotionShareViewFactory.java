/*
 * Produces the PromotionShareContract.View by returning the view stored in PromotionShareModule;
 * the static create and provideInstance let callers use it with or without a factory object.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.PromotionShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionShareModule_ProvidePromotionShareViewFactory implements Factory<PromotionShareContract.View> {
    private final PromotionShareModule module;

    public PromotionShareModule_ProvidePromotionShareViewFactory(PromotionShareModule module) {

        this.module = module;
    }

    @Override
    public PromotionShareContract.View get() {
        return provideInstance(module);
    }

    public static PromotionShareContract.View provideInstance(PromotionShareModule module) {
        return proxyProvidePromotionShareView(module);
    }

    public static PromotionShareModule_ProvidePromotionShareViewFactory create(PromotionShareModule module) {
        return new PromotionShareModule_ProvidePromotionShareViewFactory(module);
    }

    public static PromotionShareContract.View proxyProvidePromotionShareView(PromotionShareModule instance) {
        // The module hands back its constructor argument, so a PromotionShareModule built with a
        // null view makes this throw NullPointerException here, not at construction.
        return Preconditions.checkNotNull(instance.providePromotionShareView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
