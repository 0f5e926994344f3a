/*
 * Serves the FeedBackDetailContract.Model binding. When get is called it fetches a
 * FeedBackDetailModel from modelProvider, passes it to
 * FeedBackDetailModule.provideFeedBackDetailModel, and returns that object once it is confirmed
 * non-null. The static create and provideInstance methods expose the same steps without a factory
 * instance.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.FeedBackDetailContract;
import com.pelvitec.movie.user.mvp.model.FeedBackDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedBackDetailModule_ProvideFeedBackDetailModelFactory implements Factory<FeedBackDetailContract.Model> {
  /**
   * Used on each get; its provideFeedBackDetailModel currently returns the given model unchanged.
   */
  private final FeedBackDetailModule module;

  private final Provider<FeedBackDetailModel> modelProvider;

  public FeedBackDetailModule_ProvideFeedBackDetailModelFactory(FeedBackDetailModule module,
      Provider<FeedBackDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedBackDetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static FeedBackDetailContract.Model provideInstance(FeedBackDetailModule module,
      Provider<FeedBackDetailModel> modelProvider) {
    // modelProvider is read per call, so each get yields whatever that provider returns at that
    // moment.
    return proxyProvideFeedBackDetailModel(module, modelProvider.get());
  }

  public static FeedBackDetailModule_ProvideFeedBackDetailModelFactory create(
      FeedBackDetailModule module, Provider<FeedBackDetailModel> modelProvider) {
    return new FeedBackDetailModule_ProvideFeedBackDetailModelFactory(module, modelProvider);
  }

  public static FeedBackDetailContract.Model proxyProvideFeedBackDetailModel(
      FeedBackDetailModule instance, FeedBackDetailModel model) {
    // A null from the module causes NullPointerException with this message rather than a null
    // binding.
    return Preconditions.checkNotNull(instance.provideFeedBackDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
