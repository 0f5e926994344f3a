/*
 * Supplies CommunityApplyMovieDetailContract.View by sending each get through provideInstance and
 * the static proxy to the module's no-argument provide method. A null result is rejected. Only the
 * module is stored and nothing is cached, so each get asks the module again.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityApplyMovieDetailModule_ProvideCommunityApplyMovieDetailViewFactory implements Factory<CommunityApplyMovieDetailContract.View> {
  private final CommunityApplyMovieDetailModule module;

  public CommunityApplyMovieDetailModule_ProvideCommunityApplyMovieDetailViewFactory(CommunityApplyMovieDetailModule module) {
    this.module = module;
  }

  @Override
  public CommunityApplyMovieDetailContract.View get() {
    return provideInstance(module);
  }

  public static CommunityApplyMovieDetailContract.View provideInstance(CommunityApplyMovieDetailModule module) {
    return proxyProvideCommunityApplyMovieDetailView(module);
  }

  public static CommunityApplyMovieDetailModule_ProvideCommunityApplyMovieDetailViewFactory create(CommunityApplyMovieDetailModule module) {
    return new CommunityApplyMovieDetailModule_ProvideCommunityApplyMovieDetailViewFactory(module);
  }

  /**
   * Static entry point that lets code holding its own module instance get the same null-checked
   * View without building a factory.
   */
  public static CommunityApplyMovieDetailContract.View proxyProvideCommunityApplyMovieDetailView(CommunityApplyMovieDetailModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideCommunityApplyMovieDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
