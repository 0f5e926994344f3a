/*
 * Supplies the SwitchContract.Model binding to Dagger. get() obtains a SwitchModel from
 * modelProvider, routes it through the held module's provideSwitchModel, and returns it only if it
 * is non-null. The static methods let callers repeat these steps without a factory instance.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.SwitchContract;
import com.pelvitec.movie.user.mvp.model.SwitchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwitchModule_ProvideSwitchModelFactory implements Factory<SwitchContract.Model> {
  private final SwitchModule module;

  /**
   * Each get() queries this provider once, so its scoping decides instance reuse.
   */
  private final Provider<SwitchModel> modelProvider;

  public SwitchModule_ProvideSwitchModelFactory(SwitchModule module,
      Provider<SwitchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SwitchContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SwitchContract.Model provideInstance(SwitchModule module,
      Provider<SwitchModel> modelProvider) {
    // The model is resolved first, then passed to the module; the module alone decides what is
    // returned as the contract type.
    return proxyProvideSwitchModel(module, modelProvider.get());
  }

  public static SwitchModule_ProvideSwitchModelFactory create(SwitchModule module,
      Provider<SwitchModel> modelProvider) {
    return new SwitchModule_ProvideSwitchModelFactory(module, modelProvider);
  }

  public static SwitchContract.Model proxyProvideSwitchModel(SwitchModule instance,
      SwitchModel model) {
    return Preconditions.checkNotNull(instance.provideSwitchModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
