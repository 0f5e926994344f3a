/*
 * Supplies an UpLongVideoContract.Model to a Dagger graph through the module's
 * provideUpLongVideoModel. Each get runs provideInstance, which takes an UpLongVideoModel from the
 * held provider and hands it to proxyProvideUpLongVideoModel, which calls the module and rejects a
 * null result.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.UpLongVideoContract;
import com.pelvitec.movie.lvideo.mvp.model.UpLongVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpLongVideoModule_ProvideUpLongVideoModelFactory implements Factory<UpLongVideoContract.Model> {
  private final UpLongVideoModule module;

  /**
   * Read on every get, so whether the same UpLongVideoModel is reused depends on this provider.
   */
  private final Provider<UpLongVideoModel> modelProvider;

  public UpLongVideoModule_ProvideUpLongVideoModelFactory(UpLongVideoModule module,
      Provider<UpLongVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UpLongVideoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UpLongVideoContract.Model provideInstance(UpLongVideoModule module,
      Provider<UpLongVideoModel> modelProvider) {
    // The model is obtained before the module runs, so a provider failure ends the call here.
    return proxyProvideUpLongVideoModel(module, modelProvider.get());
  }

  public static UpLongVideoModule_ProvideUpLongVideoModelFactory create(UpLongVideoModule module,
      Provider<UpLongVideoModel> modelProvider) {
    return new UpLongVideoModule_ProvideUpLongVideoModelFactory(module, modelProvider);
  }

  public static UpLongVideoContract.Model proxyProvideUpLongVideoModel(UpLongVideoModule instance,
      UpLongVideoModel model) {
    // A null from provideUpLongVideoModel turns into a NullPointerException with this message
    // instead of a null Model.
    return Preconditions.checkNotNull(instance.provideUpLongVideoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
