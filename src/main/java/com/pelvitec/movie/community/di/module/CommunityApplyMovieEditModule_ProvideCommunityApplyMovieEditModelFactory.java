/*
 * Supplies CommunityApplyMovieEditContract.Model through the Factory interface. get passes the
 * stored module and the CommunityApplyMovieEditModel provider to provideInstance. provideInstance
 * resolves the provider and lets the module's provide method turn that model into the contract
 * Model. The module's result is checked for null. Nothing is stored between calls, so each get
 * re-resolves the provider and re-runs the module.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieEditContract;
import com.pelvitec.movie.community.mvp.model.CommunityApplyMovieEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityApplyMovieEditModule_ProvideCommunityApplyMovieEditModelFactory implements Factory<CommunityApplyMovieEditContract.Model> {
  private final CommunityApplyMovieEditModule module;

  private final Provider<CommunityApplyMovieEditModel> modelProvider;

  public CommunityApplyMovieEditModule_ProvideCommunityApplyMovieEditModelFactory(CommunityApplyMovieEditModule module, Provider<CommunityApplyMovieEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommunityApplyMovieEditContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CommunityApplyMovieEditContract.Model provideInstance(CommunityApplyMovieEditModule module, Provider<CommunityApplyMovieEditModel> modelProvider) {
    // The concrete model is fetched before the proxy call, so the module method never sees an
    // unresolved provider.
    return proxyProvideCommunityApplyMovieEditModel(module, modelProvider.get());
  }

  public static CommunityApplyMovieEditModule_ProvideCommunityApplyMovieEditModelFactory create(CommunityApplyMovieEditModule module, Provider<CommunityApplyMovieEditModel> modelProvider) {
    return new CommunityApplyMovieEditModule_ProvideCommunityApplyMovieEditModelFactory(module, modelProvider);
  }

  public static CommunityApplyMovieEditContract.Model proxyProvideCommunityApplyMovieEditModel(CommunityApplyMovieEditModule instance, CommunityApplyMovieEditModel model) {
    // checkNotNull turns a null return from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideCommunityApplyMovieEditModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
