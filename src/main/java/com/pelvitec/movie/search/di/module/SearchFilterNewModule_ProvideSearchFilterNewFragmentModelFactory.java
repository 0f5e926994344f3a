/*
 * Factory for SearchFilterNewContract.Model. Each get takes a SearchFilterNewModel from
 * modelProvider, passes it to the module's provideSearchFilterNewFragmentModel, and returns the
 * result only if it is non-null. create builds the factory from a module and a provider, and the
 * static methods do the same work without one.
 */
package com.pelvitec.movie.search.di.module;

import com.pelvitec.movie.search.mvp.contract.SearchFilterNewContract;
import com.pelvitec.movie.search.mvp.model.SearchFilterNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFilterNewModule_ProvideSearchFilterNewFragmentModelFactory
        implements Factory<SearchFilterNewContract.Model> {
    private final SearchFilterNewModule module;

    private final Provider<SearchFilterNewModel> modelProvider;

    public SearchFilterNewModule_ProvideSearchFilterNewFragmentModelFactory(
            SearchFilterNewModule module,
            Provider<SearchFilterNewModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SearchFilterNewContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static SearchFilterNewContract.Model provideInstance(
            SearchFilterNewModule module,
            Provider<SearchFilterNewModel> modelProvider) {
        // The model is fetched from the provider on every call, so this factory itself never
        // caches it.
        return proxyProvideSearchFilterNewFragmentModel(module, modelProvider.get());
    }

    public static SearchFilterNewModule_ProvideSearchFilterNewFragmentModelFactory create(
            SearchFilterNewModule module,
            Provider<SearchFilterNewModel> modelProvider) {
        return new SearchFilterNewModule_ProvideSearchFilterNewFragmentModelFactory(module, modelProvider);
    }

    public static SearchFilterNewContract.Model proxyProvideSearchFilterNewFragmentModel(
            SearchFilterNewModule instance,
            SearchFilterNewModel model) {
        // A null from provideSearchFilterNewFragmentModel turns into a NullPointerException with
        // this message instead of being returned.
        return Preconditions.checkNotNull(
                instance.provideSearchFilterNewFragmentModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
