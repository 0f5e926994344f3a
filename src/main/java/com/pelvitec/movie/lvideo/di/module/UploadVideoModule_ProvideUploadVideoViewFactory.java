/*
 * Supplies UploadVideoContract.View by asking the held UploadVideoModule for its view on each
 * get(), via provideInstance and proxyProvideUploadVideoView, and refusing a null result.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.UploadVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadVideoModule_ProvideUploadVideoViewFactory implements Factory<UploadVideoContract.View> {
  private final UploadVideoModule module;

  public UploadVideoModule_ProvideUploadVideoViewFactory(UploadVideoModule module) {
    this.module = module;
  }

  @Override
  public UploadVideoContract.View get() {
    return provideInstance(module);
  }

  public static UploadVideoContract.View provideInstance(UploadVideoModule module) {
    return proxyProvideUploadVideoView(module);
  }

  public static UploadVideoModule_ProvideUploadVideoViewFactory create(UploadVideoModule module) {
    return new UploadVideoModule_ProvideUploadVideoViewFactory(module);
  }

  public static UploadVideoContract.View proxyProvideUploadVideoView(UploadVideoModule instance) {
    // checkNotNull throws a NullPointerException with the message below if provideUploadVideoView
    // returns null; otherwise the view is returned unchanged.
    return Preconditions.checkNotNull(
        instance.provideUploadVideoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
