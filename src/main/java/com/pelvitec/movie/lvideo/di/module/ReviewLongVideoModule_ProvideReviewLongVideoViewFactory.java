/*
 * Supplies a ReviewLongVideoContract.View by calling the module's provideReviewLongVideoView on
 * each get, going through provideInstance and then proxyProvideReviewLongVideoView. Either the
 * constructor or create can build it, and both only store the module.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.ReviewLongVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewLongVideoModule_ProvideReviewLongVideoViewFactory implements Factory<ReviewLongVideoContract.View> {
  private ReviewLongVideoModule module;

  public ReviewLongVideoModule_ProvideReviewLongVideoViewFactory(ReviewLongVideoModule module) {
    this.module = module;
  }

  public static ReviewLongVideoModule_ProvideReviewLongVideoViewFactory create(
      ReviewLongVideoModule module) {
    return new ReviewLongVideoModule_ProvideReviewLongVideoViewFactory(module);
  }

  @Override
  public ReviewLongVideoContract.View get() {
    return provideInstance(module);
  }

  public static ReviewLongVideoContract.View provideInstance(ReviewLongVideoModule module) {
    return proxyProvideReviewLongVideoView(module);
  }

  public static ReviewLongVideoContract.View proxyProvideReviewLongVideoView(ReviewLongVideoModule instance) {
    // If the module hands back null, checkNotNull throws a NullPointerException with the message
    // below, so callers never see a null View.
    return Preconditions.checkNotNull(
        instance.provideReviewLongVideoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
