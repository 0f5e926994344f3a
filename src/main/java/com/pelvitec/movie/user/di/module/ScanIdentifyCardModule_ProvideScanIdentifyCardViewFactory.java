/*
 * Supplies the ScanIdentifyCardContract.View binding from a held ScanIdentifyCardModule. The view
 * needs no other dependency, so get(), provideInstance and the proxy only pass the module along
 * until provideScanIdentifyCardView is called on it.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.ScanIdentifyCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanIdentifyCardModule_ProvideScanIdentifyCardViewFactory implements Factory<ScanIdentifyCardContract.View> {
  private final ScanIdentifyCardModule module;

  public ScanIdentifyCardModule_ProvideScanIdentifyCardViewFactory(ScanIdentifyCardModule module) {
    this.module = module;
  }

  @Override
  public ScanIdentifyCardContract.View get() {
    return provideInstance(module);
  }

  public static ScanIdentifyCardContract.View provideInstance(ScanIdentifyCardModule module) {
    return proxyProvideScanIdentifyCardView(module);
  }

  public static ScanIdentifyCardModule_ProvideScanIdentifyCardViewFactory create(
      ScanIdentifyCardModule module) {
    return new ScanIdentifyCardModule_ProvideScanIdentifyCardViewFactory(module);
  }

  public static ScanIdentifyCardContract.View proxyProvideScanIdentifyCardView(
      ScanIdentifyCardModule instance) {
    // A null return from the module becomes a NullPointerException carrying this message instead
    // of being injected.
    return Preconditions.checkNotNull(instance.provideScanIdentifyCardView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
