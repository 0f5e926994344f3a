/*
 * Builds the clear cache Model on request. get() takes a ClearCacheModel from the provider, gives
 * it to ClearCacheModule's provide method and returns it after a null check. The static methods do
 * the same for a caller holding its own module and provider, and create() does the same as the
 * constructor.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.ClearCacheContract;
import com.pelvitec.movie.user.mvp.model.ClearCacheModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClearCacheModule_ProvideClearCacheModelFactory implements Factory<ClearCacheContract.Model> {
  private final ClearCacheModule module;

  /**
   * This provider is read once per get() call, and whether models are shared depends on its scope.
   */
  private final Provider<ClearCacheModel> modelProvider;

  public ClearCacheModule_ProvideClearCacheModelFactory(
      ClearCacheModule module, Provider<ClearCacheModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ClearCacheContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ClearCacheContract.Model provideInstance(
      ClearCacheModule module, Provider<ClearCacheModel> modelProvider) {
    return proxyProvideClearCacheModel(module, modelProvider.get());
  }

  public static ClearCacheModule_ProvideClearCacheModelFactory create(
      ClearCacheModule module, Provider<ClearCacheModel> modelProvider) {
    return new ClearCacheModule_ProvideClearCacheModelFactory(module, modelProvider);
  }

  /** Proxies {@link ClearCacheModule#provideClearCacheModel(ClearCacheModel)}. */
  public static ClearCacheContract.Model proxyProvideClearCacheModel(
      ClearCacheModule instance, ClearCacheModel model) {
    // A null from the module surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideClearCacheModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
