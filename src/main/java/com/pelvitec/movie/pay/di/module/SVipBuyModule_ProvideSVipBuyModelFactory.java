/*
 * Provides SVipBuyContract.Model by fetching an SVipBuyModel from modelProvider and passing it to
 * the module's provideSVipBuyModel. get forwards to the static provideInstance, which calls the
 * proxy method, and the proxy throws NullPointerException when the module returns null. Because
 * the factory keeps no instance, each get call repeats the provider lookup and the module call.
 */
package com.pelvitec.movie.pay.di.module;

import com.pelvitec.movie.pay.mvp.contract.SVipBuyContract;
import com.pelvitec.movie.pay.mvp.model.SVipBuyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SVipBuyModule_ProvideSVipBuyModelFactory implements Factory<SVipBuyContract.Model> {
  private final SVipBuyModule module;

  private final Provider<SVipBuyModel> modelProvider;

  public SVipBuyModule_ProvideSVipBuyModelFactory(SVipBuyModule module,
      Provider<SVipBuyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SVipBuyContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SVipBuyContract.Model provideInstance(SVipBuyModule module,
      Provider<SVipBuyModel> modelProvider) {
    // The model is resolved only at this point, each time an SVipBuyContract.Model is requested.
    return proxyProvideSVipBuyModel(module, modelProvider.get());
  }

  public static SVipBuyModule_ProvideSVipBuyModelFactory create(SVipBuyModule module,
      Provider<SVipBuyModel> modelProvider) {
    return new SVipBuyModule_ProvideSVipBuyModelFactory(module, modelProvider);
  }

  public static SVipBuyContract.Model proxyProvideSVipBuyModel(SVipBuyModule instance,
      SVipBuyModel model) {
    return Preconditions.checkNotNull(instance.provideSVipBuyModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
