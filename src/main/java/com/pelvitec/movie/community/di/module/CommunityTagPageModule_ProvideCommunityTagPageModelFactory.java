/*
 * Produces CommunityTagPageContract.Model through Dagger's Factory interface. get() delegates to
 * provideInstance, which takes a CommunityTagPageModel from modelProvider and passes it to
 * CommunityTagPageModule.provideCommunityTagPageModel via proxyProvideCommunityTagPageModel. Both
 * fields are final, and no result is cached, so every get() calls the provider and the module
 * again.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityTagPageContract;
import com.pelvitec.movie.community.mvp.model.CommunityTagPageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityTagPageModule_ProvideCommunityTagPageModelFactory implements Factory<CommunityTagPageContract.Model> {
  private final CommunityTagPageModule module;

  /**
   * Called on every get(); whether a model instance is reused depends on this provider.
   */
  private final Provider<CommunityTagPageModel> modelProvider;

  public CommunityTagPageModule_ProvideCommunityTagPageModelFactory(
      CommunityTagPageModule module, Provider<CommunityTagPageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommunityTagPageContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CommunityTagPageContract.Model provideInstance(CommunityTagPageModule module,
      Provider<CommunityTagPageModel> modelProvider) {
    // The provider is evaluated first, and its result is passed unchanged to the module method.
    return proxyProvideCommunityTagPageModel(module, modelProvider.get());
  }

  public static CommunityTagPageModule_ProvideCommunityTagPageModelFactory create(
      CommunityTagPageModule module, Provider<CommunityTagPageModel> modelProvider) {
    return new CommunityTagPageModule_ProvideCommunityTagPageModelFactory(module, modelProvider);
  }

  public static CommunityTagPageContract.Model proxyProvideCommunityTagPageModel(
      CommunityTagPageModule instance, CommunityTagPageModel model) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideCommunityTagPageModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
