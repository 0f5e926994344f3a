/*
 * Produces BindUsdtContract.View for injection by calling the module's argument-free
 * provideBindUsdtView through the static proxy method. The factory stores only the module and
 * keeps no instance between get calls.
 */
package com.pelvitec.movie.pay.di.module;

import com.pelvitec.movie.pay.mvp.contract.BindUsdtContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindUsdtModule_ProvideBindUsdtViewFactory implements Factory<BindUsdtContract.View> {
  private final BindUsdtModule module;

  public BindUsdtModule_ProvideBindUsdtViewFactory(BindUsdtModule module) {
    this.module = module;
  }

  @Override
  public BindUsdtContract.View get() {
    return provideInstance(module);
  }

  public static BindUsdtContract.View provideInstance(BindUsdtModule module) {
    return proxyProvideBindUsdtView(module);
  }

  public static BindUsdtModule_ProvideBindUsdtViewFactory create(BindUsdtModule module) {
    return new BindUsdtModule_ProvideBindUsdtViewFactory(module);
  }

  public static BindUsdtContract.View proxyProvideBindUsdtView(BindUsdtModule instance) {
    // The module must be non-null here and must not return null, or a NullPointerException
    // follows.
    return Preconditions.checkNotNull(instance.provideBindUsdtView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
