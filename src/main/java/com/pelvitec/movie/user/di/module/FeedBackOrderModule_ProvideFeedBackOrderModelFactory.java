/*
 * Supplies FeedBackOrderContract.Model by handing a FeedBackOrderModel from modelProvider to
 * FeedBackOrderModule.provideFeedBackOrderModel. Each get() fetches a model, lets the module
 * expose it as the contract type and null-checks the outcome. The factory keeps no state of its
 * own beyond the module and the provider.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.FeedBackOrderContract;
import com.pelvitec.movie.user.mvp.model.FeedBackOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedBackOrderModule_ProvideFeedBackOrderModelFactory
        implements Factory<FeedBackOrderContract.Model> {
    private final FeedBackOrderModule module;

    /**
     * The provider is consulted on every get(); this class never stores the model it returns.
     */
    private final Provider<FeedBackOrderModel> modelProvider;

    public FeedBackOrderModule_ProvideFeedBackOrderModelFactory(
            FeedBackOrderModule module,
            Provider<FeedBackOrderModel> modelProvider
    ) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public FeedBackOrderContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static FeedBackOrderContract.Model provideInstance(
            FeedBackOrderModule module,
            Provider<FeedBackOrderModel> modelProvider
    ) {
        // The model is resolved before the module call, so the module always receives whatever the
        // provider yields, null included, and the check comes afterwards.
        return proxyProvideFeedBackOrderModel(module, modelProvider.get());
    }

    public static FeedBackOrderModule_ProvideFeedBackOrderModelFactory create(
            FeedBackOrderModule module,
            Provider<FeedBackOrderModel> modelProvider
    ) {
        return new FeedBackOrderModule_ProvideFeedBackOrderModelFactory(
                module,
                modelProvider
        );
    }

    /**
     * Usable without a factory instance; it applies the same null rule, throwing
     * NullPointerException with the message below when the module returns null.
     */
    public static FeedBackOrderContract.Model proxyProvideFeedBackOrderModel(
            FeedBackOrderModule instance,
            FeedBackOrderModel model
    ) {
        return Preconditions.checkNotNull(
                instance.provideFeedBackOrderModel(model),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
