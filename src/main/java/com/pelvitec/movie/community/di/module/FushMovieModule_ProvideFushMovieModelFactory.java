/*
 * Turns a FushMovieModule and a provider of FushMovieModel into a Dagger Factory for
 * FushMovieContract.Model. Each get() asks the provider for a model, passes it to
 * provideFushMovieModel on the module, and returns the result once it has passed a null check.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.FushMovieContract;
import com.pelvitec.movie.community.mvp.model.FushMovieModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FushMovieModule_ProvideFushMovieModelFactory implements Factory<FushMovieContract.Model> {
  private final FushMovieModule module;

  private final Provider<FushMovieModel> modelProvider;

  public FushMovieModule_ProvideFushMovieModelFactory(
      FushMovieModule module, Provider<FushMovieModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FushMovieContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static FushMovieContract.Model provideInstance(
      FushMovieModule module, Provider<FushMovieModel> modelProvider) {
    // The provider is queried on every call, so any sharing of the model comes from how that
    // provider is scoped, not from this factory.
    return proxyProvideFushMovieModel(module, modelProvider.get());
  }

  public static FushMovieModule_ProvideFushMovieModelFactory create(
      FushMovieModule module, Provider<FushMovieModel> modelProvider) {
    return new FushMovieModule_ProvideFushMovieModelFactory(module, modelProvider);
  }

  public static FushMovieContract.Model proxyProvideFushMovieModel(
      FushMovieModule instance, FushMovieModel model) {
    // A null result throws NullPointerException with this message rather than reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideFushMovieModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
