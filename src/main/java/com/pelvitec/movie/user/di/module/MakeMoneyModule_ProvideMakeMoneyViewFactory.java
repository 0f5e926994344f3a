/*
 * Supplies MakeMoneyContract.View by calling MakeMoneyModule.provideMakeMoneyView every time get()
 * runs. Every path goes through proxyProvideMakeMoneyView, which rejects a null view.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.MakeMoneyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MakeMoneyModule_ProvideMakeMoneyViewFactory
        implements Factory<MakeMoneyContract.View> {
    private final MakeMoneyModule module;

    public MakeMoneyModule_ProvideMakeMoneyViewFactory(MakeMoneyModule module) {
        this.module = module;
    }

    @Override
    public MakeMoneyContract.View get() {
        return provideInstance(module);
    }

    public static MakeMoneyContract.View provideInstance(MakeMoneyModule module) {
        // Static form of get(); it needs no factory instance.
        return proxyProvideMakeMoneyView(module);
    }

    public static MakeMoneyModule_ProvideMakeMoneyViewFactory create(MakeMoneyModule module) {
        return new MakeMoneyModule_ProvideMakeMoneyViewFactory(module);
    }

    public static MakeMoneyContract.View proxyProvideMakeMoneyView(MakeMoneyModule instance) {
        // When the module returns null, this throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.provideMakeMoneyView(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
