/*
 * Supplies CommunityDetailContract.View by calling the module's no-argument provide method on each
 * get and null-checking the result. Only the module is stored, and no View is cached.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityDetailModule_ProvideCommunityDetailViewFactory implements Factory<CommunityDetailContract.View> {
  private final CommunityDetailModule module;

  public CommunityDetailModule_ProvideCommunityDetailViewFactory(CommunityDetailModule module) {
    this.module = module;
  }

  @Override
  public CommunityDetailContract.View get() {
    return provideInstance(module);
  }

  /**
   * Static so the same lookup works with any module instance.
   */
  public static CommunityDetailContract.View provideInstance(CommunityDetailModule module) {
    return proxyProvideCommunityDetailView(module);
  }

  public static CommunityDetailModule_ProvideCommunityDetailViewFactory create(CommunityDetailModule module) {
    return new CommunityDetailModule_ProvideCommunityDetailViewFactory(module);
  }

  public static CommunityDetailContract.View proxyProvideCommunityDetailView(CommunityDetailModule instance) {
    // A null View from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCommunityDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
