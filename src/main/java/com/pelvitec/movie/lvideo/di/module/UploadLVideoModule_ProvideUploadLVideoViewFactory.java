/*
 * Supplies UploadLVideoContract.View. get() calls provideInstance, which calls
 * proxyProvideUploadLVideoView, which takes the view from the module's provideUploadLVideoView.
 * The factory keeps only the module, and each get() asks it again.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.UploadLVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadLVideoModule_ProvideUploadLVideoViewFactory implements Factory<UploadLVideoContract.View> {
  private final UploadLVideoModule module;

  public UploadLVideoModule_ProvideUploadLVideoViewFactory(UploadLVideoModule module) {
    this.module = module;
  }

  @Override
  public UploadLVideoContract.View get() {
    return provideInstance(module);
  }

  public static UploadLVideoContract.View provideInstance(UploadLVideoModule module) {
    return proxyProvideUploadLVideoView(module);
  }

  public static UploadLVideoModule_ProvideUploadLVideoViewFactory create(UploadLVideoModule module) {
    return new UploadLVideoModule_ProvideUploadLVideoViewFactory(module);
  }

  public static UploadLVideoContract.View proxyProvideUploadLVideoView(UploadLVideoModule instance) {
    // Throws a NullPointerException with the message below when the module yields null, so
    // injected code never sees a null view.
    return Preconditions.checkNotNull(
        instance.provideUploadLVideoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
