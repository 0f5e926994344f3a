/*
 * Supplies CommunityTagDetailContract.View from
 * CommunityTagDetailModule.provideCommunityTagDetailView, with get() going through provideInstance
 * and proxyProvideCommunityTagDetailView. The module is the only state held, and no View is kept
 * between calls, so each get() calls the module again.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityTagDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityTagDetailModule_ProvideCommunityTagDetailViewFactory implements Factory<CommunityTagDetailContract.View> {
  private final CommunityTagDetailModule module;

  public CommunityTagDetailModule_ProvideCommunityTagDetailViewFactory(
      CommunityTagDetailModule module) {
    this.module = module;
  }

  @Override
  public CommunityTagDetailContract.View get() {
    return provideInstance(module);
  }

  public static CommunityTagDetailContract.View provideInstance(CommunityTagDetailModule module) {
    return proxyProvideCommunityTagDetailView(module);
  }

  public static CommunityTagDetailModule_ProvideCommunityTagDetailViewFactory create(
      CommunityTagDetailModule module) {
    return new CommunityTagDetailModule_ProvideCommunityTagDetailViewFactory(module);
  }

  public static CommunityTagDetailContract.View proxyProvideCommunityTagDetailView(
      CommunityTagDetailModule instance) {
    // checkNotNull turns a null View from the module into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideCommunityTagDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
