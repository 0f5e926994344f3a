/*
 * Supplies CommunityEditContract.View by sending each get to the module's no-argument provide
 * method and null-checking what comes back. Only the module is stored, and nothing is cached.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityEditModule_ProvideCommunityEditViewFactory implements Factory<CommunityEditContract.View> {
  private final CommunityEditModule module;

  public CommunityEditModule_ProvideCommunityEditViewFactory(CommunityEditModule module) {
    this.module = module;
  }

  @Override
  public CommunityEditContract.View get() {
    return provideInstance(module);
  }

  /**
   * Static so the lookup can run against any module instance.
   */
  public static CommunityEditContract.View provideInstance(CommunityEditModule module) {
    return proxyProvideCommunityEditView(module);
  }

  public static CommunityEditModule_ProvideCommunityEditViewFactory create(CommunityEditModule module) {
    return new CommunityEditModule_ProvideCommunityEditViewFactory(module);
  }

  public static CommunityEditContract.View proxyProvideCommunityEditView(CommunityEditModule instance) {
    // A null View from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCommunityEditView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
