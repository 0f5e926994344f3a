/*
 * Supplies BindFlashUsdtContract.Model to Dagger by asking modelProvider for a BindFlashUsdtModel
 * and passing it through the module's provideBindFlashUsdtModel. get delegates to the static
 * provideInstance, which does the lookup and hands the result to the proxy method, where a null
 * result is rejected. Nothing is cached in this factory, so every get call fetches from
 * modelProvider and calls the module again.
 */
package com.pelvitec.movie.pay.di.module;

import com.pelvitec.movie.pay.mvp.contract.BindFlashUsdtContract;
import com.pelvitec.movie.pay.mvp.model.BindFlashUsdtModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindFlashUsdtModule_ProvideBindFlashUsdtModelFactory implements Factory<BindFlashUsdtContract.Model> {
  private final BindFlashUsdtModule module;

  private final Provider<BindFlashUsdtModel> modelProvider;

  public BindFlashUsdtModule_ProvideBindFlashUsdtModelFactory(BindFlashUsdtModule module, Provider<BindFlashUsdtModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BindFlashUsdtContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BindFlashUsdtContract.Model provideInstance(BindFlashUsdtModule module, Provider<BindFlashUsdtModel> modelProvider) {
    // The provider is queried here rather than at construction, so the model's own dependencies
    // are resolved on each request.
    return proxyProvideBindFlashUsdtModel(module, modelProvider.get());
  }

  public static BindFlashUsdtModule_ProvideBindFlashUsdtModelFactory create(BindFlashUsdtModule module, Provider<BindFlashUsdtModel> modelProvider) {
    return new BindFlashUsdtModule_ProvideBindFlashUsdtModelFactory(module, modelProvider);
  }

  public static BindFlashUsdtContract.Model proxyProvideBindFlashUsdtModel(BindFlashUsdtModule instance, BindFlashUsdtModel model) {
    return Preconditions.checkNotNull(instance.provideBindFlashUsdtModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
