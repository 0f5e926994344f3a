/*
 * Supplies FeedBackNewContract.Model by passing a FeedBackNewModel into
 * FeedBackNewModule.provideFeedBackNewModel. Each get() first asks modelProvider for a model, then
 * hands it to the module, then rejects a null result. Nothing is cached here, so whether repeated
 * calls share one instance depends on the provider and the module, not on this class.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.FeedBackNewContract;
import com.pelvitec.movie.user.mvp.model.FeedBackNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedBackNewModule_ProvideFeedBackNewModelFactory
        implements Factory<FeedBackNewContract.Model> {
    private final FeedBackNewModule module;

    /**
     * Supplies the concrete model that the module exposes under the contract type; it is asked
     * once on every get().
     */
    private final Provider<FeedBackNewModel> modelProvider;

    public FeedBackNewModule_ProvideFeedBackNewModelFactory(FeedBackNewModule module,
                                                            Provider<FeedBackNewModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public FeedBackNewContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static FeedBackNewContract.Model provideInstance(
            FeedBackNewModule module,
            Provider<FeedBackNewModel> modelProvider
    ) {
        // The provider is resolved before the module runs, so an exception from
        // modelProvider.get() propagates from here and provideFeedBackNewModel is never reached.
        return proxyProvideFeedBackNewModel(module, modelProvider.get());
    }

    public static FeedBackNewModule_ProvideFeedBackNewModelFactory create(
            FeedBackNewModule module,
            Provider<FeedBackNewModel> modelProvider
    ) {
        return new FeedBackNewModule_ProvideFeedBackNewModelFactory(module, modelProvider);
    }

    public static FeedBackNewContract.Model proxyProvideFeedBackNewModel(
            FeedBackNewModule instance,
            FeedBackNewModel model
    ) {
        // A null from the module becomes a NullPointerException carrying the message below, which
        // keeps the non-null guarantee of the binding.
        return Preconditions.checkNotNull(
                instance.provideFeedBackNewModel(model),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
