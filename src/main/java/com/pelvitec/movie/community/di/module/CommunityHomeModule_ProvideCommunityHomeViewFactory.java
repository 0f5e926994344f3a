/*
 * Supplies CommunityHomeContract.View by calling CommunityHomeModule.provideCommunityHomeView,
 * with get() passing through provideInstance to proxyProvideCommunityHomeView. Only the module is
 * held, and no result is stored, so each get() asks the module again.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityHomeModule_ProvideCommunityHomeViewFactory implements Factory<CommunityHomeContract.View> {
  private final CommunityHomeModule module;

  public CommunityHomeModule_ProvideCommunityHomeViewFactory(CommunityHomeModule module) {
    this.module = module;
  }

  @Override
  public CommunityHomeContract.View get() {
    return provideInstance(module);
  }

  public static CommunityHomeContract.View provideInstance(CommunityHomeModule module) {
    return proxyProvideCommunityHomeView(module);
  }

  /**
   * Does the same as the constructor; neither checks the module, so a null module fails only
   * later, when get() calls it.
   */
  public static CommunityHomeModule_ProvideCommunityHomeViewFactory create(CommunityHomeModule module) {
    return new CommunityHomeModule_ProvideCommunityHomeViewFactory(module);
  }

  public static CommunityHomeContract.View proxyProvideCommunityHomeView(CommunityHomeModule instance) {
    return Preconditions.checkNotNull(instance.provideCommunityHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
