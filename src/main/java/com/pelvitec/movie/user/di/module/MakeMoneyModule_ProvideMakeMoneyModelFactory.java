/*
 * Supplies MakeMoneyContract.Model by handing a MakeMoneyModel from modelProvider to
 * MakeMoneyModule.provideMakeMoneyModel. Each get() fetches a model, passes it to the module and
 * null-checks the result. Nothing is kept between calls apart from the module and the provider.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.MakeMoneyContract;
import com.pelvitec.movie.user.mvp.model.MakeMoneyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MakeMoneyModule_ProvideMakeMoneyModelFactory
        implements Factory<MakeMoneyContract.Model> {
    private final MakeMoneyModule module;

    /**
     * Queried on each get(); whether calls share one model depends on the provider's binding.
     */
    private final Provider<MakeMoneyModel> modelProvider;

    public MakeMoneyModule_ProvideMakeMoneyModelFactory(
            MakeMoneyModule module,
            Provider<MakeMoneyModel> modelProvider
    ) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MakeMoneyContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static MakeMoneyContract.Model provideInstance(
            MakeMoneyModule module,
            Provider<MakeMoneyModel> modelProvider
    ) {
        // The provider comes first, so its exceptions propagate before the module is reached.
        return proxyProvideMakeMoneyModel(module, modelProvider.get());
    }

    public static MakeMoneyModule_ProvideMakeMoneyModelFactory create(
            MakeMoneyModule module,
            Provider<MakeMoneyModel> modelProvider
    ) {
        return new MakeMoneyModule_ProvideMakeMoneyModelFactory(module, modelProvider);
    }

    public static MakeMoneyContract.Model proxyProvideMakeMoneyModel(
            MakeMoneyModule instance,
            MakeMoneyModel model
    ) {
        // A null from provideMakeMoneyModel becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.provideMakeMoneyModel(model),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
