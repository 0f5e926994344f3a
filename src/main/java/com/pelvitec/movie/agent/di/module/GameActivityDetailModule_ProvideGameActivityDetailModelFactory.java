/*
 * Produces GameActivityDetailContract.Model in two steps: the model provider yields a
 * GameActivityDetailModel, then GameActivityDetailModule.provideGameActivityDetailModel turns it
 * into the contract type. get, provideInstance and the proxy method form one chain, and create
 * pairs the module with the provider.
 */
package com.pelvitec.movie.agent.di.module;

import com.pelvitec.movie.agent.mvp.contract.GameActivityDetailContract;
import com.pelvitec.movie.agent.mvp.model.GameActivityDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameActivityDetailModule_ProvideGameActivityDetailModelFactory implements Factory<GameActivityDetailContract.Model> {
  private final GameActivityDetailModule module;
  /**
   * Untyped provider; provideInstance casts what it returns to GameActivityDetailModel.
   */
  private final Provider modelProvider;

  public GameActivityDetailModule_ProvideGameActivityDetailModelFactory(GameActivityDetailModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GameActivityDetailContract.Model get() {
    // Each call asks the provider again, because this factory keeps no result.
    return provideInstance(module, modelProvider);
  }

  public static GameActivityDetailContract.Model provideInstance(GameActivityDetailModule module, Provider modelProvider) {
    return proxyProvideGameActivityDetailModel(module, (GameActivityDetailModel) modelProvider.get());
  }

  public static GameActivityDetailModule_ProvideGameActivityDetailModelFactory create(GameActivityDetailModule module, Provider modelProvider) {
    return new GameActivityDetailModule_ProvideGameActivityDetailModelFactory(module, modelProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException carrying the message below.
   */
  public static GameActivityDetailContract.Model proxyProvideGameActivityDetailModel(GameActivityDetailModule module, GameActivityDetailModel model) {
    return Preconditions.checkNotNull(
        module.provideGameActivityDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
