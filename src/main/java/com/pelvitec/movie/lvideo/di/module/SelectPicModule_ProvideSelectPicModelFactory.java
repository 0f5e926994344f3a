/*
 * Supplies a SelectPicContract.Model to a Dagger graph through the module's provideSelectPicModel.
 * Each get has provideInstance fetch a SelectPicModel from the held provider and hand it to
 * proxyProvideSelectPicModel, which calls the module and rejects null.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.SelectPicContract;
import com.pelvitec.movie.lvideo.mvp.model.SelectPicModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectPicModule_ProvideSelectPicModelFactory implements Factory<SelectPicContract.Model> {
  private final SelectPicModule module;

  /**
   * Read on every get, so whether SelectPicModel instances are shared depends on this provider.
   */
  private final Provider<SelectPicModel> modelProvider;

  public SelectPicModule_ProvideSelectPicModelFactory(SelectPicModule module,
      Provider<SelectPicModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SelectPicContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SelectPicContract.Model provideInstance(SelectPicModule module,
      Provider<SelectPicModel> modelProvider) {
    // The model is resolved before the module is called, so a provider failure stops the call
    // here.
    return proxyProvideSelectPicModel(module, modelProvider.get());
  }

  public static SelectPicModule_ProvideSelectPicModelFactory create(SelectPicModule module,
      Provider<SelectPicModel> modelProvider) {
    return new SelectPicModule_ProvideSelectPicModelFactory(module, modelProvider);
  }

  public static SelectPicContract.Model proxyProvideSelectPicModel(SelectPicModule instance,
      SelectPicModel model) {
    // A null from provideSelectPicModel becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSelectPicModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
