/*
 * Factory for the HomeContentContract.Model binding: get obtains a HomeContentModel from
 * modelProvider, passes it to HomeContentModule.provideHomeContentModel and checks the result for
 * null. create constructs the factory, and the static provideInstance and proxy methods expose the
 * same steps to code that has no factory instance.
 */
package com.pelvitec.movie.home.di.module;

import com.pelvitec.movie.home.mvp.contract.HomeContentContract;
import com.pelvitec.movie.home.mvp.model.HomeContentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeContentModule_ProvideHomeContentModelFactory implements Factory<HomeContentContract.Model> {
  private final HomeContentModule module;

  private final Provider<HomeContentModel> modelProvider;

  public HomeContentModule_ProvideHomeContentModelFactory(HomeContentModule module,
      Provider<HomeContentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HomeContentContract.Model provideInstance(HomeContentModule module,
      Provider<HomeContentModel> modelProvider) {
    // A new provider lookup happens on each call; sharing of the model depends entirely on how
    // modelProvider is scoped.
    return proxyProvideHomeContentModel(module, modelProvider.get());
  }

  public static HomeContentModule_ProvideHomeContentModelFactory create(HomeContentModule module,
      Provider<HomeContentModel> modelProvider) {
    return new HomeContentModule_ProvideHomeContentModelFactory(module, modelProvider);
  }

  public static HomeContentContract.Model proxyProvideHomeContentModel(HomeContentModule instance,
      HomeContentModel model) {
    // If provideHomeContentModel returns null, this throws NullPointerException with the message
    // rather than returning null.
    return Preconditions.checkNotNull(instance.provideHomeContentModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
