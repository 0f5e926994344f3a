/*
 * Adapts MyInvestModule's model binding to Dagger's Factory for MyInvestContract.Model. Each get()
 * fetches a MyInvestModel from the stored provider, passes it to provideMyInvestModel, and returns
 * the module's result once it has been checked for null.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.MyInvestContract;
import com.pelvitec.movie.community.mvp.model.MyInvestModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyInvestModule_ProvideMyInvestModelFactory implements Factory<MyInvestContract.Model> {
  private final MyInvestModule module;

  /**
   * Supplies the argument for provideMyInvestModel; it is read at every get(), not once.
   */
  private final Provider<MyInvestModel> modelProvider;

  public MyInvestModule_ProvideMyInvestModelFactory(
      MyInvestModule module, Provider<MyInvestModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyInvestContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MyInvestContract.Model provideInstance(
      MyInvestModule module, Provider<MyInvestModel> modelProvider) {
    return proxyProvideMyInvestModel(module, modelProvider.get());
  }

  public static MyInvestModule_ProvideMyInvestModelFactory create(
      MyInvestModule module, Provider<MyInvestModel> modelProvider) {
    return new MyInvestModule_ProvideMyInvestModelFactory(module, modelProvider);
  }

  public static MyInvestContract.Model proxyProvideMyInvestModel(
      MyInvestModule instance, MyInvestModel model) {
    // The module must not return null here; if it does, NullPointerException is thrown with the
    // message shown.
    return Preconditions.checkNotNull(
        instance.provideMyInvestModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
