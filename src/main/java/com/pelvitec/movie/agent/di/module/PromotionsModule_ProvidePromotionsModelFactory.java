/*
 * Produces PromotionsContract.Model by taking a PromotionsModel from the provider and passing it
 * to PromotionsModule.providePromotionsModel. get, provideInstance and the proxy method are one
 * chain, and create builds the factory from module and provider.
 */
package com.pelvitec.movie.agent.di.module;

import com.pelvitec.movie.agent.mvp.contract.PromotionsContract;
import com.pelvitec.movie.agent.mvp.model.PromotionsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromotionsModule_ProvidePromotionsModelFactory implements Factory<PromotionsContract.Model> {
  private final PromotionsModule module;
  /**
   * Untyped provider whose value provideInstance casts to PromotionsModel.
   */
  private final Provider modelProvider;

  public PromotionsModule_ProvidePromotionsModelFactory(PromotionsModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PromotionsContract.Model get() {
    // Asks the provider on each call, because this factory stores no result.
    return provideInstance(module, modelProvider);
  }

  public static PromotionsContract.Model provideInstance(PromotionsModule module, Provider modelProvider) {
    return proxyProvidePromotionsModel(module, (PromotionsModel) modelProvider.get());
  }

  public static PromotionsModule_ProvidePromotionsModelFactory create(PromotionsModule module, Provider modelProvider) {
    return new PromotionsModule_ProvidePromotionsModelFactory(module, modelProvider);
  }

  public static PromotionsContract.Model proxyProvidePromotionsModel(PromotionsModule module, PromotionsModel model) {
    return Preconditions.checkNotNull(
        module.providePromotionsModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
