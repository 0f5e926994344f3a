/*
 * Supplies CommunityApplyMovieEditContract.View by calling the module's no-argument provide method
 * on each get and rejecting a null result. Only the module reference is kept, so repeated gets
 * each go back to the module.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityApplyMovieEditModule_ProvideCommunityApplyMovieEditViewFactory implements Factory<CommunityApplyMovieEditContract.View> {
  private final CommunityApplyMovieEditModule module;

  public CommunityApplyMovieEditModule_ProvideCommunityApplyMovieEditViewFactory(CommunityApplyMovieEditModule module) {
    this.module = module;
  }

  @Override
  public CommunityApplyMovieEditContract.View get() {
    return provideInstance(module);
  }

  /**
   * Static so callers can reuse the lookup with their own module instance.
   */
  public static CommunityApplyMovieEditContract.View provideInstance(CommunityApplyMovieEditModule module) {
    return proxyProvideCommunityApplyMovieEditView(module);
  }

  public static CommunityApplyMovieEditModule_ProvideCommunityApplyMovieEditViewFactory create(CommunityApplyMovieEditModule module) {
    return new CommunityApplyMovieEditModule_ProvideCommunityApplyMovieEditViewFactory(module);
  }

  public static CommunityApplyMovieEditContract.View proxyProvideCommunityApplyMovieEditView(CommunityApplyMovieEditModule instance) {
    // A null View from the module raises a NullPointerException with this message here.
    return Preconditions.checkNotNull(instance.provideCommunityApplyMovieEditView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
