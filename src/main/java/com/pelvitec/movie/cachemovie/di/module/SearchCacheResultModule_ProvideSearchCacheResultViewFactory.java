/*
 * Supplies SearchCacheResultContract.View by asking the SearchCacheResultModule instance for it
 * each time. get, provideInstance and proxyProvideSearchCacheResultView simply delegate in turn,
 * and create wraps the module in a new factory.
 */
package com.pelvitec.movie.cachemovie.di.module;

import com.pelvitec.movie.cachemovie.mvp.contract.SearchCacheResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchCacheResultModule_ProvideSearchCacheResultViewFactory implements Factory<SearchCacheResultContract.View> {
    private final SearchCacheResultModule module;

    public SearchCacheResultModule_ProvideSearchCacheResultViewFactory(
            SearchCacheResultModule module) {
        this.module = module;
    }

    @Override
    public SearchCacheResultContract.View get() {
        return provideInstance(module);
    }

    public static SearchCacheResultContract.View provideInstance(
            SearchCacheResultModule instance) {
        return proxyProvideSearchCacheResultView(instance);
    }

    public static SearchCacheResultModule_ProvideSearchCacheResultViewFactory create(
            SearchCacheResultModule module) {
        return new SearchCacheResultModule_ProvideSearchCacheResultViewFactory(module);
    }

    public static SearchCacheResultContract.View proxyProvideSearchCacheResultView(
            SearchCacheResultModule instance) {
        // A null view from the module stops here with the message below, so injection never
        // receives null.
        return Preconditions.checkNotNull(
                instance.provideSearchCacheResultView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
