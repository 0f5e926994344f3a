/*
 * Provides FeedBackHistoryContract.Model. Each get takes a FeedBackHistoryModel from
 * modelProvider, passes it through the module's provideFeedBackHistoryModel, and returns it once a
 * null check passes. The static create and provideInstance methods repeat that path for callers
 * that do not hold a factory instance.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.FeedBackHistoryContract;
import com.pelvitec.movie.user.mvp.model.FeedBackHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedBackHistoryModule_ProvideFeedBackHistoryModelFactory implements Factory<FeedBackHistoryContract.Model> {
  /**
   * The module's provide method runs on every get and determines the returned object.
   */
  private final FeedBackHistoryModule module;

  private final Provider<FeedBackHistoryModel> modelProvider;

  public FeedBackHistoryModule_ProvideFeedBackHistoryModelFactory(FeedBackHistoryModule module,
      Provider<FeedBackHistoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedBackHistoryContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static FeedBackHistoryContract.Model provideInstance(FeedBackHistoryModule module,
      Provider<FeedBackHistoryModel> modelProvider) {
    // modelProvider is asked each time, so the model is shared between calls only if that provider
    // keeps one instance.
    return proxyProvideFeedBackHistoryModel(module, modelProvider.get());
  }

  public static FeedBackHistoryModule_ProvideFeedBackHistoryModelFactory create(
      FeedBackHistoryModule module, Provider<FeedBackHistoryModel> modelProvider) {
    return new FeedBackHistoryModule_ProvideFeedBackHistoryModelFactory(module, modelProvider);
  }

  public static FeedBackHistoryContract.Model proxyProvideFeedBackHistoryModel(
      FeedBackHistoryModule instance, FeedBackHistoryModel model) {
    // If the module returns null, NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideFeedBackHistoryModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
