/*
 * Provides SVipBuyContract.View from the module's argument-free provideSVipBuyView, routed from
 * get through the static provideInstance to the proxy method. No view is cached between calls.
 */
package com.pelvitec.movie.pay.di.module;

import com.pelvitec.movie.pay.mvp.contract.SVipBuyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SVipBuyModule_ProvideSVipBuyViewFactory implements Factory<SVipBuyContract.View> {
  private final SVipBuyModule module;

  public SVipBuyModule_ProvideSVipBuyViewFactory(SVipBuyModule module) {
    this.module = module;
  }

  @Override
  public SVipBuyContract.View get() {
    return provideInstance(module);
  }

  public static SVipBuyContract.View provideInstance(SVipBuyModule module) {
    return proxyProvideSVipBuyView(module);
  }

  public static SVipBuyModule_ProvideSVipBuyViewFactory create(SVipBuyModule module) {
    return new SVipBuyModule_ProvideSVipBuyViewFactory(module);
  }

  public static SVipBuyContract.View proxyProvideSVipBuyView(SVipBuyModule instance) {
    // A null view from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSVipBuyView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
