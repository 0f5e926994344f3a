/*
 * Supplies BindFlashUsdtContract.View to Dagger from the module's provideBindFlashUsdtView, which
 * takes no arguments. get and provideInstance both funnel into the static proxy method, so code
 * that holds only the module can obtain the view without building a factory.
 */
package com.pelvitec.movie.pay.di.module;

import com.pelvitec.movie.pay.mvp.contract.BindFlashUsdtContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindFlashUsdtModule_ProvideBindFlashUsdtViewFactory implements Factory<BindFlashUsdtContract.View> {
  private final BindFlashUsdtModule module;

  public BindFlashUsdtModule_ProvideBindFlashUsdtViewFactory(BindFlashUsdtModule module) {
    this.module = module;
  }

  @Override
  public BindFlashUsdtContract.View get() {
    return provideInstance(module);
  }

  public static BindFlashUsdtContract.View provideInstance(BindFlashUsdtModule module) {
    return proxyProvideBindFlashUsdtView(module);
  }

  public static BindFlashUsdtModule_ProvideBindFlashUsdtViewFactory create(BindFlashUsdtModule module) {
    return new BindFlashUsdtModule_ProvideBindFlashUsdtViewFactory(module);
  }

  public static BindFlashUsdtContract.View proxyProvideBindFlashUsdtView(BindFlashUsdtModule instance) {
    // A null view from the module raises NullPointerException with this message here, instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.provideBindFlashUsdtView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
