/*
 * Supplies CommunityPageContract.View by calling CommunityPageModule.provideCommunityPageView on
 * each get(), through provideInstance and proxyProvideCommunityPageView. The module is the only
 * field, and no View is kept between calls.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityPageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityPageModule_ProvideCommunityPageViewFactory implements Factory<CommunityPageContract.View> {
  private final CommunityPageModule module;

  public CommunityPageModule_ProvideCommunityPageViewFactory(CommunityPageModule module) {
    this.module = module;
  }

  @Override
  public CommunityPageContract.View get() {
    return provideInstance(module);
  }

  public static CommunityPageContract.View provideInstance(CommunityPageModule module) {
    return proxyProvideCommunityPageView(module);
  }

  public static CommunityPageModule_ProvideCommunityPageViewFactory create(
      CommunityPageModule module) {
    return new CommunityPageModule_ProvideCommunityPageViewFactory(module);
  }

  public static CommunityPageContract.View proxyProvideCommunityPageView(
      CommunityPageModule instance) {
    // Rejects a null View from the module by throwing NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCommunityPageView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
