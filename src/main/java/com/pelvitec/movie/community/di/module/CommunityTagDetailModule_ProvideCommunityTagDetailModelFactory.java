/*
 * Supplies CommunityTagDetailContract.Model by passing a CommunityTagDetailModel from
 * modelProvider to CommunityTagDetailModule.provideCommunityTagDetailModel. get() hands both
 * fields to the static provideInstance, which fetches the model and calls
 * proxyProvideCommunityTagDetailModel. Since the factory caches nothing, each get() repeats the
 * lookup and the module call.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityTagDetailContract;
import com.pelvitec.movie.community.mvp.model.CommunityTagDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityTagDetailModule_ProvideCommunityTagDetailModelFactory implements Factory<CommunityTagDetailContract.Model> {
  private final CommunityTagDetailModule module;

  /**
   * Queried once per get(), before the module method is called.
   */
  private final Provider<CommunityTagDetailModel> modelProvider;

  public CommunityTagDetailModule_ProvideCommunityTagDetailModelFactory(
      CommunityTagDetailModule module, Provider<CommunityTagDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommunityTagDetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CommunityTagDetailContract.Model provideInstance(CommunityTagDetailModule module,
      Provider<CommunityTagDetailModel> modelProvider) {
    return proxyProvideCommunityTagDetailModel(module, modelProvider.get());
  }

  public static CommunityTagDetailModule_ProvideCommunityTagDetailModelFactory create(
      CommunityTagDetailModule module, Provider<CommunityTagDetailModel> modelProvider) {
    // Builds the factory exactly as the constructor does, with no check on either argument.
    return new CommunityTagDetailModule_ProvideCommunityTagDetailModelFactory(module, modelProvider);
  }

  public static CommunityTagDetailContract.Model proxyProvideCommunityTagDetailModel(
      CommunityTagDetailModule instance, CommunityTagDetailModel model) {
    // If the module returns null, this throws a NullPointerException with the message below rather
    // than returning null.
    return Preconditions.checkNotNull(instance.provideCommunityTagDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
