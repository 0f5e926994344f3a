/*
 * Produces CommunityPageContract.Model by asking modelProvider for a CommunityPageModel and
 * passing it to CommunityPageModule.provideCommunityPageModel. get() delegates to the static
 * provideInstance, which fetches the model and calls proxyProvideCommunityPageModel. No state
 * changes after construction, and nothing is cached, so each call repeats the full path.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityPageContract;
import com.pelvitec.movie.community.mvp.model.CommunityPageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityPageModule_ProvideCommunityPageModelFactory implements Factory<CommunityPageContract.Model> {
  private final CommunityPageModule module;

  /**
   * Queried once per get(); any reuse of models is decided by this provider.
   */
  private final Provider<CommunityPageModel> modelProvider;

  public CommunityPageModule_ProvideCommunityPageModelFactory(CommunityPageModule module,
      Provider<CommunityPageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommunityPageContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CommunityPageContract.Model provideInstance(CommunityPageModule module,
      Provider<CommunityPageModel> modelProvider) {
    return proxyProvideCommunityPageModel(module, modelProvider.get());
  }

  /**
   * Equivalent to the constructor and, like it, accepts null arguments without complaint until
   * get() uses them.
   */
  public static CommunityPageModule_ProvideCommunityPageModelFactory create(
      CommunityPageModule module, Provider<CommunityPageModel> modelProvider) {
    return new CommunityPageModule_ProvideCommunityPageModelFactory(module, modelProvider);
  }

  public static CommunityPageContract.Model proxyProvideCommunityPageModel(
      CommunityPageModule instance, CommunityPageModel model) {
    // A null from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCommunityPageModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
