/*
 * Supplies VideoCutContract.View by delegating from get() through provideInstance to
 * proxyProvideVideoCutView, which reads the view from the held VideoCutModule's
 * provideVideoCutView.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.VideoCutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoCutModule_ProvideVideoCutViewFactory implements Factory<VideoCutContract.View> {
  private final VideoCutModule module;

  public VideoCutModule_ProvideVideoCutViewFactory(VideoCutModule module) {
    this.module = module;
  }

  @Override
  public VideoCutContract.View get() {
    return provideInstance(module);
  }

  public static VideoCutContract.View provideInstance(VideoCutModule module) {
    return proxyProvideVideoCutView(module);
  }

  public static VideoCutModule_ProvideVideoCutViewFactory create(VideoCutModule module) {
    return new VideoCutModule_ProvideVideoCutViewFactory(module);
  }

  public static VideoCutContract.View proxyProvideVideoCutView(VideoCutModule instance) {
    // Throws a NullPointerException with the message below instead of returning a null view to
    // injected code.
    return Preconditions.checkNotNull(
        instance.provideVideoCutView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
