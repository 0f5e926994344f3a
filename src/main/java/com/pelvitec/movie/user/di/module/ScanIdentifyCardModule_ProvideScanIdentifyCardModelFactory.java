/*
 * Supplies the ScanIdentifyCardContract.Model binding to Dagger. get() asks modelProvider for a
 * ScanIdentifyCardModel, passes it to the module's provideScanIdentifyCardModel, and returns the
 * result after a null check. The static create, provideInstance and proxy methods let callers
 * build the factory, or run the same path, without holding a factory instance.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.ScanIdentifyCardContract;
import com.pelvitec.movie.user.mvp.model.ScanIdentifyCardModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanIdentifyCardModule_ProvideScanIdentifyCardModelFactory implements Factory<ScanIdentifyCardContract.Model> {
  private final ScanIdentifyCardModule module;

  /**
   * Queried again on every get(), so whether callers share one model depends on how this provider
   * is scoped.
   */
  private final Provider<ScanIdentifyCardModel> modelProvider;

  public ScanIdentifyCardModule_ProvideScanIdentifyCardModelFactory(ScanIdentifyCardModule module,
      Provider<ScanIdentifyCardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ScanIdentifyCardContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ScanIdentifyCardContract.Model provideInstance(ScanIdentifyCardModule module,
      Provider<ScanIdentifyCardModel> modelProvider) {
    // The provider is resolved before the module method runs, so any failure while building the
    // model surfaces here, before the null check.
    return proxyProvideScanIdentifyCardModel(module, modelProvider.get());
  }

  public static ScanIdentifyCardModule_ProvideScanIdentifyCardModelFactory create(
      ScanIdentifyCardModule module, Provider<ScanIdentifyCardModel> modelProvider) {
    return new ScanIdentifyCardModule_ProvideScanIdentifyCardModelFactory(module, modelProvider);
  }

  public static ScanIdentifyCardContract.Model proxyProvideScanIdentifyCardModel(
      ScanIdentifyCardModule instance, ScanIdentifyCardModel model) {
    return Preconditions.checkNotNull(instance.provideScanIdentifyCardModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
