/*
 * Supplies CommunityEditListContract.Model for Dagger. get forwards the stored module and the
 * CommunityEditListModel provider to provideInstance. provideInstance pulls one model from the
 * provider and passes it to the module's provide method through the static proxy. The module's
 * result is null-checked. Nothing is cached, so every get repeats these steps.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityEditListContract;
import com.pelvitec.movie.community.mvp.model.CommunityEditListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityEditListModule_ProvideCommunityEditListModelFactory implements Factory<CommunityEditListContract.Model> {
  private final CommunityEditListModule module;

  private final Provider<CommunityEditListModel> modelProvider;

  public CommunityEditListModule_ProvideCommunityEditListModelFactory(CommunityEditListModule module, Provider<CommunityEditListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommunityEditListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CommunityEditListContract.Model provideInstance(CommunityEditListModule module, Provider<CommunityEditListModel> modelProvider) {
    // The provider is resolved on each call, before the module method runs.
    return proxyProvideCommunityEditListModel(module, modelProvider.get());
  }

  public static CommunityEditListModule_ProvideCommunityEditListModelFactory create(CommunityEditListModule module, Provider<CommunityEditListModel> modelProvider) {
    return new CommunityEditListModule_ProvideCommunityEditListModelFactory(module, modelProvider);
  }

  public static CommunityEditListContract.Model proxyProvideCommunityEditListModel(CommunityEditListModule instance, CommunityEditListModel model) {
    // checkNotNull turns a null return from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideCommunityEditListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
