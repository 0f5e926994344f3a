/*
 * Yields LoufengPayContract.View for Dagger from the module's argument-free provideLoufengPayView.
 * The static methods let callers obtain the view from a module instance directly, while get
 * forwards to them, and no view is kept between calls.
 */
package com.pelvitec.movie.pay.di.module;

import com.pelvitec.movie.pay.mvp.contract.LoufengPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoufengPayModule_ProvideLoufengPayViewFactory implements Factory<LoufengPayContract.View> {
  private final LoufengPayModule module;

  public LoufengPayModule_ProvideLoufengPayViewFactory(LoufengPayModule module) {
    this.module = module;
  }

  @Override
  public LoufengPayContract.View get() {
    return provideInstance(module);
  }

  public static LoufengPayContract.View provideInstance(LoufengPayModule module) {
    return proxyProvideLoufengPayView(module);
  }

  public static LoufengPayModule_ProvideLoufengPayViewFactory create(LoufengPayModule module) {
    return new LoufengPayModule_ProvideLoufengPayViewFactory(module);
  }

  public static LoufengPayContract.View proxyProvideLoufengPayView(LoufengPayModule instance) {
    // If the module returns null, a NullPointerException with this message is thrown here.
    return Preconditions.checkNotNull(instance.provideLoufengPayView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
