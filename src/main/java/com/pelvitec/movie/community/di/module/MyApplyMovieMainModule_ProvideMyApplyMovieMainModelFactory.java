/*
 * Provides MyApplyMovieMainContract.Model to the Dagger graph by combining a
 * MyApplyMovieMainModule with a provider of MyApplyMovieMainModel. Both get() and the static
 * provideInstance call modelProvider.get() and hand the model to provideMyApplyMovieMainModel, so
 * the module decides which object is bound to the contract type. The static create method builds
 * the factory from those same two inputs.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.MyApplyMovieMainContract;
import com.pelvitec.movie.community.mvp.model.MyApplyMovieMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyApplyMovieMainModule_ProvideMyApplyMovieMainModelFactory implements Factory<MyApplyMovieMainContract.Model> {
  private final MyApplyMovieMainModule module;

  private final Provider<MyApplyMovieMainModel> modelProvider;

  public MyApplyMovieMainModule_ProvideMyApplyMovieMainModelFactory(
      MyApplyMovieMainModule module, Provider<MyApplyMovieMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyApplyMovieMainContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MyApplyMovieMainContract.Model provideInstance(
      MyApplyMovieMainModule module, Provider<MyApplyMovieMainModel> modelProvider) {
    // The provider is looked up again on each call; nothing is cached here.
    return proxyProvideMyApplyMovieMainModel(module, modelProvider.get());
  }

  public static MyApplyMovieMainModule_ProvideMyApplyMovieMainModelFactory create(
      MyApplyMovieMainModule module, Provider<MyApplyMovieMainModel> modelProvider) {
    return new MyApplyMovieMainModule_ProvideMyApplyMovieMainModelFactory(module, modelProvider);
  }

  public static MyApplyMovieMainContract.Model proxyProvideMyApplyMovieMainModel(
      MyApplyMovieMainModule instance, MyApplyMovieMainModel model) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideMyApplyMovieMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
