/*
 * Produces FeedBackDetail2Contract.Model on request. The get method takes a FeedBackDetail2Model
 * from modelProvider, runs it through the module's provideFeedBackDetail2Model, and returns it
 * only when non-null. The static create and provideInstance methods expose the same path to
 * callers that have no factory instance.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.FeedBackDetail2Contract;
import com.pelvitec.movie.user.mvp.model.FeedBackDetail2Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedBackDetail2Module_ProvideFeedBackDetail2ModelFactory implements Factory<FeedBackDetail2Contract.Model> {
  /**
   * The module's provide method runs on every get and decides the object returned.
   */
  private final FeedBackDetail2Module module;

  private final Provider<FeedBackDetail2Model> modelProvider;

  public FeedBackDetail2Module_ProvideFeedBackDetail2ModelFactory(FeedBackDetail2Module module,
      Provider<FeedBackDetail2Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedBackDetail2Contract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static FeedBackDetail2Contract.Model provideInstance(FeedBackDetail2Module module,
      Provider<FeedBackDetail2Model> modelProvider) {
    // The model is requested from modelProvider afresh each time, so it is shared only if that
    // provider keeps one instance.
    return proxyProvideFeedBackDetail2Model(module, modelProvider.get());
  }

  public static FeedBackDetail2Module_ProvideFeedBackDetail2ModelFactory create(
      FeedBackDetail2Module module, Provider<FeedBackDetail2Model> modelProvider) {
    return new FeedBackDetail2Module_ProvideFeedBackDetail2ModelFactory(module, modelProvider);
  }

  public static FeedBackDetail2Contract.Model proxyProvideFeedBackDetail2Model(
      FeedBackDetail2Module instance, FeedBackDetail2Model model) {
    // A null from provideFeedBackDetail2Model becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFeedBackDetail2Model(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
