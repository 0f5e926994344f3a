/*
 * Factory for the HomeContentContract.View binding that asks the stored HomeContentModule for its
 * view on every get and rejects a null result. Nothing is cached, so repeated calls each go back
 * to the module.
 */
package com.pelvitec.movie.home.di.module;

import com.pelvitec.movie.home.mvp.contract.HomeContentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeContentModule_ProvideHomeContentViewFactory implements Factory<HomeContentContract.View> {
  private final HomeContentModule module;

  public HomeContentModule_ProvideHomeContentViewFactory(HomeContentModule module) {
    this.module = module;
  }

  @Override
  public HomeContentContract.View get() {
    return provideInstance(module);
  }

  public static HomeContentContract.View provideInstance(HomeContentModule module) {
    return proxyProvideHomeContentView(module);
  }

  public static HomeContentModule_ProvideHomeContentViewFactory create(HomeContentModule module) {
    return new HomeContentModule_ProvideHomeContentViewFactory(module);
  }

  public static HomeContentContract.View proxyProvideHomeContentView(HomeContentModule instance) {
    // A null from provideHomeContentView throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHomeContentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
