/*
 * Yields LoufengPayContract.Model for Dagger by fetching a LoufengPayModel from modelProvider and
 * passing it to the module's provideLoufengPayModel. get only forwards the stored module and
 * provider to the static provideInstance, which calls the proxy method where a null result becomes
 * a NullPointerException. Every get call performs the lookup and the module call afresh, since
 * nothing is stored.
 */
package com.pelvitec.movie.pay.di.module;

import com.pelvitec.movie.pay.mvp.contract.LoufengPayContract;
import com.pelvitec.movie.pay.mvp.model.LoufengPayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoufengPayModule_ProvideLoufengPayModelFactory implements Factory<LoufengPayContract.Model> {
  private final LoufengPayModule module;

  private final Provider<LoufengPayModel> modelProvider;

  public LoufengPayModule_ProvideLoufengPayModelFactory(LoufengPayModule module,
      Provider<LoufengPayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoufengPayContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LoufengPayContract.Model provideInstance(LoufengPayModule module,
      Provider<LoufengPayModel> modelProvider) {
    // Fetching the model inside this call defers its creation until a LoufengPayContract.Model is
    // actually requested.
    return proxyProvideLoufengPayModel(module, modelProvider.get());
  }

  public static LoufengPayModule_ProvideLoufengPayModelFactory create(LoufengPayModule module,
      Provider<LoufengPayModel> modelProvider) {
    return new LoufengPayModule_ProvideLoufengPayModelFactory(module, modelProvider);
  }

  public static LoufengPayContract.Model proxyProvideLoufengPayModel(LoufengPayModule instance,
      LoufengPayModel model) {
    return Preconditions.checkNotNull(instance.provideLoufengPayModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
