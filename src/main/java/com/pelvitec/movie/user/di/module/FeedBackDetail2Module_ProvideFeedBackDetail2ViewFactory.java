/*
 * Produces FeedBackDetail2Contract.View by returning the stored module's view each time get is
 * called, after a null check. The factory holds no dependency other than the module.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.FeedBackDetail2Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackDetail2Module_ProvideFeedBackDetail2ViewFactory implements Factory<FeedBackDetail2Contract.View> {
  private final FeedBackDetail2Module module;

  public FeedBackDetail2Module_ProvideFeedBackDetail2ViewFactory(FeedBackDetail2Module module) {
    this.module = module;
  }

  @Override
  public FeedBackDetail2Contract.View get() {
    return provideInstance(module);
  }

  public static FeedBackDetail2Contract.View provideInstance(FeedBackDetail2Module module) {
    return proxyProvideFeedBackDetail2View(module);
  }

  public static FeedBackDetail2Module_ProvideFeedBackDetail2ViewFactory create(
      FeedBackDetail2Module module) {
    return new FeedBackDetail2Module_ProvideFeedBackDetail2ViewFactory(module);
  }

  public static FeedBackDetail2Contract.View proxyProvideFeedBackDetail2View(
      FeedBackDetail2Module instance) {
    // Fails fast with NullPointerException and this message when the module returns null, for
    // instance if it was built without a view.
    return Preconditions.checkNotNull(instance.provideFeedBackDetail2View(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
