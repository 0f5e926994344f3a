/*
 * Factory for SearchApplySMoiveContract.View that asks the held module for the view on every get.
 * It needs no provider, since the module supplies the view directly. The static methods give the
 * same result without a factory instance.
 */
package com.pelvitec.movie.search.di.module;

import com.pelvitec.movie.search.mvp.contract.SearchApplySMoiveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchApplySMoiveModule_ProvideSearchApplySMoiveViewFactory
        implements Factory<SearchApplySMoiveContract.View> {
    private final SearchApplySMoiveModule module;

    public SearchApplySMoiveModule_ProvideSearchApplySMoiveViewFactory(
            SearchApplySMoiveModule module) {
        this.module = module;
    }

    @Override
    public SearchApplySMoiveContract.View get() {
        return provideInstance(module);
    }

    public static SearchApplySMoiveContract.View provideInstance(
            SearchApplySMoiveModule module) {
        return proxyProvideSearchApplySMoiveView(module);
    }

    public static SearchApplySMoiveModule_ProvideSearchApplySMoiveViewFactory create(
            SearchApplySMoiveModule module) {
        return new SearchApplySMoiveModule_ProvideSearchApplySMoiveViewFactory(module);
    }

    public static SearchApplySMoiveContract.View proxyProvideSearchApplySMoiveView(
            SearchApplySMoiveModule instance) {
        // A module that returns null triggers a NullPointerException with this message here.
        return Preconditions.checkNotNull(
                instance.provideSearchApplySMoiveView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
