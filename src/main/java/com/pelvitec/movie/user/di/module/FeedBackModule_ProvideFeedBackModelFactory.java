/*
 * Creates the FeedBackContract.Model binding: get fetches a FeedBackModel from modelProvider,
 * passes it to FeedBackModule.provideFeedBackModel, and returns it only if it is non-null. The
 * static create and provideInstance methods do the same without a factory instance.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.FeedBackContract;
import com.pelvitec.movie.user.mvp.model.FeedBackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedBackModule_ProvideFeedBackModelFactory implements Factory<FeedBackContract.Model> {
  /**
   * Called on every get; its provideFeedBackModel currently returns the model it is given.
   */
  private final FeedBackModule module;

  private final Provider<FeedBackModel> modelProvider;

  public FeedBackModule_ProvideFeedBackModelFactory(FeedBackModule module,
      Provider<FeedBackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedBackContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static FeedBackContract.Model provideInstance(FeedBackModule module,
      Provider<FeedBackModel> modelProvider) {
    // The provider is read on each call, so one shared model exists only if modelProvider is
    // scoped.
    return proxyProvideFeedBackModel(module, modelProvider.get());
  }

  public static FeedBackModule_ProvideFeedBackModelFactory create(FeedBackModule module,
      Provider<FeedBackModel> modelProvider) {
    return new FeedBackModule_ProvideFeedBackModelFactory(module, modelProvider);
  }

  public static FeedBackContract.Model proxyProvideFeedBackModel(FeedBackModule instance,
      FeedBackModel model) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFeedBackModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
