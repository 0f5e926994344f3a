/*
 * Supplies a LevelCenterContract.Model to a Dagger graph by asking the module's
 * provideLevelCenterModel for it. On each get, provideInstance pulls a LevelCenterModel from the
 * held provider and hands it to proxyProvideLevelCenterModel, which calls the module and rejects a
 * null result.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.LevelCenterContract;
import com.pelvitec.movie.lvideo.mvp.model.LevelCenterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LevelCenterModule_ProvideLevelCenterModelFactory implements Factory<LevelCenterContract.Model> {
  private final LevelCenterModule module;

  /**
   * Source of the LevelCenterModel argument; it is read on every get, not at construction, so any
   * reuse of instances is up to this provider.
   */
  private final Provider<LevelCenterModel> modelProvider;

  public LevelCenterModule_ProvideLevelCenterModelFactory(LevelCenterModule module,
      Provider<LevelCenterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LevelCenterContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LevelCenterContract.Model provideInstance(LevelCenterModule module,
      Provider<LevelCenterModel> modelProvider) {
    // The provider is resolved before the module is called, so an error while building
    // LevelCenterModel surfaces at this point.
    return proxyProvideLevelCenterModel(module, modelProvider.get());
  }

  public static LevelCenterModule_ProvideLevelCenterModelFactory create(LevelCenterModule module,
      Provider<LevelCenterModel> modelProvider) {
    return new LevelCenterModule_ProvideLevelCenterModelFactory(module, modelProvider);
  }

  public static LevelCenterContract.Model proxyProvideLevelCenterModel(LevelCenterModule instance,
      LevelCenterModel model) {
    // A null from the module makes Dagger's checkNotNull throw a NullPointerException with this
    // message, so a null Model never reaches the caller.
    return Preconditions.checkNotNull(instance.provideLevelCenterModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
