/*
 * Supplies FeedBackOrderContract.View by asking FeedBackOrderModule.provideFeedBackOrderView on
 * every get(). All paths meet in proxyProvideFeedBackOrderView, which throws rather than return a
 * null view.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.FeedBackOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackOrderModule_ProvideFeedBackOrderViewFactory
        implements Factory<FeedBackOrderContract.View> {
    private final FeedBackOrderModule module;

    public FeedBackOrderModule_ProvideFeedBackOrderViewFactory(FeedBackOrderModule module) {
        this.module = module;
    }

    @Override
    public FeedBackOrderContract.View get() {
        return provideInstance(module);
    }

    /**
     * Static form of get(); it takes the module directly, so it needs no factory instance.
     */
    public static FeedBackOrderContract.View provideInstance(FeedBackOrderModule module) {
        return proxyProvideFeedBackOrderView(module);
    }

    public static FeedBackOrderModule_ProvideFeedBackOrderViewFactory create(
        FeedBackOrderModule module
    ) {
        return new FeedBackOrderModule_ProvideFeedBackOrderViewFactory(module);
    }

    public static FeedBackOrderContract.View proxyProvideFeedBackOrderView(
            FeedBackOrderModule instance
    ) {
        // Any null the module produces causes a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                instance.provideFeedBackOrderView(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
