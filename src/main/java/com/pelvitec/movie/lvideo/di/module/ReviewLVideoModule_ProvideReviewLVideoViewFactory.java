/*
 * Supplies a ReviewLVideoContract.View by calling the module's provideReviewLVideoView on each
 * get, via provideInstance and proxyProvideReviewLVideoView, with the module as its only input.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.ReviewLVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewLVideoModule_ProvideReviewLVideoViewFactory implements Factory<ReviewLVideoContract.View> {
  private final ReviewLVideoModule module;

  public ReviewLVideoModule_ProvideReviewLVideoViewFactory(ReviewLVideoModule module) {
    this.module = module;
  }

  @Override
  public ReviewLVideoContract.View get() {
    return provideInstance(module);
  }

  public static ReviewLVideoContract.View provideInstance(ReviewLVideoModule module) {
    return proxyProvideReviewLVideoView(module);
  }

  public static ReviewLVideoModule_ProvideReviewLVideoViewFactory create(
      ReviewLVideoModule module) {
    return new ReviewLVideoModule_ProvideReviewLVideoViewFactory(module);
  }

  public static ReviewLVideoContract.View proxyProvideReviewLVideoView(ReviewLVideoModule instance) {
    // checkNotNull turns a null View from the module into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideReviewLVideoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
