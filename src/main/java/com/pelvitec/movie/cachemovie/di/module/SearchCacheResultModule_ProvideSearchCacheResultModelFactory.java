/*
 * Supplies SearchCacheResultContract.Model by taking a SearchCacheResultModel from its provider
 * and passing it through SearchCacheResultModule.provideSearchCacheResultModel. get calls the
 * static provideInstance, which resolves the provider on every call, and
 * proxyProvideSearchCacheResultModel performs the module call. create builds the factory from the
 * module and provider.
 */
package com.pelvitec.movie.cachemovie.di.module;

import com.pelvitec.movie.cachemovie.mvp.contract.SearchCacheResultContract;
import com.pelvitec.movie.cachemovie.mvp.model.SearchCacheResultModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchCacheResultModule_ProvideSearchCacheResultModelFactory implements Factory<SearchCacheResultContract.Model> {
    private final SearchCacheResultModule module;

    private final Provider<SearchCacheResultModel> modelProvider;

    public SearchCacheResultModule_ProvideSearchCacheResultModelFactory(
            SearchCacheResultModule module, Provider<SearchCacheResultModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SearchCacheResultContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static SearchCacheResultContract.Model provideInstance(
            SearchCacheResultModule instance, Provider<SearchCacheResultModel> modelProvider) {
        // The provider is queried on each call, so any reuse of one model instance comes from the
        // provider's scope, not from this class.
        return proxyProvideSearchCacheResultModel(instance, modelProvider.get());
    }

    public static SearchCacheResultModule_ProvideSearchCacheResultModelFactory create(
            SearchCacheResultModule module, Provider<SearchCacheResultModel> modelProvider) {
        return new SearchCacheResultModule_ProvideSearchCacheResultModelFactory(
                module, modelProvider);
    }

    public static SearchCacheResultContract.Model proxyProvideSearchCacheResultModel(
            SearchCacheResultModule instance, SearchCacheResultModel model) {
        // If the module method returns null, the request fails here with this message rather than
        // passing null on.
        return Preconditions.checkNotNull(
                instance.provideSearchCacheResultModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
