/*
 * Supplies a SelectPicContract.View by calling the module's provideSelectPicView on each get, via
 * provideInstance and proxyProvideSelectPicView, with no inputs besides the module.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.SelectPicContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectPicModule_ProvideSelectPicViewFactory implements Factory<SelectPicContract.View> {
  private final SelectPicModule module;

  public SelectPicModule_ProvideSelectPicViewFactory(SelectPicModule module) {
    this.module = module;
  }

  @Override
  public SelectPicContract.View get() {
    return provideInstance(module);
  }

  public static SelectPicContract.View provideInstance(SelectPicModule module) {
    return proxyProvideSelectPicView(module);
  }

  public static SelectPicModule_ProvideSelectPicViewFactory create(SelectPicModule module) {
    return new SelectPicModule_ProvideSelectPicViewFactory(module);
  }

  public static SelectPicContract.View proxyProvideSelectPicView(SelectPicModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing on a null View.
    return Preconditions.checkNotNull(instance.provideSelectPicView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
