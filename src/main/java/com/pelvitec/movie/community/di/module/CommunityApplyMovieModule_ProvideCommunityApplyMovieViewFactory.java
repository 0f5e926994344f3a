/*
 * Supplies CommunityApplyMovieContract.View by sending each get to the module's no-argument
 * provide method and rejecting null. The module is the only stored state, and no View is cached
 * here.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityApplyMovieModule_ProvideCommunityApplyMovieViewFactory implements Factory<CommunityApplyMovieContract.View> {
  private final CommunityApplyMovieModule module;

  public CommunityApplyMovieModule_ProvideCommunityApplyMovieViewFactory(CommunityApplyMovieModule module) {
    this.module = module;
  }

  @Override
  public CommunityApplyMovieContract.View get() {
    return provideInstance(module);
  }

  public static CommunityApplyMovieContract.View provideInstance(CommunityApplyMovieModule module) {
    return proxyProvideCommunityApplyMovieView(module);
  }

  public static CommunityApplyMovieModule_ProvideCommunityApplyMovieViewFactory create(CommunityApplyMovieModule module) {
    return new CommunityApplyMovieModule_ProvideCommunityApplyMovieViewFactory(module);
  }

  /**
   * Static entry that runs the same module call and null check for any module instance.
   */
  public static CommunityApplyMovieContract.View proxyProvideCommunityApplyMovieView(CommunityApplyMovieModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCommunityApplyMovieView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
