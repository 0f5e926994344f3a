/*
 * Factory for the HomeLiveContract.Model binding: get takes a HomeLiveModel from modelProvider,
 * passes it to HomeLiveModule.provideHomeLiveModel and rejects null. create builds the factory,
 * while the static helpers let callers perform the same steps directly.
 */
package com.pelvitec.movie.home.di.module;

import com.pelvitec.movie.home.mvp.contract.HomeLiveContract;
import com.pelvitec.movie.home.mvp.model.HomeLiveModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeLiveModule_ProvideHomeLiveModelFactory implements Factory<HomeLiveContract.Model> {
  private final HomeLiveModule module;

  private final Provider<HomeLiveModel> modelProvider;

  public HomeLiveModule_ProvideHomeLiveModelFactory(HomeLiveModule module,
      Provider<HomeLiveModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeLiveContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HomeLiveContract.Model provideInstance(HomeLiveModule module,
      Provider<HomeLiveModel> modelProvider) {
    // modelProvider is queried each time, so whether models are shared depends on that provider's
    // scope.
    return proxyProvideHomeLiveModel(module, modelProvider.get());
  }

  public static HomeLiveModule_ProvideHomeLiveModelFactory create(HomeLiveModule module,
      Provider<HomeLiveModel> modelProvider) {
    return new HomeLiveModule_ProvideHomeLiveModelFactory(module, modelProvider);
  }

  public static HomeLiveContract.Model proxyProvideHomeLiveModel(HomeLiveModule instance,
      HomeLiveModel model) {
    // A null from provideHomeLiveModel throws NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideHomeLiveModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
