/*
 * Supplies CommunityEditContract.Model through the Factory interface. get passes the stored module
 * and the CommunityEditModel provider to provideInstance. provideInstance resolves the provider
 * and has the module's provide method produce the contract Model. The module's return value is
 * null-checked. This class holds no result between calls.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityEditContract;
import com.pelvitec.movie.community.mvp.model.CommunityEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityEditModule_ProvideCommunityEditModelFactory implements Factory<CommunityEditContract.Model> {
  private final CommunityEditModule module;

  private final Provider<CommunityEditModel> modelProvider;

  public CommunityEditModule_ProvideCommunityEditModelFactory(CommunityEditModule module, Provider<CommunityEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommunityEditContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CommunityEditContract.Model provideInstance(CommunityEditModule module, Provider<CommunityEditModel> modelProvider) {
    // The concrete model is fetched first and then handed to the module.
    return proxyProvideCommunityEditModel(module, modelProvider.get());
  }

  public static CommunityEditModule_ProvideCommunityEditModelFactory create(CommunityEditModule module, Provider<CommunityEditModel> modelProvider) {
    return new CommunityEditModule_ProvideCommunityEditModelFactory(module, modelProvider);
  }

  public static CommunityEditContract.Model proxyProvideCommunityEditModel(CommunityEditModule instance, CommunityEditModel model) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCommunityEditModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
