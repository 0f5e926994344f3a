/*
 * Serves the FeedBackDetailContract.View binding by returning the view stored in
 * FeedBackDetailModule on each get, checked against null. The module is its only input.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.FeedBackDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackDetailModule_ProvideFeedBackDetailViewFactory implements Factory<FeedBackDetailContract.View> {
  private final FeedBackDetailModule module;

  public FeedBackDetailModule_ProvideFeedBackDetailViewFactory(FeedBackDetailModule module) {
    this.module = module;
  }

  @Override
  public FeedBackDetailContract.View get() {
    return provideInstance(module);
  }

  public static FeedBackDetailContract.View provideInstance(FeedBackDetailModule module) {
    return proxyProvideFeedBackDetailView(module);
  }

  public static FeedBackDetailModule_ProvideFeedBackDetailViewFactory create(
      FeedBackDetailModule module) {
    return new FeedBackDetailModule_ProvideFeedBackDetailViewFactory(module);
  }

  public static FeedBackDetailContract.View proxyProvideFeedBackDetailView(
      FeedBackDetailModule instance) {
    // The module returns the view it was constructed with, so a module built with null makes this
    // throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFeedBackDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
