/*
 * Delivers VipBuyNewContract.Model to Dagger by taking a VipBuyNewModel from modelProvider and
 * passing it to the module's provideVipBuyNewModel. get delegates to the static provideInstance,
 * which performs the lookup and calls the proxy method, and the proxy throws NullPointerException
 * if the module returns null. No instance is stored, so each get call repeats both steps.
 */
package com.pelvitec.movie.pay.di.module;

import com.pelvitec.movie.pay.mvp.contract.VipBuyNewContract;
import com.pelvitec.movie.pay.mvp.model.VipBuyNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipBuyNewModule_ProvideVipBuyNewModelFactory implements Factory<VipBuyNewContract.Model> {
  private final VipBuyNewModule module;

  private final Provider<VipBuyNewModel> modelProvider;

  public VipBuyNewModule_ProvideVipBuyNewModelFactory(VipBuyNewModule module,
      Provider<VipBuyNewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VipBuyNewContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static VipBuyNewContract.Model provideInstance(VipBuyNewModule module,
      Provider<VipBuyNewModel> modelProvider) {
    // The model is requested from the provider first, so a failure while building it stops the
    // call before the module method runs.
    return proxyProvideVipBuyNewModel(module, modelProvider.get());
  }

  public static VipBuyNewModule_ProvideVipBuyNewModelFactory create(VipBuyNewModule module,
      Provider<VipBuyNewModel> modelProvider) {
    return new VipBuyNewModule_ProvideVipBuyNewModelFactory(module, modelProvider);
  }

  public static VipBuyNewContract.Model proxyProvideVipBuyNewModel(VipBuyNewModule instance,
      VipBuyNewModel model) {
    return Preconditions.checkNotNull(instance.provideVipBuyNewModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
