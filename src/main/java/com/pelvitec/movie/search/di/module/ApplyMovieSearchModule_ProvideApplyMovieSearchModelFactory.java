/*
 * Factory that yields ApplyMovieSearchContract.Model. Each get takes an ApplyMovieSearchModel from
 * modelProvider, hands it to the module's provideApplyMovieSearchModel, and rejects a null result.
 * The static methods produce the same value without a factory instance, and create builds one from
 * a module and a provider.
 */
package com.pelvitec.movie.search.di.module;

import com.pelvitec.movie.search.mvp.contract.ApplyMovieSearchContract;
import com.pelvitec.movie.search.mvp.model.ApplyMovieSearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplyMovieSearchModule_ProvideApplyMovieSearchModelFactory
        implements Factory<ApplyMovieSearchContract.Model> {
    private final ApplyMovieSearchModule module;

    private final Provider<ApplyMovieSearchModel> modelProvider;

    public ApplyMovieSearchModule_ProvideApplyMovieSearchModelFactory(
            ApplyMovieSearchModule module,
            Provider<ApplyMovieSearchModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ApplyMovieSearchContract.Model get() {
        // The result is not cached here, because every call delegates again; any reuse depends on
        // the provider and the module.
        return provideInstance(module, modelProvider);
    }

    public static ApplyMovieSearchContract.Model provideInstance(
            ApplyMovieSearchModule module,
            Provider<ApplyMovieSearchModel> modelProvider) {
        return proxyProvideApplyMovieSearchModel(module, modelProvider.get());
    }

    public static ApplyMovieSearchModule_ProvideApplyMovieSearchModelFactory create(
            ApplyMovieSearchModule module,
            Provider<ApplyMovieSearchModel> modelProvider) {
        return new ApplyMovieSearchModule_ProvideApplyMovieSearchModelFactory(module, modelProvider);
    }

    public static ApplyMovieSearchContract.Model proxyProvideApplyMovieSearchModel(
            ApplyMovieSearchModule instance,
            ApplyMovieSearchModel model) {
        // A null from the module becomes a NullPointerException carrying this message, instead of
        // null reaching whoever asked for the Model.
        return Preconditions.checkNotNull(
                instance.provideApplyMovieSearchModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
