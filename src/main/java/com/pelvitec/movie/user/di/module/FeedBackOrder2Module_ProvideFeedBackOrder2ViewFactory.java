/*
 * Supplies FeedBackOrder2Contract.View by calling FeedBackOrder2Module.provideFeedBackOrder2View
 * each time get() runs. Both the instance path and the static path route through
 * proxyProvideFeedBackOrder2View, which refuses a null view.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.FeedBackOrder2Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackOrder2Module_ProvideFeedBackOrder2ViewFactory
        implements Factory<FeedBackOrder2Contract.View> {
    private final FeedBackOrder2Module module;

    public FeedBackOrder2Module_ProvideFeedBackOrder2ViewFactory(FeedBackOrder2Module module) {
        this.module = module;
    }

    @Override
    public FeedBackOrder2Contract.View get() {
        return provideInstance(module);
    }

    public static FeedBackOrder2Contract.View provideInstance(FeedBackOrder2Module module) {
        return proxyProvideFeedBackOrder2View(module);
    }

    /**
     * Static creation point that only stores the module; no view is requested until get() is
     * called.
     */
    public static FeedBackOrder2Module_ProvideFeedBackOrder2ViewFactory create(
        FeedBackOrder2Module module
    ) {
        return new FeedBackOrder2Module_ProvideFeedBackOrder2ViewFactory(module);
    }

    public static FeedBackOrder2Contract.View proxyProvideFeedBackOrder2View(
            FeedBackOrder2Module instance
    ) {
        // A null view becomes a NullPointerException with the message below rather than reaching
        // the code that asked for it.
        return Preconditions.checkNotNull(
                instance.provideFeedBackOrder2View(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
