/*
 * Supplies a LevelCenterContract.View by calling the module's provideLevelCenterView on every get,
 * through provideInstance and proxyProvideLevelCenterView; it needs no other inputs.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.LevelCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LevelCenterModule_ProvideLevelCenterViewFactory implements Factory<LevelCenterContract.View> {
  private final LevelCenterModule module;

  public LevelCenterModule_ProvideLevelCenterViewFactory(LevelCenterModule module) {
    this.module = module;
  }

  @Override
  public LevelCenterContract.View get() {
    return provideInstance(module);
  }

  public static LevelCenterContract.View provideInstance(LevelCenterModule module) {
    return proxyProvideLevelCenterView(module);
  }

  public static LevelCenterModule_ProvideLevelCenterViewFactory create(LevelCenterModule module) {
    return new LevelCenterModule_ProvideLevelCenterViewFactory(module);
  }

  public static LevelCenterContract.View proxyProvideLevelCenterView(LevelCenterModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing out a null View.
    return Preconditions.checkNotNull(instance.provideLevelCenterView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
