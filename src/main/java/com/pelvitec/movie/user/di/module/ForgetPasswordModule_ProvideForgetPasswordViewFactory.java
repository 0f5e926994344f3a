/*
 * Supplies ForgetPasswordContract.View by calling ForgetPasswordModule.provideForgetPasswordView
 * on every get(). That method returns the view stored in the module's constructor, so every call
 * yields the same object, or throws when it is null.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.ForgetPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPasswordModule_ProvideForgetPasswordViewFactory
        implements Factory<ForgetPasswordContract.View> {
    private final ForgetPasswordModule module;

    public ForgetPasswordModule_ProvideForgetPasswordViewFactory(ForgetPasswordModule module) {
        this.module = module;
    }

    @Override
    public ForgetPasswordContract.View get() {
        return provideInstance(module);
    }

    public static ForgetPasswordContract.View provideInstance(ForgetPasswordModule module) {
        // Static form of get(), usable with only a module in hand.
        return proxyProvideForgetPasswordView(module);
    }

    public static ForgetPasswordModule_ProvideForgetPasswordViewFactory create(
            ForgetPasswordModule module
    ) {
        return new ForgetPasswordModule_ProvideForgetPasswordViewFactory(module);
    }

    public static ForgetPasswordContract.View proxyProvideForgetPasswordView(
        ForgetPasswordModule instance) {
        // The module returns its constructor view unchanged, so this throws exactly when the
        // module was built with a null view.
        return Preconditions.checkNotNull(
            instance.provideForgetPasswordView(),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
