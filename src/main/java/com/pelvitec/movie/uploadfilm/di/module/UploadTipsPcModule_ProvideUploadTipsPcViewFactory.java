/*
 * Supplies the UploadTipsPcContract.View binding. get() and provideInstance both end in the proxy,
 * which calls the module's provideUploadTipsPcView and throws a NullPointerException with the
 * given message if that returns null. Only the module is held, so callers get whatever view the
 * module returns.
 */
package com.pelvitec.movie.uploadfilm.di.module;

import com.pelvitec.movie.uploadfilm.mvp.contract.UploadTipsPcContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadTipsPcModule_ProvideUploadTipsPcViewFactory implements Factory<UploadTipsPcContract.View> {
  private final UploadTipsPcModule module;

  public UploadTipsPcModule_ProvideUploadTipsPcViewFactory(UploadTipsPcModule module) {
    this.module = module;
  }

  @Override
  public UploadTipsPcContract.View get() {
    return provideInstance(module);
  }

  public static UploadTipsPcContract.View provideInstance(UploadTipsPcModule module) {
    return proxyProvideUploadTipsPcView(module);
  }

  /**
   * Each call wraps the module in a new factory instance.
   */
  public static UploadTipsPcModule_ProvideUploadTipsPcViewFactory create(UploadTipsPcModule module) {
    return new UploadTipsPcModule_ProvideUploadTipsPcViewFactory(module);
  }

  public static UploadTipsPcContract.View proxyProvideUploadTipsPcView(UploadTipsPcModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUploadTipsPcView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
