/*
 * Supplies FeedBackOrder2Contract.Model by feeding a FeedBackOrder2Model from modelProvider into
 * FeedBackOrder2Module.provideFeedBackOrder2Model. Every get() repeats the whole chain: it fetches
 * a model, passes it to the module and null-checks the result. This class holds no state besides
 * its two constructor arguments and caches nothing.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.FeedBackOrder2Contract;
import com.pelvitec.movie.user.mvp.model.FeedBackOrder2Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedBackOrder2Module_ProvideFeedBackOrder2ModelFactory
        implements Factory<FeedBackOrder2Contract.Model> {
    private final FeedBackOrder2Module module;

    /**
     * Asked for a fresh value on every get(); whether that value is a new object depends on how
     * the provider is bound.
     */
    private final Provider<FeedBackOrder2Model> modelProvider;

    public FeedBackOrder2Module_ProvideFeedBackOrder2ModelFactory(
            FeedBackOrder2Module module,
            Provider<FeedBackOrder2Model> modelProvider
    ) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public FeedBackOrder2Contract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static FeedBackOrder2Contract.Model provideInstance(
            FeedBackOrder2Module module,
            Provider<FeedBackOrder2Model> modelProvider
    ) {
        // Order matters: the model is obtained first, so a provider failure stops the call before
        // the module is touched.
        return proxyProvideFeedBackOrder2Model(module, modelProvider.get());
    }

    public static FeedBackOrder2Module_ProvideFeedBackOrder2ModelFactory create(
            FeedBackOrder2Module module,
            Provider<FeedBackOrder2Model> modelProvider
    ) {
        // Only wraps the two arguments; neither is checked here, so a null module or provider
        // shows up as NullPointerException on the first get().
        return new FeedBackOrder2Module_ProvideFeedBackOrder2ModelFactory(
                module,
                modelProvider
        );
    }

    public static FeedBackOrder2Contract.Model proxyProvideFeedBackOrder2Model(
            FeedBackOrder2Module instance,
            FeedBackOrder2Model model
    ) {
        // A null from provideFeedBackOrder2Model is turned into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                instance.provideFeedBackOrder2Model(model),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
