/*
 * Supplies a ReviewLongVideoContract.Model by passing the object from a raw Provider to the
 * module's provideReviewLongVideoModel. The create method builds the factory with its default
 * constructor and then assigns the module and provider fields, and get reads those fields through
 * provideInstance.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.ReviewLongVideoContract;
import com.pelvitec.movie.lvideo.mvp.model.ReviewLongVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewLongVideoModule_ProvideReviewLongVideoModelFactory implements Factory<ReviewLongVideoContract.Model> {
  /**
   * Raw Provider with no type argument, so its result needs the cast in provideInstance.
   */
  private Provider modelProvider;

  private ReviewLongVideoModule module;

  public static ReviewLongVideoModule_ProvideReviewLongVideoModelFactory create(ReviewLongVideoModule module, Provider modelProvider) {
    // Both fields are assigned after construction, so get relies on create having filled them.
    ReviewLongVideoModule_ProvideReviewLongVideoModelFactory factory = new ReviewLongVideoModule_ProvideReviewLongVideoModelFactory();
    factory.module = module;
    factory.modelProvider = modelProvider;
    return factory;
  }

  @Override
  public ReviewLongVideoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ReviewLongVideoContract.Model provideInstance(ReviewLongVideoModule module, Provider modelProvider) {
    // The cast requires the provider to yield a ReviewLongVideoModel; any other type throws
    // ClassCastException here.
    return proxyProvideReviewLongVideoModel(module, (ReviewLongVideoModel) modelProvider.get());
  }

  public static ReviewLongVideoContract.Model proxyProvideReviewLongVideoModel(ReviewLongVideoModule instance, ReviewLongVideoModel model) {
    // A null from the module becomes a NullPointerException with the message below instead of a
    // null Model.
    return Preconditions.checkNotNull(
        instance.provideReviewLongVideoModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
