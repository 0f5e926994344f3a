/*
 * Provides PostCommunityContract.Model through Dagger's Factory interface from a
 * PostCommunityModule and a provider of PostCommunityModel. Each get() takes a model from the
 * provider, lets providePostCommunityModel on the module return the contract-typed object, and
 * passes it on after a null check. The static methods run the same steps without needing a factory
 * instance.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.PostCommunityContract;
import com.pelvitec.movie.community.mvp.model.PostCommunityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostCommunityModule_ProvidePostCommunityModelFactory implements Factory<PostCommunityContract.Model> {
  private final PostCommunityModule module;

  /**
   * Queried at every get(), so the provider must stay usable for as long as this factory is used.
   */
  private final Provider<PostCommunityModel> modelProvider;

  public PostCommunityModule_ProvidePostCommunityModelFactory(
      PostCommunityModule module, Provider<PostCommunityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PostCommunityContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PostCommunityContract.Model provideInstance(
      PostCommunityModule module, Provider<PostCommunityModel> modelProvider) {
    return proxyProvidePostCommunityModel(module, modelProvider.get());
  }

  public static PostCommunityModule_ProvidePostCommunityModelFactory create(
      PostCommunityModule module, Provider<PostCommunityModel> modelProvider) {
    return new PostCommunityModule_ProvidePostCommunityModelFactory(module, modelProvider);
  }

  public static PostCommunityContract.Model proxyProvidePostCommunityModel(
      PostCommunityModule instance, PostCommunityModel model) {
    // NullPointerException with this message is thrown if the module returns null.
    return Preconditions.checkNotNull(
        instance.providePostCommunityModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
