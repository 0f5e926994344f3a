/*
 * Makes the creation center Model available. get() pulls a CreationCenterModel from the provider,
 * passes it to CreationCenterModule's provide method and returns it after checking it is not null.
 * The static provideInstance and proxy methods run that chain without an instance, and create()
 * builds the factory just as the constructor does.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.CreationCenterContract;
import com.pelvitec.movie.user.mvp.model.CreationCenterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreationCenterModule_ProvideCreationCenterModelFactory implements Factory<CreationCenterContract.Model> {
  private final CreationCenterModule module;

  /**
   * This provider is called once on every get(), and the factory never stores the model it
   * returns.
   */
  private final Provider<CreationCenterModel> modelProvider;

  public CreationCenterModule_ProvideCreationCenterModelFactory(
      CreationCenterModule module, Provider<CreationCenterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CreationCenterContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CreationCenterContract.Model provideInstance(
      CreationCenterModule module, Provider<CreationCenterModel> modelProvider) {
    return proxyProvideCreationCenterModel(module, modelProvider.get());
  }

  public static CreationCenterModule_ProvideCreationCenterModelFactory create(
      CreationCenterModule module, Provider<CreationCenterModel> modelProvider) {
    return new CreationCenterModule_ProvideCreationCenterModelFactory(module, modelProvider);
  }

  /** Proxies {@link CreationCenterModule#provideCreationCenterModel(CreationCenterModel)}. */
  public static CreationCenterContract.Model proxyProvideCreationCenterModel(
      CreationCenterModule instance, CreationCenterModel model) {
    // If the module method yields null, a NullPointerException with the message below is thrown
    // instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideCreationCenterModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
