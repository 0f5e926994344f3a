/*
 * Supplies FeedBackNewContract.View by delegating to FeedBackNewModule.provideFeedBackNewView on
 * every get(). The instance methods and the static methods all end in proxyProvideFeedBackNewView,
 * which turns a null view into a NullPointerException.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.FeedBackNewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackNewModule_ProvideFeedBackNewViewFactory
        implements Factory<FeedBackNewContract.View> {
    /**
     * Source of every view; a null module fails with NullPointerException on the first get(), not
     * at construction.
     */
    private final FeedBackNewModule module;

    public FeedBackNewModule_ProvideFeedBackNewViewFactory(FeedBackNewModule module) {
        this.module = module;
    }

    @Override
    public FeedBackNewContract.View get() {
        return provideInstance(module);
    }

    public static FeedBackNewContract.View provideInstance(FeedBackNewModule module) {
        return proxyProvideFeedBackNewView(module);
    }

    public static FeedBackNewModule_ProvideFeedBackNewViewFactory create(
        FeedBackNewModule module
    ) {
        return new FeedBackNewModule_ProvideFeedBackNewViewFactory(module);
    }

    public static FeedBackNewContract.View proxyProvideFeedBackNewView(
            FeedBackNewModule instance
    ) {
        // Returns the module's view unchanged, or throws when that view is null.
        return Preconditions.checkNotNull(
                instance.provideFeedBackNewView(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
