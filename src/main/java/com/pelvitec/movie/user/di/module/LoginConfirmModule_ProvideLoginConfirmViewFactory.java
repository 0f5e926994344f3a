/*
 * Supplies LoginConfirmContract.View by asking LoginConfirmModule.provideLoginConfirmView on every
 * get(). Each path ends in proxyProvideLoginConfirmView, which throws instead of returning null,
 * and no view is cached here.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.LoginConfirmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginConfirmModule_ProvideLoginConfirmViewFactory
        implements Factory<LoginConfirmContract.View> {
    private final LoginConfirmModule module;

    public LoginConfirmModule_ProvideLoginConfirmViewFactory(LoginConfirmModule module) {
        this.module = module;
    }

    @Override
    public LoginConfirmContract.View get() {
        return provideInstance(module);
    }

    /**
     * Static form of get(); it takes the module as a parameter instead of reading a field.
     */
    public static LoginConfirmContract.View provideInstance(LoginConfirmModule module) {
        return proxyProvideLoginConfirmView(module);
    }

    public static LoginConfirmModule_ProvideLoginConfirmViewFactory create(
        LoginConfirmModule module
    ) {
        return new LoginConfirmModule_ProvideLoginConfirmViewFactory(module);
    }

    public static LoginConfirmContract.View proxyProvideLoginConfirmView(
        LoginConfirmModule instance
    ) {
        // A null view stops here as a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideLoginConfirmView(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
