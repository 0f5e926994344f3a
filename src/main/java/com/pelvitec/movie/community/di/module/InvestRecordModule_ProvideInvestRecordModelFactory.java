/*
 * Builds InvestRecordContract.Model values for Dagger from an InvestRecordModule and a provider of
 * InvestRecordModel. A call to get() goes through provideInstance, which takes a fresh value from
 * the provider. It then goes through proxyProvideInvestRecordModel, which lets the module turn
 * that value into the contract type and checks that the result is not null.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.InvestRecordContract;
import com.pelvitec.movie.community.mvp.model.InvestRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvestRecordModule_ProvideInvestRecordModelFactory implements Factory<InvestRecordContract.Model> {
  private final InvestRecordModule module;

  /**
   * Read on each get(), not at construction, so the provider must stay usable for as long as this
   * factory is used.
   */
  private final Provider<InvestRecordModel> modelProvider;

  public InvestRecordModule_ProvideInvestRecordModelFactory(
      InvestRecordModule module, Provider<InvestRecordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InvestRecordContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static InvestRecordContract.Model provideInstance(
      InvestRecordModule module, Provider<InvestRecordModel> modelProvider) {
    return proxyProvideInvestRecordModel(module, modelProvider.get());
  }

  public static InvestRecordModule_ProvideInvestRecordModelFactory create(
      InvestRecordModule module, Provider<InvestRecordModel> modelProvider) {
    return new InvestRecordModule_ProvideInvestRecordModelFactory(module, modelProvider);
  }

  public static InvestRecordContract.Model proxyProvideInvestRecordModel(
      InvestRecordModule instance, InvestRecordModel model) {
    // Null from provideInvestRecordModel becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideInvestRecordModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
