/*
 * Factory for the NewerHomeContract.Model binding: get pulls a NewerHomeModel from modelProvider,
 * passes it to NewerHomeModule.provideNewerHomeModel and rejects a null result. create makes a
 * factory, and the static provideInstance and proxy methods let other code run the same lookup
 * without one.
 */
package com.pelvitec.movie.home.di.module;

import com.pelvitec.movie.home.mvp.contract.NewerHomeContract;
import com.pelvitec.movie.home.mvp.model.NewerHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewerHomeModule_ProvideNewerHomeModelFactory implements Factory<NewerHomeContract.Model> {
  private final NewerHomeModule module;

  private final Provider<NewerHomeModel> modelProvider;

  public NewerHomeModule_ProvideNewerHomeModelFactory(NewerHomeModule module,
      Provider<NewerHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewerHomeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static NewerHomeContract.Model provideInstance(NewerHomeModule module,
      Provider<NewerHomeModel> modelProvider) {
    // Each call asks modelProvider again, so model sharing follows that provider's scoping.
    return proxyProvideNewerHomeModel(module, modelProvider.get());
  }

  public static NewerHomeModule_ProvideNewerHomeModelFactory create(NewerHomeModule module,
      Provider<NewerHomeModel> modelProvider) {
    return new NewerHomeModule_ProvideNewerHomeModelFactory(module, modelProvider);
  }

  public static NewerHomeContract.Model proxyProvideNewerHomeModel(NewerHomeModule instance,
      NewerHomeModel model) {
    // A null from provideNewerHomeModel throws NullPointerException with this message instead of
    // propagating.
    return Preconditions.checkNotNull(instance.provideNewerHomeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
