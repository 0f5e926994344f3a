/*
 * Factory producing SearchCommitQContract.Model. Each get resolves a SearchCommitQModel through
 * modelProvider, lets the module's provideSearchCommitQModel turn it into the contract type, and
 * refuses a null result. The static methods repeat this without an instance, and create builds the
 * factory.
 */
package com.pelvitec.movie.search.di.module;

import com.pelvitec.movie.search.mvp.contract.SearchCommitQContract;
import com.pelvitec.movie.search.mvp.model.SearchCommitQModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchCommitQModule_ProvideSearchCommitQModelFactory
        implements Factory<SearchCommitQContract.Model> {
    private final SearchCommitQModule module;

    private final Provider<SearchCommitQModel> modelProvider;

    public SearchCommitQModule_ProvideSearchCommitQModelFactory(
            SearchCommitQModule module,
            Provider<SearchCommitQModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SearchCommitQContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static SearchCommitQContract.Model provideInstance(
            SearchCommitQModule module,
            Provider<SearchCommitQModel> modelProvider) {
        // The provider is asked again on each call; any sharing of one model comes from that
        // provider's scope.
        return proxyProvideSearchCommitQModel(module, modelProvider.get());
    }

    public static SearchCommitQModule_ProvideSearchCommitQModelFactory create(
            SearchCommitQModule module,
            Provider<SearchCommitQModel> modelProvider) {
        return new SearchCommitQModule_ProvideSearchCommitQModelFactory(module, modelProvider);
    }

    public static SearchCommitQContract.Model proxyProvideSearchCommitQModel(
            SearchCommitQModule instance,
            SearchCommitQModel model) {
        // A null from the module fails here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                instance.provideSearchCommitQModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
