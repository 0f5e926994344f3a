/*
 * Supplies LoginConfirmContract.Model by passing a LoginConfirmModel from modelProvider into
 * LoginConfirmModule.provideLoginConfirmModel. Every get() fetches a model, hands it to the module
 * and rejects a null result with a NullPointerException. The factory holds only its two
 * constructor arguments and caches nothing.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.LoginConfirmContract;
import com.pelvitec.movie.user.mvp.model.LoginConfirmModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginConfirmModule_ProvideLoginConfirmModelFactory
        implements Factory<LoginConfirmContract.Model> {
    private final LoginConfirmModule module;

    /**
     * Asked for a value on every get(); the model is never stored in this factory.
     */
    private final Provider<LoginConfirmModel> modelProvider;

    public LoginConfirmModule_ProvideLoginConfirmModelFactory(
            LoginConfirmModule module,
            Provider<LoginConfirmModel> modelProvider
    ) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public LoginConfirmContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static LoginConfirmContract.Model provideInstance(
            LoginConfirmModule module,
            Provider<LoginConfirmModel> modelProvider
    ) {
        // The model is fetched before the module runs, so an exception in the provider keeps the
        // module method from being called.
        return proxyProvideLoginConfirmModel(module, modelProvider.get());
    }

    public static LoginConfirmModule_ProvideLoginConfirmModelFactory create(
            LoginConfirmModule module,
            Provider<LoginConfirmModel> modelProvider
    ) {
        return new LoginConfirmModule_ProvideLoginConfirmModelFactory(module, modelProvider);
    }

    public static LoginConfirmContract.Model proxyProvideLoginConfirmModel(
            LoginConfirmModule instance,
            LoginConfirmModel model
    ) {
        // Turns a null from the module into a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.provideLoginConfirmModel(model),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
