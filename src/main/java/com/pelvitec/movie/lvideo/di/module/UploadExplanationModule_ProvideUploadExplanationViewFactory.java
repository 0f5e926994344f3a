/*
 * Supplies the UploadExplanationContract.View binding. get() delegates through provideInstance to
 * proxyProvideUploadExplanationView, which calls the module's no-argument
 * provideUploadExplanationView. No dependency besides the module is needed, so create takes only
 * that.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.UploadExplanationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadExplanationModule_ProvideUploadExplanationViewFactory implements Factory<UploadExplanationContract.View> {
  private final UploadExplanationModule module;

  public UploadExplanationModule_ProvideUploadExplanationViewFactory(
      UploadExplanationModule module) {
    this.module = module;
  }

  @Override
  public UploadExplanationContract.View get() {
    return provideInstance(module);
  }

  public static UploadExplanationContract.View provideInstance(UploadExplanationModule module) {
    return proxyProvideUploadExplanationView(module);
  }

  public static UploadExplanationModule_ProvideUploadExplanationViewFactory create(
      UploadExplanationModule module) {
    return new UploadExplanationModule_ProvideUploadExplanationViewFactory(module);
  }

  public static UploadExplanationContract.View proxyProvideUploadExplanationView(
      UploadExplanationModule instance) {
    // A null view from the module fails here with a NullPointerException carrying the message
    // below, rather than being passed on to injected code.
    return Preconditions.checkNotNull(
        instance.provideUploadExplanationView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
