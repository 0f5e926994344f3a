/*
 * Supplies the UpLongVideoContract.View binding to Dagger. get() goes through provideInstance to
 * proxyProvideUpLongVideoView, which asks the held UpLongVideoModule for its view and rejects a
 * null result.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.UpLongVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpLongVideoModule_ProvideUpLongVideoViewFactory implements Factory<UpLongVideoContract.View> {
  private final UpLongVideoModule module;

  public UpLongVideoModule_ProvideUpLongVideoViewFactory(UpLongVideoModule module) {
    this.module = module;
  }

  @Override
  public UpLongVideoContract.View get() {
    return provideInstance(module);
  }

  public static UpLongVideoContract.View provideInstance(UpLongVideoModule module) {
    return proxyProvideUpLongVideoView(module);
  }

  public static UpLongVideoModule_ProvideUpLongVideoViewFactory create(UpLongVideoModule module) {
    return new UpLongVideoModule_ProvideUpLongVideoViewFactory(module);
  }

  public static UpLongVideoContract.View proxyProvideUpLongVideoView(UpLongVideoModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(
        instance.provideUpLongVideoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
