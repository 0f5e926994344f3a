/*
 * Supplies CommunityTagPageContract.View by calling
 * CommunityTagPageModule.provideCommunityTagPageView on each get(), through provideInstance and
 * proxyProvideCommunityTagPageView. Only the module is stored, so every request goes back to the
 * module and no View is reused.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityTagPageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityTagPageModule_ProvideCommunityTagPageViewFactory implements Factory<CommunityTagPageContract.View> {
  private final CommunityTagPageModule module;

  public CommunityTagPageModule_ProvideCommunityTagPageViewFactory(
      CommunityTagPageModule module) {
    this.module = module;
  }

  @Override
  public CommunityTagPageContract.View get() {
    return provideInstance(module);
  }

  public static CommunityTagPageContract.View provideInstance(CommunityTagPageModule module) {
    return proxyProvideCommunityTagPageView(module);
  }

  public static CommunityTagPageModule_ProvideCommunityTagPageViewFactory create(
      CommunityTagPageModule module) {
    return new CommunityTagPageModule_ProvideCommunityTagPageViewFactory(module);
  }

  public static CommunityTagPageContract.View proxyProvideCommunityTagPageView(
      CommunityTagPageModule instance) {
    // A null View from the module becomes a NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(instance.provideCommunityTagPageView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
