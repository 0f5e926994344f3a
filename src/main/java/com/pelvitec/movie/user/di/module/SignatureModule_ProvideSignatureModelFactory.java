/*
 * Supplies the SignatureContract.Model binding to Dagger. Each get() pulls a SignatureModel from
 * modelProvider, hands it to provideSignatureModel on the held module, and null-checks what comes
 * back. create and the static methods expose the same steps without an instance.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.SignatureContract;
import com.pelvitec.movie.user.mvp.model.SignatureModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignatureModule_ProvideSignatureModelFactory implements Factory<SignatureContract.Model> {
  private final SignatureModule module;

  /**
   * Consulted on every get(); whether the same model is returned each time depends on this
   * provider's scope.
   */
  private final Provider<SignatureModel> modelProvider;

  public SignatureModule_ProvideSignatureModelFactory(SignatureModule module,
      Provider<SignatureModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SignatureContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SignatureContract.Model provideInstance(SignatureModule module,
      Provider<SignatureModel> modelProvider) {
    // The provider runs before the module method, so any error while constructing the model
    // surfaces from this call.
    return proxyProvideSignatureModel(module, modelProvider.get());
  }

  public static SignatureModule_ProvideSignatureModelFactory create(SignatureModule module,
      Provider<SignatureModel> modelProvider) {
    return new SignatureModule_ProvideSignatureModelFactory(module, modelProvider);
  }

  public static SignatureContract.Model proxyProvideSignatureModel(SignatureModule instance,
      SignatureModel model) {
    return Preconditions.checkNotNull(instance.provideSignatureModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
