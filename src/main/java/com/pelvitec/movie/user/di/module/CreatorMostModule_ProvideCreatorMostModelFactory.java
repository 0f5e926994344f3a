/*
 * Supplies the CreatorMostContract.Model binding. Each get asks modelProvider for a
 * CreatorMostModel, hands it to the module's provideCreatorMostModel and returns the result only
 * if it is non-null. The static create and provideInstance methods let a caller build the factory
 * or resolve a value without holding an instance.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.CreatorMostContract;
import com.pelvitec.movie.user.mvp.model.CreatorMostModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatorMostModule_ProvideCreatorMostModelFactory implements Factory<CreatorMostContract.Model> {
  /**
   * The module is consulted on every get, so its provide method decides which object comes back.
   */
  private final CreatorMostModule module;

  private final Provider<CreatorMostModel> modelProvider;

  public CreatorMostModule_ProvideCreatorMostModelFactory(CreatorMostModule module,
      Provider<CreatorMostModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CreatorMostContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CreatorMostContract.Model provideInstance(CreatorMostModule module,
      Provider<CreatorMostModel> modelProvider) {
    // The provider is queried again on each call, so whether one model is shared depends on how
    // modelProvider itself is scoped.
    return proxyProvideCreatorMostModel(module, modelProvider.get());
  }

  public static CreatorMostModule_ProvideCreatorMostModelFactory create(CreatorMostModule module,
      Provider<CreatorMostModel> modelProvider) {
    return new CreatorMostModule_ProvideCreatorMostModelFactory(module, modelProvider);
  }

  public static CreatorMostContract.Model proxyProvideCreatorMostModel(CreatorMostModule instance,
      CreatorMostModel model) {
    // A null from the module raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCreatorMostModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
