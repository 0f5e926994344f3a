/*
 * Supplies CommunityApplyMovieDetailContract.Model through Dagger's Factory interface. get passes
 * the stored module and model provider to provideInstance. provideInstance pulls one
 * CommunityApplyMovieDetailModel from the provider and hands it to the module's provide method
 * through the static proxy. The module's result is null-checked before it is returned. No result
 * is cached in this class, so every get repeats the whole path.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieDetailContract;
import com.pelvitec.movie.community.mvp.model.CommunityApplyMovieDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityApplyMovieDetailModule_ProvideCommunityApplyMovieDetailModelFactory implements Factory<CommunityApplyMovieDetailContract.Model> {
  private final CommunityApplyMovieDetailModule module;

  private final Provider<CommunityApplyMovieDetailModel> modelProvider;

  public CommunityApplyMovieDetailModule_ProvideCommunityApplyMovieDetailModelFactory(CommunityApplyMovieDetailModule module, Provider<CommunityApplyMovieDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommunityApplyMovieDetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CommunityApplyMovieDetailContract.Model provideInstance(CommunityApplyMovieDetailModule module, Provider<CommunityApplyMovieDetailModel> modelProvider) {
    // The provider is resolved first, so any failure while building the concrete model happens
    // before the module method runs.
    return proxyProvideCommunityApplyMovieDetailModel(module, modelProvider.get());
  }

  public static CommunityApplyMovieDetailModule_ProvideCommunityApplyMovieDetailModelFactory create(CommunityApplyMovieDetailModule module, Provider<CommunityApplyMovieDetailModel> modelProvider) {
    return new CommunityApplyMovieDetailModule_ProvideCommunityApplyMovieDetailModelFactory(module, modelProvider);
  }

  public static CommunityApplyMovieDetailContract.Model proxyProvideCommunityApplyMovieDetailModel(CommunityApplyMovieDetailModule instance, CommunityApplyMovieDetailModel model) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a null Model fails here at lookup instead of reaching the class that
    // injects it.
    return Preconditions.checkNotNull(instance.provideCommunityApplyMovieDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
