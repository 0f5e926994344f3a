/*
 * Supplies GameActivityDetailContract.View from the held GameActivityDetailModule. get,
 * provideInstance and the proxy method form a single chain that ends in
 * provideGameActivityDetailView.
 */
package com.pelvitec.movie.agent.di.module;

import com.pelvitec.movie.agent.mvp.contract.GameActivityDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameActivityDetailModule_ProvideGameActivityDetailViewFactory implements Factory<GameActivityDetailContract.View> {
  private final GameActivityDetailModule module;

  public GameActivityDetailModule_ProvideGameActivityDetailViewFactory(GameActivityDetailModule module) {
    this.module = module;
  }

  @Override
  public GameActivityDetailContract.View get() {
    // No caching here: each get calls the module method again.
    return provideInstance(module);
  }

  public static GameActivityDetailContract.View provideInstance(GameActivityDetailModule module) {
    return proxyProvideGameActivityDetailView(module);
  }

  /**
   * create only wraps the module, and nothing is called until get.
   */
  public static GameActivityDetailModule_ProvideGameActivityDetailViewFactory create(GameActivityDetailModule module) {
    return new GameActivityDetailModule_ProvideGameActivityDetailViewFactory(module);
  }

  public static GameActivityDetailContract.View proxyProvideGameActivityDetailView(GameActivityDetailModule module) {
    return Preconditions.checkNotNull(
        module.provideGameActivityDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
