/*
 * Provides FeedBackHistoryContract.View by returning the stored module's view on each get, after a
 * null check. The module is its only dependency.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.FeedBackHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackHistoryModule_ProvideFeedBackHistoryViewFactory implements Factory<FeedBackHistoryContract.View> {
  private final FeedBackHistoryModule module;

  public FeedBackHistoryModule_ProvideFeedBackHistoryViewFactory(FeedBackHistoryModule module) {
    this.module = module;
  }

  @Override
  public FeedBackHistoryContract.View get() {
    return provideInstance(module);
  }

  public static FeedBackHistoryContract.View provideInstance(FeedBackHistoryModule module) {
    return proxyProvideFeedBackHistoryView(module);
  }

  public static FeedBackHistoryModule_ProvideFeedBackHistoryViewFactory create(
      FeedBackHistoryModule module) {
    return new FeedBackHistoryModule_ProvideFeedBackHistoryViewFactory(module);
  }

  public static FeedBackHistoryContract.View proxyProvideFeedBackHistoryView(
      FeedBackHistoryModule instance) {
    // Throws NullPointerException with this message when provideFeedBackHistoryView gives null,
    // such as a module built without a view.
    return Preconditions.checkNotNull(instance.provideFeedBackHistoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
