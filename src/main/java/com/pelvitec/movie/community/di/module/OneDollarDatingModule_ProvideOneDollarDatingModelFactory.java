/*
 * Supplies OneDollarDatingContract.Model for Dagger using a OneDollarDatingModule and a provider
 * of OneDollarDatingModel. get() forwards to provideInstance, which pulls the model from the
 * provider and passes it to proxyProvideOneDollarDatingModel. That method asks the module for the
 * contract-typed value and checks that it is not null. create builds the factory from the same two
 * inputs the constructor takes.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.OneDollarDatingContract;
import com.pelvitec.movie.community.mvp.model.OneDollarDatingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OneDollarDatingModule_ProvideOneDollarDatingModelFactory implements Factory<OneDollarDatingContract.Model> {
  private final OneDollarDatingModule module;

  private final Provider<OneDollarDatingModel> modelProvider;

  public OneDollarDatingModule_ProvideOneDollarDatingModelFactory(
      OneDollarDatingModule module, Provider<OneDollarDatingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OneDollarDatingContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static OneDollarDatingContract.Model provideInstance(
      OneDollarDatingModule module, Provider<OneDollarDatingModel> modelProvider) {
    // The model is requested anew on each call, so its lifetime follows the provider's scope.
    return proxyProvideOneDollarDatingModel(module, modelProvider.get());
  }

  public static OneDollarDatingModule_ProvideOneDollarDatingModelFactory create(
      OneDollarDatingModule module, Provider<OneDollarDatingModel> modelProvider) {
    return new OneDollarDatingModule_ProvideOneDollarDatingModelFactory(module, modelProvider);
  }

  public static OneDollarDatingContract.Model proxyProvideOneDollarDatingModel(
      OneDollarDatingModule instance, OneDollarDatingModel model) {
    // A null return throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideOneDollarDatingModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
