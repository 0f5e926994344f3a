/*
 * Produces CommunityLikeEditContract.Model for Dagger's Factory interface in two steps: it takes a
 * CommunityLikeEditModel from modelProvider, then passes it to
 * CommunityLikeEditModule.provideCommunityLikeEditModel. get(), provideInstance and
 * proxyProvideCommunityLikeEditModel form one call chain. The two static methods let callers run
 * the chain with their own module and provider.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityLikeEditContract;
import com.pelvitec.movie.community.mvp.model.CommunityLikeEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityLikeEditModule_ProvideCommunityLikeEditModelFactory implements Factory<CommunityLikeEditContract.Model> {
  private final CommunityLikeEditModule module;

  /**
   * Called on every get(), because this factory keeps no copy of the model it receives.
   */
  private final Provider<CommunityLikeEditModel> modelProvider;

  public CommunityLikeEditModule_ProvideCommunityLikeEditModelFactory(
      CommunityLikeEditModule module, Provider<CommunityLikeEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommunityLikeEditContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CommunityLikeEditContract.Model provideInstance(CommunityLikeEditModule module,
      Provider<CommunityLikeEditModel> modelProvider) {
    // The provider is called before the module method, so an exception thrown by the provider ends
    // the call before the module is reached.
    return proxyProvideCommunityLikeEditModel(module, modelProvider.get());
  }

  public static CommunityLikeEditModule_ProvideCommunityLikeEditModelFactory create(
      CommunityLikeEditModule module, Provider<CommunityLikeEditModel> modelProvider) {
    return new CommunityLikeEditModule_ProvideCommunityLikeEditModelFactory(module, modelProvider);
  }

  public static CommunityLikeEditContract.Model proxyProvideCommunityLikeEditModel(
      CommunityLikeEditModule instance, CommunityLikeEditModel model) {
    // A null result becomes a NullPointerException here, so callers of get() never receive a null
    // Model.
    return Preconditions.checkNotNull(instance.provideCommunityLikeEditModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
