/*
 * Supplies a SimpleUIShortPlayerContract.View by calling the module's
 * provideSimpleUIShortPlayerView on every get, through provideInstance and then
 * proxyProvideSimpleUIShortPlayerView. The module is its only input, and create wraps the
 * constructor.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.SimpleUIShortPlayerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimpleUIShortPlayerModule_ProvideSimpleUIShortPlayerViewFactory implements Factory<SimpleUIShortPlayerContract.View> {
  private final SimpleUIShortPlayerModule module;

  public SimpleUIShortPlayerModule_ProvideSimpleUIShortPlayerViewFactory(
      SimpleUIShortPlayerModule module) {
    this.module = module;
  }

  @Override
  public SimpleUIShortPlayerContract.View get() {
    return provideInstance(module);
  }

  public static SimpleUIShortPlayerContract.View provideInstance(
      SimpleUIShortPlayerModule module) {
    return proxyProvideSimpleUIShortPlayerView(module);
  }

  public static SimpleUIShortPlayerModule_ProvideSimpleUIShortPlayerViewFactory create(
      SimpleUIShortPlayerModule module) {
    return new SimpleUIShortPlayerModule_ProvideSimpleUIShortPlayerViewFactory(module);
  }

  public static SimpleUIShortPlayerContract.View proxyProvideSimpleUIShortPlayerView(
      SimpleUIShortPlayerModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive a null View.
    return Preconditions.checkNotNull(instance.provideSimpleUIShortPlayerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
