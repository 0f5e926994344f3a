/*
 * Supplies CommunityApplyMovieEditItemContract.View by routing get through provideInstance to the
 * module's no-argument provide method. The returned View is null-checked. The module is the only
 * state held, and no View is cached between calls.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieEditItemContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityApplyMovieEditItemModule_ProvideCommunityApplyMovieEditItemViewFactory implements Factory<CommunityApplyMovieEditItemContract.View> {
  private final CommunityApplyMovieEditItemModule module;

  public CommunityApplyMovieEditItemModule_ProvideCommunityApplyMovieEditItemViewFactory(CommunityApplyMovieEditItemModule module) {
    this.module = module;
  }

  @Override
  public CommunityApplyMovieEditItemContract.View get() {
    return provideInstance(module);
  }

  /**
   * Static so the same lookup can be run with any module instance, not only the one stored in this
   * factory.
   */
  public static CommunityApplyMovieEditItemContract.View provideInstance(CommunityApplyMovieEditItemModule module) {
    return proxyProvideCommunityApplyMovieEditItemView(module);
  }

  public static CommunityApplyMovieEditItemModule_ProvideCommunityApplyMovieEditItemViewFactory create(CommunityApplyMovieEditItemModule module) {
    return new CommunityApplyMovieEditItemModule_ProvideCommunityApplyMovieEditItemViewFactory(module);
  }

  public static CommunityApplyMovieEditItemContract.View proxyProvideCommunityApplyMovieEditItemView(CommunityApplyMovieEditItemModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideCommunityApplyMovieEditItemView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
