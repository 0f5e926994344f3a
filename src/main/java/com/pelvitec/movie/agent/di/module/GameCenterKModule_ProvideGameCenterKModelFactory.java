/*
 * Produces GameCenterKContract.Model: provideInstance takes a GameCenterKModel from the provider
 * and hands it to GameCenterKModule.provideGameCenterKModel, whose result the proxy method checks
 * for null. get uses that same path, and create wraps module and provider into a factory.
 */
package com.pelvitec.movie.agent.di.module;

import com.pelvitec.movie.agent.mvp.contract.GameCenterKContract;
import com.pelvitec.movie.agent.mvp.model.GameCenterKModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameCenterKModule_ProvideGameCenterKModelFactory implements Factory<GameCenterKContract.Model> {
  private final GameCenterKModule module;
  /**
   * Untyped provider; its value is cast to GameCenterKModel before the module sees it.
   */
  private final Provider modelProvider;

  public GameCenterKModule_ProvideGameCenterKModelFactory(GameCenterKModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GameCenterKContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static GameCenterKContract.Model provideInstance(GameCenterKModule module, Provider modelProvider) {
    return proxyProvideGameCenterKModel(module, (GameCenterKModel) modelProvider.get());
  }

  public static GameCenterKModule_ProvideGameCenterKModelFactory create(GameCenterKModule module, Provider modelProvider) {
    return new GameCenterKModule_ProvideGameCenterKModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException with the message below if provideGameCenterKModel returns null.
   */
  public static GameCenterKContract.Model proxyProvideGameCenterKModel(GameCenterKModule module, GameCenterKModel model) {
    return Preconditions.checkNotNull(
        module.provideGameCenterKModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
