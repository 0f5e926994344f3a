/*
 * Supplies a ReviewLVideoContract.Model to a Dagger graph through the module's
 * provideReviewLVideoModel. Each get goes through provideInstance, which fetches a
 * ReviewLVideoModel from the held provider, then proxyProvideReviewLVideoModel, which passes it to
 * the module and refuses a null result.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.ReviewLVideoContract;
import com.pelvitec.movie.lvideo.mvp.model.ReviewLVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewLVideoModule_ProvideReviewLVideoModelFactory implements Factory<ReviewLVideoContract.Model> {
  private final ReviewLVideoModule module;

  /**
   * Read on every get, so whether the same ReviewLVideoModel is reused depends on this provider.
   */
  private final Provider<ReviewLVideoModel> modelProvider;

  public ReviewLVideoModule_ProvideReviewLVideoModelFactory(ReviewLVideoModule module,
      Provider<ReviewLVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReviewLVideoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ReviewLVideoContract.Model provideInstance(ReviewLVideoModule module,
      Provider<ReviewLVideoModel> modelProvider) {
    // The model is obtained first and only then given to the module, so a failure in the provider
    // stops the call before the module runs.
    return proxyProvideReviewLVideoModel(module, modelProvider.get());
  }

  public static ReviewLVideoModule_ProvideReviewLVideoModelFactory create(
      ReviewLVideoModule module, Provider<ReviewLVideoModel> modelProvider) {
    return new ReviewLVideoModule_ProvideReviewLVideoModelFactory(module, modelProvider);
  }

  public static ReviewLVideoContract.Model proxyProvideReviewLVideoModel(ReviewLVideoModule instance,
      ReviewLVideoModel model) {
    // A null return from the module raises a NullPointerException with this message rather than
    // passing null on.
    return Preconditions.checkNotNull(instance.provideReviewLVideoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
