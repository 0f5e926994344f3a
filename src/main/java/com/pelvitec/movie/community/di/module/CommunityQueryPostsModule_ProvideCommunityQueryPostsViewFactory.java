/*
 * Supplies CommunityQueryPostsContract.View by calling
 * CommunityQueryPostsModule.provideCommunityQueryPostsView whenever get() runs, through
 * provideInstance and proxyProvideCommunityQueryPostsView. The module is held from construction
 * onward, and no View is cached, so every request reaches the module.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityQueryPostsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityQueryPostsModule_ProvideCommunityQueryPostsViewFactory implements Factory<CommunityQueryPostsContract.View> {
  private final CommunityQueryPostsModule module;

  public CommunityQueryPostsModule_ProvideCommunityQueryPostsViewFactory(
      CommunityQueryPostsModule module) {
    this.module = module;
  }

  @Override
  public CommunityQueryPostsContract.View get() {
    return provideInstance(module);
  }

  public static CommunityQueryPostsContract.View provideInstance(CommunityQueryPostsModule module) {
    return proxyProvideCommunityQueryPostsView(module);
  }

  public static CommunityQueryPostsModule_ProvideCommunityQueryPostsViewFactory create(
      CommunityQueryPostsModule module) {
    // Same as the constructor; a null module is not detected here, only later when get() calls the
    // module.
    return new CommunityQueryPostsModule_ProvideCommunityQueryPostsViewFactory(module);
  }

  public static CommunityQueryPostsContract.View proxyProvideCommunityQueryPostsView(
      CommunityQueryPostsModule instance) {
    // Throws NullPointerException with this message if the module returns a null View.
    return Preconditions.checkNotNull(instance.provideCommunityQueryPostsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
