/*
 * Supplies FeedBackDetailNewContract.Model. The get method obtains a FeedBackDetailNewModel from
 * modelProvider, gives it to the module's provideFeedBackDetailNewModel, and returns the result
 * after checking it is non-null. The static create and provideInstance methods let a caller
 * construct the factory or resolve a value directly.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.FeedBackDetailNewContract;
import com.pelvitec.movie.user.mvp.model.FeedBackDetailNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedBackDetailNewModule_ProvideFeedBackDetailNewModelFactory implements Factory<FeedBackDetailNewContract.Model> {
  /**
   * Consulted on every get, so its provide method controls what object is handed out.
   */
  private final FeedBackDetailNewModule module;

  private final Provider<FeedBackDetailNewModel> modelProvider;

  public FeedBackDetailNewModule_ProvideFeedBackDetailNewModelFactory(
      FeedBackDetailNewModule module, Provider<FeedBackDetailNewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedBackDetailNewContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static FeedBackDetailNewContract.Model provideInstance(FeedBackDetailNewModule module,
      Provider<FeedBackDetailNewModel> modelProvider) {
    // The provider is queried on each call, so a single shared model depends on modelProvider's
    // scope.
    return proxyProvideFeedBackDetailNewModel(module, modelProvider.get());
  }

  public static FeedBackDetailNewModule_ProvideFeedBackDetailNewModelFactory create(
      FeedBackDetailNewModule module, Provider<FeedBackDetailNewModel> modelProvider) {
    return new FeedBackDetailNewModule_ProvideFeedBackDetailNewModelFactory(module, modelProvider);
  }

  public static FeedBackDetailNewContract.Model proxyProvideFeedBackDetailNewModel(
      FeedBackDetailNewModule instance, FeedBackDetailNewModel model) {
    // Throws NullPointerException with this message whenever the module returns null.
    return Preconditions.checkNotNull(instance.provideFeedBackDetailNewModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
