/*
 * Supplies MyCacheContract.Model by passing a MyCacheModel from its provider through
 * MyCacheModule.provideMyCacheModel. get delegates to the static provideInstance, which resolves
 * the provider and hands the model to proxyProvideMyCacheModel, and create is a static shortcut
 * for the constructor.
 */
package com.pelvitec.movie.cachemovie.di.module;

import com.pelvitec.movie.cachemovie.mvp.contract.MyCacheContract;
import com.pelvitec.movie.cachemovie.mvp.model.MyCacheModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyCacheModule_ProvideMyCacheModelFactory implements Factory<MyCacheContract.Model> {
    private final MyCacheModule module;

    private final Provider<MyCacheModel> modelProvider;

    public MyCacheModule_ProvideMyCacheModelFactory(
            MyCacheModule module, Provider<MyCacheModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MyCacheContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static MyCacheContract.Model provideInstance(
            MyCacheModule instance, Provider<MyCacheModel> modelProvider) {
        // Nothing is cached here, so whether each get yields a new model depends on the provider's
        // own scope.
        return proxyProvideMyCacheModel(instance, modelProvider.get());
    }

    public static MyCacheModule_ProvideMyCacheModelFactory create(
            MyCacheModule module, Provider<MyCacheModel> modelProvider) {
        return new MyCacheModule_ProvideMyCacheModelFactory(module, modelProvider);
    }

    public static MyCacheContract.Model proxyProvideMyCacheModel(
            MyCacheModule instance, MyCacheModel model) {
        // A null from the module method fails here with this message instead of reaching the
        // injected class.
        return Preconditions.checkNotNull(
                instance.provideMyCacheModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
