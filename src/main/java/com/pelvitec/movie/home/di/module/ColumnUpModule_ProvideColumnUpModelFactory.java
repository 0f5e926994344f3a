/*
 * Factory for the ColumnUpContract.Model binding: get fetches a ColumnUpModel from modelProvider,
 * hands it to ColumnUpModule.provideColumnUpModel and refuses a null result. create builds a
 * factory instance, while the static provideInstance and proxy methods let other code run the same
 * steps without one.
 */
package com.pelvitec.movie.home.di.module;

import com.pelvitec.movie.home.mvp.contract.ColumnUpContract;
import com.pelvitec.movie.home.mvp.model.ColumnUpModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColumnUpModule_ProvideColumnUpModelFactory implements Factory<ColumnUpContract.Model> {
  private final ColumnUpModule module;

  private final Provider<ColumnUpModel> modelProvider;

  public ColumnUpModule_ProvideColumnUpModelFactory(ColumnUpModule module,
      Provider<ColumnUpModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ColumnUpContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ColumnUpContract.Model provideInstance(ColumnUpModule module,
      Provider<ColumnUpModel> modelProvider) {
    // modelProvider.get() runs on every call, so whether callers share one model depends on that
    // provider's scoping.
    return proxyProvideColumnUpModel(module, modelProvider.get());
  }

  public static ColumnUpModule_ProvideColumnUpModelFactory create(ColumnUpModule module,
      Provider<ColumnUpModel> modelProvider) {
    return new ColumnUpModule_ProvideColumnUpModelFactory(module, modelProvider);
  }

  public static ColumnUpContract.Model proxyProvideColumnUpModel(ColumnUpModule instance,
      ColumnUpModel model) {
    // A null from provideColumnUpModel throws NullPointerException with this message instead of
    // being passed on.
    return Preconditions.checkNotNull(instance.provideColumnUpModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
