/*
 * Delivers VipBuyNewContract.View to Dagger from the module's argument-free provideVipBuyNewView,
 * routed from get through the static provideInstance to the proxy method. This factory keeps no
 * view between calls.
 */
package com.pelvitec.movie.pay.di.module;

import com.pelvitec.movie.pay.mvp.contract.VipBuyNewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VipBuyNewModule_ProvideVipBuyNewViewFactory implements Factory<VipBuyNewContract.View> {
  private final VipBuyNewModule module;

  public VipBuyNewModule_ProvideVipBuyNewViewFactory(VipBuyNewModule module) {
    this.module = module;
  }

  @Override
  public VipBuyNewContract.View get() {
    return provideInstance(module);
  }

  public static VipBuyNewContract.View provideInstance(VipBuyNewModule module) {
    return proxyProvideVipBuyNewView(module);
  }

  public static VipBuyNewModule_ProvideVipBuyNewViewFactory create(VipBuyNewModule module) {
    return new VipBuyNewModule_ProvideVipBuyNewViewFactory(module);
  }

  public static VipBuyNewContract.View proxyProvideVipBuyNewView(VipBuyNewModule instance) {
    // The module must not return null here, or a NullPointerException carrying this message is
    // thrown.
    return Preconditions.checkNotNull(instance.provideVipBuyNewView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
