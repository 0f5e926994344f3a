/*
 * Supplies the ScanLoginContract.View binding by asking the held ScanLoginModule for its view
 * through provideScanLoginView. Every path ends in a null check.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.ScanLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanLoginModule_ProvideScanLoginViewFactory implements Factory<ScanLoginContract.View> {
  private final ScanLoginModule module;

  public ScanLoginModule_ProvideScanLoginViewFactory(ScanLoginModule module) {
    this.module = module;
  }

  @Override
  public ScanLoginContract.View get() {
    return provideInstance(module);
  }

  public static ScanLoginContract.View provideInstance(ScanLoginModule module) {
    return proxyProvideScanLoginView(module);
  }

  public static ScanLoginModule_ProvideScanLoginViewFactory create(ScanLoginModule module) {
    return new ScanLoginModule_ProvideScanLoginViewFactory(module);
  }

  public static ScanLoginContract.View proxyProvideScanLoginView(ScanLoginModule instance) {
    // Throws NullPointerException with this message if provideScanLoginView yields null.
    return Preconditions.checkNotNull(instance.provideScanLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
