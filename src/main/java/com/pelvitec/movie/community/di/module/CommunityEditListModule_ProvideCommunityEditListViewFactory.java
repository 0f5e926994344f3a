/*
 * Supplies CommunityEditListContract.View by routing each get to the module's no-argument provide
 * method and rejecting a null result. Only the module reference is held, so each get asks the
 * module anew.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityEditListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityEditListModule_ProvideCommunityEditListViewFactory implements Factory<CommunityEditListContract.View> {
  private final CommunityEditListModule module;

  public CommunityEditListModule_ProvideCommunityEditListViewFactory(CommunityEditListModule module) {
    this.module = module;
  }

  @Override
  public CommunityEditListContract.View get() {
    return provideInstance(module);
  }

  /**
   * Static so callers holding their own module can run the same lookup.
   */
  public static CommunityEditListContract.View provideInstance(CommunityEditListModule module) {
    return proxyProvideCommunityEditListView(module);
  }

  public static CommunityEditListModule_ProvideCommunityEditListViewFactory create(CommunityEditListModule module) {
    return new CommunityEditListModule_ProvideCommunityEditListViewFactory(module);
  }

  public static CommunityEditListContract.View proxyProvideCommunityEditListView(CommunityEditListModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideCommunityEditListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
