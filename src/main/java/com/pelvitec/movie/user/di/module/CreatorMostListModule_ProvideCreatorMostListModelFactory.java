/*
 * Provides the creator most list Model. get() fetches a CreatorMostListModel from the provider,
 * hands it to CreatorMostListModule's provide method and returns it once it passes a null check.
 * The static provideInstance and proxy methods repeat that chain for callers with their own module
 * and provider, and create() does the same as the constructor.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.CreatorMostListContract;
import com.pelvitec.movie.user.mvp.model.CreatorMostListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatorMostListModule_ProvideCreatorMostListModelFactory implements Factory<CreatorMostListContract.Model> {
  private final CreatorMostListModule module;

  /**
   * This provider is asked for one model per get() call, and the factory keeps no reference to
   * earlier results.
   */
  private final Provider<CreatorMostListModel> modelProvider;

  public CreatorMostListModule_ProvideCreatorMostListModelFactory(
      CreatorMostListModule module, Provider<CreatorMostListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CreatorMostListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CreatorMostListContract.Model provideInstance(
      CreatorMostListModule module, Provider<CreatorMostListModel> modelProvider) {
    return proxyProvideCreatorMostListModel(module, modelProvider.get());
  }

  public static CreatorMostListModule_ProvideCreatorMostListModelFactory create(
      CreatorMostListModule module, Provider<CreatorMostListModel> modelProvider) {
    return new CreatorMostListModule_ProvideCreatorMostListModelFactory(module, modelProvider);
  }

  /** Proxies {@link CreatorMostListModule#provideCreatorMostListModel(CreatorMostListModel)}. */
  public static CreatorMostListContract.Model proxyProvideCreatorMostListModel(
      CreatorMostListModule instance, CreatorMostListModel model) {
    // A null from the module method triggers a NullPointerException with the message below instead
    // of a null dependency.
    return Preconditions.checkNotNull(
        instance.provideCreatorMostListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
