/*
 * Supplies the SystemMessageContract.Model binding to Dagger. Each get() resolves a
 * SystemMessageModel from modelProvider, passes it to provideSystemMessageModel on the held
 * module, and null-checks the outcome. create builds the factory, while provideInstance and the
 * proxy run the same path statically for callers without an instance.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.SystemMessageContract;
import com.pelvitec.movie.user.mvp.model.SystemMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemMessageModule_ProvideSystemMessageModelFactory implements Factory<SystemMessageContract.Model> {
  private final SystemMessageModule module;

  /**
   * Read on every get(), so whether a single model is shared depends on how this provider is
   * scoped.
   */
  private final Provider<SystemMessageModel> modelProvider;

  public SystemMessageModule_ProvideSystemMessageModelFactory(SystemMessageModule module,
      Provider<SystemMessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SystemMessageContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SystemMessageContract.Model provideInstance(SystemMessageModule module,
      Provider<SystemMessageModel> modelProvider) {
    // Because provideSystemMessageModel returns its argument, the result is the very object the
    // provider produced, or a NullPointerException if that was null.
    return proxyProvideSystemMessageModel(module, modelProvider.get());
  }

  public static SystemMessageModule_ProvideSystemMessageModelFactory create(
      SystemMessageModule module, Provider<SystemMessageModel> modelProvider) {
    return new SystemMessageModule_ProvideSystemMessageModelFactory(module, modelProvider);
  }

  public static SystemMessageContract.Model proxyProvideSystemMessageModel(
      SystemMessageModule instance, SystemMessageModel model) {
    return Preconditions.checkNotNull(instance.provideSystemMessageModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
