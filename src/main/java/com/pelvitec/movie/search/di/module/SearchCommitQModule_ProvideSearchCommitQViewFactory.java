/*
 * Factory producing SearchCommitQContract.View. On every get it asks the held module for the view,
 * and it needs no other dependency. The static methods do the same without an instance.
 */
package com.pelvitec.movie.search.di.module;

import com.pelvitec.movie.search.mvp.contract.SearchCommitQContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchCommitQModule_ProvideSearchCommitQViewFactory
        implements Factory<SearchCommitQContract.View> {
    private final SearchCommitQModule module;

    public SearchCommitQModule_ProvideSearchCommitQViewFactory(SearchCommitQModule module) {
        this.module = module;
    }

    @Override
    public SearchCommitQContract.View get() {
        return provideInstance(module);
    }

    public static SearchCommitQContract.View provideInstance(SearchCommitQModule module) {
        return proxyProvideSearchCommitQView(module);
    }

    public static SearchCommitQModule_ProvideSearchCommitQViewFactory create(
            SearchCommitQModule module) {
        return new SearchCommitQModule_ProvideSearchCommitQViewFactory(module);
    }

    public static SearchCommitQContract.View proxyProvideSearchCommitQView(
            SearchCommitQModule instance) {
        // A null view from the module raises a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                instance.provideSearchCommitQView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
