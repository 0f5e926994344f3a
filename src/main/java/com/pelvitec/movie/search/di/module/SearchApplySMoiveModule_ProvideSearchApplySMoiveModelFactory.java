/*
 * Factory for SearchApplySMoiveContract.Model. Each get obtains a SearchApplySMoiveModel from
 * modelProvider, passes it to the module's provideSearchApplySMoiveModel, and returns that result
 * after a null check. create pairs a module with a provider, and the static methods do the same
 * without an instance.
 */
package com.pelvitec.movie.search.di.module;

import com.pelvitec.movie.search.mvp.contract.SearchApplySMoiveContract;
import com.pelvitec.movie.search.mvp.model.SearchApplySMoiveModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchApplySMoiveModule_ProvideSearchApplySMoiveModelFactory
        implements Factory<SearchApplySMoiveContract.Model> {
    private final SearchApplySMoiveModule module;

    private final Provider<SearchApplySMoiveModel> modelProvider;

    public SearchApplySMoiveModule_ProvideSearchApplySMoiveModelFactory(
            SearchApplySMoiveModule module,
            Provider<SearchApplySMoiveModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SearchApplySMoiveContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static SearchApplySMoiveContract.Model provideInstance(
            SearchApplySMoiveModule module,
            Provider<SearchApplySMoiveModel> modelProvider) {
        // The provider is queried on every call, so this factory keeps no instance of its own.
        return proxyProvideSearchApplySMoiveModel(module, modelProvider.get());
    }

    public static SearchApplySMoiveModule_ProvideSearchApplySMoiveModelFactory create(
            SearchApplySMoiveModule module,
            Provider<SearchApplySMoiveModel> modelProvider) {
        return new SearchApplySMoiveModule_ProvideSearchApplySMoiveModelFactory(module, modelProvider);
    }

    public static SearchApplySMoiveContract.Model proxyProvideSearchApplySMoiveModel(
            SearchApplySMoiveModule instance,
            SearchApplySMoiveModel model) {
        // A null from provideSearchApplySMoiveModel raises a NullPointerException with this
        // message rather than handing null on.
        return Preconditions.checkNotNull(
                instance.provideSearchApplySMoiveModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
