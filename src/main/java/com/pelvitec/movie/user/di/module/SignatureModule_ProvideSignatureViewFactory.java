/*
 * Supplies the SignatureContract.View binding by calling provideSignatureView on the held
 * SignatureModule. get(), provideInstance and the proxy all route to that one call with a null
 * guard.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.SignatureContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignatureModule_ProvideSignatureViewFactory implements Factory<SignatureContract.View> {
  private final SignatureModule module;

  public SignatureModule_ProvideSignatureViewFactory(SignatureModule module) {
    this.module = module;
  }

  @Override
  public SignatureContract.View get() {
    return provideInstance(module);
  }

  public static SignatureContract.View provideInstance(SignatureModule module) {
    return proxyProvideSignatureView(module);
  }

  public static SignatureModule_ProvideSignatureViewFactory create(SignatureModule module) {
    return new SignatureModule_ProvideSignatureViewFactory(module);
  }

  public static SignatureContract.View proxyProvideSignatureView(SignatureModule instance) {
    // A null view from the module throws NullPointerException with this message here.
    return Preconditions.checkNotNull(instance.provideSignatureView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
