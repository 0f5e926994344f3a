/*
 * Supplies the ScanLoginContract.Model binding to Dagger. Each get() fetches a ScanLoginModel from
 * modelProvider and hands it to provideScanLoginModel on the held module. The static proxy then
 * rejects a null result before it is returned.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.ScanLoginContract;
import com.pelvitec.movie.user.mvp.model.ScanLoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanLoginModule_ProvideScanLoginModelFactory implements Factory<ScanLoginContract.Model> {
  private final ScanLoginModule module;

  /**
   * Read on every get(); this provider's scoping decides whether one model instance is reused.
   */
  private final Provider<ScanLoginModel> modelProvider;

  public ScanLoginModule_ProvideScanLoginModelFactory(ScanLoginModule module,
      Provider<ScanLoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ScanLoginContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ScanLoginContract.Model provideInstance(ScanLoginModule module,
      Provider<ScanLoginModel> modelProvider) {
    return proxyProvideScanLoginModel(module, modelProvider.get());
  }

  public static ScanLoginModule_ProvideScanLoginModelFactory create(ScanLoginModule module,
      Provider<ScanLoginModel> modelProvider) {
    return new ScanLoginModule_ProvideScanLoginModelFactory(module, modelProvider);
  }

  public static ScanLoginContract.Model proxyProvideScanLoginModel(ScanLoginModule instance,
      ScanLoginModel model) {
    // The module's return value is checked, so a null model throws NullPointerException with this
    // message instead of reaching the presenter side of the contract.
    return Preconditions.checkNotNull(instance.provideScanLoginModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
