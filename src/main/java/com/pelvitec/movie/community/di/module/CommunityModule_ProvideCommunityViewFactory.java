/*
 * Supplies CommunityContract.View from CommunityModule.provideCommunityView through get(),
 * provideInstance and proxyProvideCommunityView. It takes no further inputs and keeps no result,
 * so each request reaches the module.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityModule_ProvideCommunityViewFactory implements Factory<CommunityContract.View> {
  private final CommunityModule module;

  public CommunityModule_ProvideCommunityViewFactory(CommunityModule module) {
    this.module = module;
  }

  @Override
  public CommunityContract.View get() {
    return provideInstance(module);
  }

  public static CommunityContract.View provideInstance(CommunityModule module) {
    return proxyProvideCommunityView(module);
  }

  public static CommunityModule_ProvideCommunityViewFactory create(CommunityModule module) {
    return new CommunityModule_ProvideCommunityViewFactory(module);
  }

  public static CommunityContract.View proxyProvideCommunityView(CommunityModule instance) {
    // A null View from the module becomes a NullPointerException here, not a null result.
    return Preconditions.checkNotNull(instance.provideCommunityView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
