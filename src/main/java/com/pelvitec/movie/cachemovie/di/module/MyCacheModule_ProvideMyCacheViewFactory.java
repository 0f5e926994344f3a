/*
 * Supplies MyCacheContract.View by reading it back from the MyCacheModule, which holds the view
 * given to its constructor. get, provideInstance and proxyProvideMyCacheView form a plain
 * delegation chain.
 */
package com.pelvitec.movie.cachemovie.di.module;

import com.pelvitec.movie.cachemovie.mvp.contract.MyCacheContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCacheModule_ProvideMyCacheViewFactory implements Factory<MyCacheContract.View> {
    private final MyCacheModule module;

    public MyCacheModule_ProvideMyCacheViewFactory(MyCacheModule module) {
        this.module = module;
    }

    @Override
    public MyCacheContract.View get() {
        return provideInstance(module);
    }

    public static MyCacheContract.View provideInstance(MyCacheModule instance) {
        return proxyProvideMyCacheView(instance);
    }

    public static MyCacheModule_ProvideMyCacheViewFactory create(MyCacheModule module) {
        return new MyCacheModule_ProvideMyCacheViewFactory(module);
    }

    public static MyCacheContract.View proxyProvideMyCacheView(MyCacheModule instance) {
        // A module built with a null view therefore fails on the first request rather than
        // injecting null.
        return Preconditions.checkNotNull(
                instance.provideMyCacheView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
