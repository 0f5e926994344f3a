/*
 * Returns the clear cache View held by a ClearCacheModule. get() calls provideInstance, which
 * calls the proxy, which asks the module and null-checks the answer.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.ClearCacheContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClearCacheModule_ProvideClearCacheViewFactory implements Factory<ClearCacheContract.View> {
  private final ClearCacheModule module;

  public ClearCacheModule_ProvideClearCacheViewFactory(ClearCacheModule module) {
    this.module = module;
  }

  @Override
  public ClearCacheContract.View get() {
    return provideInstance(module);
  }

  public static ClearCacheContract.View provideInstance(ClearCacheModule module) {
    return proxyProvideClearCacheView(module);
  }

  public static ClearCacheModule_ProvideClearCacheViewFactory create(ClearCacheModule module) {
    return new ClearCacheModule_ProvideClearCacheViewFactory(module);
  }

  /** Proxies {@link ClearCacheModule#provideClearCacheView()}. */
  public static ClearCacheContract.View proxyProvideClearCacheView(ClearCacheModule instance) {
    // If the module was built with a null View, injection fails here with a NullPointerException
    // on the first View request.
    return Preconditions.checkNotNull(
        instance.provideClearCacheView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
