/*
 * Supplies CommunityApplyMovieEditItemContract.Model for Dagger. get forwards the stored module
 * and model provider to provideInstance. provideInstance takes one
 * CommunityApplyMovieEditItemModel from the provider and passes it to the module's provide method
 * via the static proxy. The module's return value is checked for null before it leaves. Each get
 * runs this again because this class keeps no result.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieEditItemContract;
import com.pelvitec.movie.community.mvp.model.CommunityApplyMovieEditItemModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityApplyMovieEditItemModule_ProvideCommunityApplyMovieEditItemModelFactory implements Factory<CommunityApplyMovieEditItemContract.Model> {
  private final CommunityApplyMovieEditItemModule module;

  private final Provider<CommunityApplyMovieEditItemModel> modelProvider;

  public CommunityApplyMovieEditItemModule_ProvideCommunityApplyMovieEditItemModelFactory(CommunityApplyMovieEditItemModule module, Provider<CommunityApplyMovieEditItemModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommunityApplyMovieEditItemContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CommunityApplyMovieEditItemContract.Model provideInstance(CommunityApplyMovieEditItemModule module, Provider<CommunityApplyMovieEditItemModel> modelProvider) {
    // modelProvider.get is called once per request, so the module always receives whatever
    // instance the provider hands out at that moment.
    return proxyProvideCommunityApplyMovieEditItemModel(module, modelProvider.get());
  }

  /**
   * Static alternative to the constructor. It takes the same two arguments in the same order and
   * does not check them for null.
   */
  public static CommunityApplyMovieEditItemModule_ProvideCommunityApplyMovieEditItemModelFactory create(CommunityApplyMovieEditItemModule module, Provider<CommunityApplyMovieEditItemModel> modelProvider) {
    return new CommunityApplyMovieEditItemModule_ProvideCommunityApplyMovieEditItemModelFactory(module, modelProvider);
  }

  public static CommunityApplyMovieEditItemContract.Model proxyProvideCommunityApplyMovieEditItemModel(CommunityApplyMovieEditItemModule instance, CommunityApplyMovieEditItemModel model) {
    // A null from the module becomes a NullPointerException carrying this message rather than a
    // null Model in the injected class.
    return Preconditions.checkNotNull(instance.provideCommunityApplyMovieEditItemModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
