/*
 * Factory for the HomeLiveContract.View binding: each get calls HomeLiveModule.provideHomeLiveView
 * and rejects null. No value is cached, so each call repeats the module lookup.
 */
package com.pelvitec.movie.home.di.module;

import com.pelvitec.movie.home.mvp.contract.HomeLiveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeLiveModule_ProvideHomeLiveViewFactory implements Factory<HomeLiveContract.View> {
  private final HomeLiveModule module;

  public HomeLiveModule_ProvideHomeLiveViewFactory(HomeLiveModule module) {
    this.module = module;
  }

  @Override
  public HomeLiveContract.View get() {
    return provideInstance(module);
  }

  public static HomeLiveContract.View provideInstance(HomeLiveModule module) {
    return proxyProvideHomeLiveView(module);
  }

  public static HomeLiveModule_ProvideHomeLiveViewFactory create(HomeLiveModule module) {
    return new HomeLiveModule_ProvideHomeLiveViewFactory(module);
  }

  public static HomeLiveContract.View proxyProvideHomeLiveView(HomeLiveModule instance) {
    // A null view throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideHomeLiveView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
