/*
 * Returns the creation center View from a CreationCenterModule. get() goes through provideInstance
 * to the proxy, which calls the module and null-checks the result.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.CreationCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreationCenterModule_ProvideCreationCenterViewFactory implements Factory<CreationCenterContract.View> {
  private final CreationCenterModule module;

  public CreationCenterModule_ProvideCreationCenterViewFactory(CreationCenterModule module) {
    this.module = module;
  }

  @Override
  public CreationCenterContract.View get() {
    return provideInstance(module);
  }

  public static CreationCenterContract.View provideInstance(CreationCenterModule module) {
    return proxyProvideCreationCenterView(module);
  }

  public static CreationCenterModule_ProvideCreationCenterViewFactory create(CreationCenterModule module) {
    return new CreationCenterModule_ProvideCreationCenterViewFactory(module);
  }

  /** Proxies {@link CreationCenterModule#provideCreationCenterView()}. */
  public static CreationCenterContract.View proxyProvideCreationCenterView(
      CreationCenterModule instance) {
    // There is no provider here, so each request asks the module again. A null View ends the
    // request with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideCreationCenterView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
