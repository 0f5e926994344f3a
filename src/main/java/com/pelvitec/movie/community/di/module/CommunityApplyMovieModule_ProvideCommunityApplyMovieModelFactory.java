/*
 * Supplies CommunityApplyMovieContract.Model for Dagger. get hands the stored module and the
 * CommunityApplyMovieModel provider to provideInstance. provideInstance takes one model from the
 * provider and passes it to the module's provide method through the static proxy. The result is
 * null-checked before it is returned. This class caches nothing, so each get repeats the lookup.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieContract;
import com.pelvitec.movie.community.mvp.model.CommunityApplyMovieModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityApplyMovieModule_ProvideCommunityApplyMovieModelFactory implements Factory<CommunityApplyMovieContract.Model> {
  private final CommunityApplyMovieModule module;

  private final Provider<CommunityApplyMovieModel> modelProvider;

  public CommunityApplyMovieModule_ProvideCommunityApplyMovieModelFactory(CommunityApplyMovieModule module, Provider<CommunityApplyMovieModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommunityApplyMovieContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CommunityApplyMovieContract.Model provideInstance(CommunityApplyMovieModule module, Provider<CommunityApplyMovieModel> modelProvider) {
    // The provider is resolved on every call, before the module runs.
    return proxyProvideCommunityApplyMovieModel(module, modelProvider.get());
  }

  public static CommunityApplyMovieModule_ProvideCommunityApplyMovieModelFactory create(CommunityApplyMovieModule module, Provider<CommunityApplyMovieModel> modelProvider) {
    return new CommunityApplyMovieModule_ProvideCommunityApplyMovieModelFactory(module, modelProvider);
  }

  /**
   * Static so the module call and null check can be used with an already built model and any
   * module instance.
   */
  public static CommunityApplyMovieContract.Model proxyProvideCommunityApplyMovieModel(CommunityApplyMovieModule instance, CommunityApplyMovieModel model) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideCommunityApplyMovieModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
