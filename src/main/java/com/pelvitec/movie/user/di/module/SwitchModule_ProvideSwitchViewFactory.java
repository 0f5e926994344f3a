/*
 * Supplies the SwitchContract.View binding from a held SwitchModule. get() delegates through
 * provideInstance to the proxy, which calls provideSwitchView and rejects null.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.SwitchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwitchModule_ProvideSwitchViewFactory implements Factory<SwitchContract.View> {
  private final SwitchModule module;

  public SwitchModule_ProvideSwitchViewFactory(SwitchModule module) {
    this.module = module;
  }

  @Override
  public SwitchContract.View get() {
    return provideInstance(module);
  }

  public static SwitchContract.View provideInstance(SwitchModule module) {
    return proxyProvideSwitchView(module);
  }

  public static SwitchModule_ProvideSwitchViewFactory create(SwitchModule module) {
    return new SwitchModule_ProvideSwitchViewFactory(module);
  }

  public static SwitchContract.View proxyProvideSwitchView(SwitchModule instance) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideSwitchView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
