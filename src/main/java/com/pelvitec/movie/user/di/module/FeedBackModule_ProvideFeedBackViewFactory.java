/*
 * Supplies FeedBackContract.View to Dagger by asking FeedBackModule.provideFeedBackView for it.
 * Each get() runs get, then provideInstance, then proxyProvideFeedBackView, then the module, and
 * nothing is cached along the way. A null result is rejected with a NullPointerException instead
 * of being handed on.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.FeedBackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackModule_ProvideFeedBackViewFactory
        implements Factory<FeedBackContract.View> {
    /**
     * The single module every value comes from; it is fixed at construction and kept for the
     * factory's life.
     */
    private final FeedBackModule module;

    public FeedBackModule_ProvideFeedBackViewFactory(FeedBackModule module) {
        this.module = module;
    }

    @Override
    public FeedBackContract.View get() {
        return provideInstance(module);
    }

    public static FeedBackContract.View provideInstance(FeedBackModule module) {
        return proxyProvideFeedBackView(module);
    }

    public static FeedBackModule_ProvideFeedBackViewFactory create(
        FeedBackModule module
    ) {
        return new FeedBackModule_ProvideFeedBackViewFactory(module);
    }

    public static FeedBackContract.View proxyProvideFeedBackView(
            FeedBackModule instance
    ) {
        // When the module returns null, checkNotNull throws NullPointerException with this
        // message, so a caller never receives null.
        return Preconditions.checkNotNull(
                instance.provideFeedBackView(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
