/*
 * Factory that supplies SearchApplyLongMoiveContract.View by calling the module's
 * provideSearchApplyLongMoiveView on each get. There is no provider dependency, because the module
 * alone supplies the view. The static methods perform the same lookup without a factory instance.
 */
package com.pelvitec.movie.search.di.module;

import com.pelvitec.movie.search.mvp.contract.SearchApplyLongMoiveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchApplyLongMoiveModule_ProvideSearchApplyLongMoiveViewFactory
        implements Factory<SearchApplyLongMoiveContract.View> {
    private final SearchApplyLongMoiveModule module;

    public SearchApplyLongMoiveModule_ProvideSearchApplyLongMoiveViewFactory(
            SearchApplyLongMoiveModule module) {
        this.module = module;
    }

    @Override
    public SearchApplyLongMoiveContract.View get() {
        return provideInstance(module);
    }

    public static SearchApplyLongMoiveContract.View provideInstance(
            SearchApplyLongMoiveModule module) {
        return proxyProvideSearchApplyLongMoiveView(module);
    }

    public static SearchApplyLongMoiveModule_ProvideSearchApplyLongMoiveViewFactory create(
            SearchApplyLongMoiveModule module) {
        return new SearchApplyLongMoiveModule_ProvideSearchApplyLongMoiveViewFactory(module);
    }

    public static SearchApplyLongMoiveContract.View proxyProvideSearchApplyLongMoiveView(
            SearchApplyLongMoiveModule instance) {
        // If the module returns null, a NullPointerException with this message is thrown instead
        // of returning it.
        return Preconditions.checkNotNull(
                instance.provideSearchApplyLongMoiveView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
