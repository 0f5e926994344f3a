/*
 * Produces the PromotionVipNewContract.View by asking the held PromotionVipNewModule for its view
 * each time get() runs.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.PromotionVipNewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionVipNewModule_ProvidePromotionVipNewViewFactory implements Factory<PromotionVipNewContract.View> {
    /**
     * Module queried on every call; whatever view it returns is handed out as is.
     */
    private final PromotionVipNewModule module;

    /**
     * No null check here, so a null module fails only on the first get().
     */
    public PromotionVipNewModule_ProvidePromotionVipNewViewFactory(PromotionVipNewModule module) {

        this.module = module;
    }

    @Override
    public PromotionVipNewContract.View get() {
        return provideInstance(module);
    }

    public static PromotionVipNewContract.View provideInstance(PromotionVipNewModule module) {
        return proxyProvidePromotionVipNewView(module);
    }

    public static PromotionVipNewModule_ProvidePromotionVipNewViewFactory create(PromotionVipNewModule module) {
        return new PromotionVipNewModule_ProvidePromotionVipNewViewFactory(module);
    }

    public static PromotionVipNewContract.View proxyProvidePromotionVipNewView(PromotionVipNewModule instance) {
        // A null view from the module throws NullPointerException with the message below rather
        // than reaching the caller.
        return Preconditions.checkNotNull(instance.providePromotionVipNewView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
