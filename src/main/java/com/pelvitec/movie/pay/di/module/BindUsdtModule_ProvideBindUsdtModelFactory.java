/*
 * Produces BindUsdtContract.Model for injection: each get call pulls a fresh BindUsdtModel lookup
 * from modelProvider and passes it to the module's provideBindUsdtModel. The static
 * provideInstance and proxy methods carry the work, so the instance method only forwards the
 * stored module and provider, and the proxy throws NullPointerException if the module returns
 * null.
 */
package com.pelvitec.movie.pay.di.module;

import com.pelvitec.movie.pay.mvp.contract.BindUsdtContract;
import com.pelvitec.movie.pay.mvp.model.BindUsdtModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindUsdtModule_ProvideBindUsdtModelFactory implements Factory<BindUsdtContract.Model> {
  private final BindUsdtModule module;

  private final Provider<BindUsdtModel> modelProvider;

  public BindUsdtModule_ProvideBindUsdtModelFactory(BindUsdtModule module, Provider<BindUsdtModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BindUsdtContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BindUsdtContract.Model provideInstance(BindUsdtModule module,
      Provider<BindUsdtModel> modelProvider) {
    // modelProvider.get runs before the module method, so any failure building the model surfaces
    // before provideBindUsdtModel is called.
    return proxyProvideBindUsdtModel(module, modelProvider.get());
  }

  public static BindUsdtModule_ProvideBindUsdtModelFactory create(BindUsdtModule module,
      Provider<BindUsdtModel> modelProvider) {
    return new BindUsdtModule_ProvideBindUsdtModelFactory(module, modelProvider);
  }

  public static BindUsdtContract.Model proxyProvideBindUsdtModel(BindUsdtModule instance,
      BindUsdtModel model) {
    return Preconditions.checkNotNull(instance.provideBindUsdtModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
