/*
 * Supplies GameCenterKContract.View by calling provideGameCenterKView on the held
 * GameCenterKModule, with get and provideInstance both leading into the proxy method.
 */
package com.pelvitec.movie.agent.di.module;

import com.pelvitec.movie.agent.mvp.contract.GameCenterKContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameCenterKModule_ProvideGameCenterKViewFactory implements Factory<GameCenterKContract.View> {
  private final GameCenterKModule module;

  public GameCenterKModule_ProvideGameCenterKViewFactory(GameCenterKModule module) {
    this.module = module;
  }

  @Override
  public GameCenterKContract.View get() {
    // Each call reaches the module again, because this factory keeps no instance.
    return provideInstance(module);
  }

  public static GameCenterKContract.View provideInstance(GameCenterKModule module) {
    return proxyProvideGameCenterKView(module);
  }

  public static GameCenterKModule_ProvideGameCenterKViewFactory create(GameCenterKModule module) {
    return new GameCenterKModule_ProvideGameCenterKViewFactory(module);
  }

  /**
   * A null view from the module fails here with NullPointerException rather than later at
   * injection.
   */
  public static GameCenterKContract.View proxyProvideGameCenterKView(GameCenterKModule module) {
    return Preconditions.checkNotNull(
        module.provideGameCenterKView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
