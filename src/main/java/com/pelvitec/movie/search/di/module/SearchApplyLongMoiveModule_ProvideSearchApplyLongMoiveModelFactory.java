/*
 * Factory that supplies SearchApplyLongMoiveContract.Model. Each get resolves a
 * SearchApplyLongMoiveModel through modelProvider, passes it to the module's
 * provideSearchApplyLongMoiveModel, and returns the result only if it is non-null. create wraps a
 * module and a provider, and the static methods do the same work without an instance.
 */
package com.pelvitec.movie.search.di.module;

import com.pelvitec.movie.search.mvp.contract.SearchApplyLongMoiveContract;
import com.pelvitec.movie.search.mvp.model.SearchApplyLongMoiveModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchApplyLongMoiveModule_ProvideSearchApplyLongMoiveModelFactory
        implements Factory<SearchApplyLongMoiveContract.Model> {
    private final SearchApplyLongMoiveModule module;

    private final Provider<SearchApplyLongMoiveModel> modelProvider;

    public SearchApplyLongMoiveModule_ProvideSearchApplyLongMoiveModelFactory(
            SearchApplyLongMoiveModule module,
            Provider<SearchApplyLongMoiveModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SearchApplyLongMoiveContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static SearchApplyLongMoiveContract.Model provideInstance(
            SearchApplyLongMoiveModule module,
            Provider<SearchApplyLongMoiveModel> modelProvider) {
        // modelProvider.get() runs on every call, so whether the same model is reused depends on
        // how that provider is scoped, not on this factory.
        return proxyProvideSearchApplyLongMoiveModel(module, modelProvider.get());
    }

    public static SearchApplyLongMoiveModule_ProvideSearchApplyLongMoiveModelFactory create(
            SearchApplyLongMoiveModule module,
            Provider<SearchApplyLongMoiveModel> modelProvider) {
        return new SearchApplyLongMoiveModule_ProvideSearchApplyLongMoiveModelFactory(module, modelProvider);
    }

    public static SearchApplyLongMoiveContract.Model proxyProvideSearchApplyLongMoiveModel(
            SearchApplyLongMoiveModule instance,
            SearchApplyLongMoiveModel model) {
        // A null result from the module stops here with a NullPointerException and this message,
        // rather than being injected.
        return Preconditions.checkNotNull(
                instance.provideSearchApplyLongMoiveModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
