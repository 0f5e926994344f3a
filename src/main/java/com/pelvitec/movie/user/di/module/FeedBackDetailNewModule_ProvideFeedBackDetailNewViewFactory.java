/*
 * Supplies FeedBackDetailNewContract.View by returning the stored module's view on every get,
 * rejecting null. Only the module is needed, so create has one parameter.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.FeedBackDetailNewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackDetailNewModule_ProvideFeedBackDetailNewViewFactory implements Factory<FeedBackDetailNewContract.View> {
  private final FeedBackDetailNewModule module;

  public FeedBackDetailNewModule_ProvideFeedBackDetailNewViewFactory(FeedBackDetailNewModule module) {
    this.module = module;
  }

  @Override
  public FeedBackDetailNewContract.View get() {
    return provideInstance(module);
  }

  public static FeedBackDetailNewContract.View provideInstance(FeedBackDetailNewModule module) {
    return proxyProvideFeedBackDetailNewView(module);
  }

  public static FeedBackDetailNewModule_ProvideFeedBackDetailNewViewFactory create(
      FeedBackDetailNewModule module) {
    return new FeedBackDetailNewModule_ProvideFeedBackDetailNewViewFactory(module);
  }

  public static FeedBackDetailNewContract.View proxyProvideFeedBackDetailNewView(
      FeedBackDetailNewModule instance) {
    // A null from provideFeedBackDetailNewView is not passed on; it raises NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(instance.provideFeedBackDetailNewView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
