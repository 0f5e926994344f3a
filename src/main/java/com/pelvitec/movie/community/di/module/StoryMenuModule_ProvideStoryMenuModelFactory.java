/*
 * Supplies StoryMenuContract.Model to Dagger from a StoryMenuModule and a provider of
 * StoryMenuModel. Each get() obtains a model from the provider, passes it to provideStoryMenuModel
 * on the module, and returns the module's result once it has been checked for null.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.StoryMenuContract;
import com.pelvitec.movie.community.mvp.model.StoryMenuModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoryMenuModule_ProvideStoryMenuModelFactory implements Factory<StoryMenuContract.Model> {
  private final StoryMenuModule module;

  /**
   * Held rather than resolved at construction, so the model is fetched only when get() runs.
   */
  private final Provider<StoryMenuModel> modelProvider;

  public StoryMenuModule_ProvideStoryMenuModelFactory(
      StoryMenuModule module, Provider<StoryMenuModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StoryMenuContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static StoryMenuContract.Model provideInstance(
      StoryMenuModule module, Provider<StoryMenuModel> modelProvider) {
    // The provider is called on every request, so any reuse of the model depends on that
    // provider's scope.
    return proxyProvideStoryMenuModel(module, modelProvider.get());
  }

  public static StoryMenuModule_ProvideStoryMenuModelFactory create(
      StoryMenuModule module, Provider<StoryMenuModel> modelProvider) {
    return new StoryMenuModule_ProvideStoryMenuModelFactory(module, modelProvider);
  }

  public static StoryMenuContract.Model proxyProvideStoryMenuModel(
      StoryMenuModule instance, StoryMenuModel model) {
    // Null from provideStoryMenuModel raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideStoryMenuModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
