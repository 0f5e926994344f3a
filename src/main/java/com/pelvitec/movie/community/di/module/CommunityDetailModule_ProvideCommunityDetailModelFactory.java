/*
 * Supplies CommunityDetailContract.Model through Dagger's Factory interface. get passes the stored
 * module and the CommunityDetailModel provider to provideInstance. provideInstance resolves the
 * provider and gives that model to the module's provide method. The module's answer is checked for
 * null. No result is kept, so each get runs the provider and the module again.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityDetailContract;
import com.pelvitec.movie.community.mvp.model.CommunityDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityDetailModule_ProvideCommunityDetailModelFactory implements Factory<CommunityDetailContract.Model> {
  private final CommunityDetailModule module;

  private final Provider<CommunityDetailModel> modelProvider;

  public CommunityDetailModule_ProvideCommunityDetailModelFactory(CommunityDetailModule module, Provider<CommunityDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommunityDetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CommunityDetailContract.Model provideInstance(CommunityDetailModule module, Provider<CommunityDetailModel> modelProvider) {
    // The provider is resolved first, so the module always receives a concrete
    // CommunityDetailModel.
    return proxyProvideCommunityDetailModel(module, modelProvider.get());
  }

  public static CommunityDetailModule_ProvideCommunityDetailModelFactory create(CommunityDetailModule module, Provider<CommunityDetailModel> modelProvider) {
    return new CommunityDetailModule_ProvideCommunityDetailModelFactory(module, modelProvider);
  }

  public static CommunityDetailContract.Model proxyProvideCommunityDetailModel(CommunityDetailModule instance, CommunityDetailModel model) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCommunityDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
