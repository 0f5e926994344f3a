/*
 * Supplies the UploadTipsContract.View binding. get() and provideInstance both end in the proxy,
 * which calls the module's provideUploadTipsView and throws a NullPointerException with the given
 * message if that returns null. Only the module is held, so callers get whatever view the module
 * returns.
 */
package com.pelvitec.movie.uploadfilm.di.module;

import com.pelvitec.movie.uploadfilm.mvp.contract.UploadTipsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadTipsModule_ProvideUploadTipsViewFactory implements Factory<UploadTipsContract.View> {
  private final UploadTipsModule module;

  public UploadTipsModule_ProvideUploadTipsViewFactory(UploadTipsModule module) {
    this.module = module;
  }

  @Override
  public UploadTipsContract.View get() {
    return provideInstance(module);
  }

  public static UploadTipsContract.View provideInstance(UploadTipsModule module) {
    return proxyProvideUploadTipsView(module);
  }

  /**
   * Each call wraps the module in a new factory instance.
   */
  public static UploadTipsModule_ProvideUploadTipsViewFactory create(UploadTipsModule module) {
    return new UploadTipsModule_ProvideUploadTipsViewFactory(module);
  }

  public static UploadTipsContract.View proxyProvideUploadTipsView(UploadTipsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUploadTipsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
