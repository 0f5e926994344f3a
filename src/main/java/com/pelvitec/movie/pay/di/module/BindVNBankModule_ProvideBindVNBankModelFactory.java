/*
 * Builds BindVNBankContract.Model on request by taking a BindVNBankModel from modelProvider and
 * handing it to the module's provideBindVNBankModel. Control runs from get to the static
 * provideInstance, then to the proxy method, which throws NullPointerException if the module
 * yields null. With no caching here, repeated get calls repeat both the provider lookup and the
 * module call.
 */
package com.pelvitec.movie.pay.di.module;

import com.pelvitec.movie.pay.mvp.contract.BindVNBankContract;
import com.pelvitec.movie.pay.mvp.model.BindVNBankModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindVNBankModule_ProvideBindVNBankModelFactory implements Factory<BindVNBankContract.Model> {
  private final BindVNBankModule module;

  private final Provider<BindVNBankModel> modelProvider;

  public BindVNBankModule_ProvideBindVNBankModelFactory(BindVNBankModule module, Provider<BindVNBankModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BindVNBankContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BindVNBankContract.Model provideInstance(BindVNBankModule module, Provider<BindVNBankModel> modelProvider) {
    // The model is obtained at call time, so this factory can be created before the model's
    // dependencies are ready.
    return proxyProvideBindVNBankModel(module, modelProvider.get());
  }

  public static BindVNBankModule_ProvideBindVNBankModelFactory create(BindVNBankModule module, Provider<BindVNBankModel> modelProvider) {
    return new BindVNBankModule_ProvideBindVNBankModelFactory(module, modelProvider);
  }

  public static BindVNBankContract.Model proxyProvideBindVNBankModel(BindVNBankModule instance,
      BindVNBankModel model) {
    return Preconditions.checkNotNull(instance.provideBindVNBankModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
