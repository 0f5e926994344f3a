/*
 * Supplies the bind info Model. get() asks the provider for a BindInfoModel, passes it to
 * BindInfoModule's provide method and returns the null-checked result. The static provideInstance
 * and proxy methods perform the same chain without a factory object, and create() wraps the
 * constructor.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.BindInfoContract;
import com.pelvitec.movie.user.mvp.model.BindInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindInfoModule_ProvideBindInfoModelFactory implements Factory<BindInfoContract.Model> {
  private final BindInfoModule module;

  /**
   * This provider is consulted afresh on each get(), so any reuse of one model instance is up to
   * the provider.
   */
  private final Provider<BindInfoModel> modelProvider;

  public BindInfoModule_ProvideBindInfoModelFactory(
      BindInfoModule module, Provider<BindInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BindInfoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BindInfoContract.Model provideInstance(
      BindInfoModule module, Provider<BindInfoModel> modelProvider) {
    return proxyProvideBindInfoModel(module, modelProvider.get());
  }

  public static BindInfoModule_ProvideBindInfoModelFactory create(
      BindInfoModule module, Provider<BindInfoModel> modelProvider) {
    return new BindInfoModule_ProvideBindInfoModelFactory(module, modelProvider);
  }

  /** Proxies {@link BindInfoModule#provideBindInfoModel(BindInfoModel)}. */
  public static BindInfoContract.Model proxyProvideBindInfoModel(
      BindInfoModule instance, BindInfoModel model) {
    // A null result from the module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideBindInfoModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
