/*
 * Builds CommunityContract.Model on demand: get() calls provideInstance, which takes a
 * CommunityModel from modelProvider and hands it to CommunityModule.provideCommunityModel through
 * proxyProvideCommunityModel. The static methods hold the actual logic, while the instance fields
 * only bind one module and one provider.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityContract;
import com.pelvitec.movie.community.mvp.model.CommunityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityModule_ProvideCommunityModelFactory implements Factory<CommunityContract.Model> {
  private final CommunityModule module;

  private final Provider<CommunityModel> modelProvider;

  public CommunityModule_ProvideCommunityModelFactory(CommunityModule module,
      Provider<CommunityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommunityContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CommunityContract.Model provideInstance(CommunityModule module,
      Provider<CommunityModel> modelProvider) {
    // modelProvider.get() is evaluated first, and its result becomes the argument to the module
    // method.
    return proxyProvideCommunityModel(module, modelProvider.get());
  }

  public static CommunityModule_ProvideCommunityModelFactory create(CommunityModule module,
      Provider<CommunityModel> modelProvider) {
    return new CommunityModule_ProvideCommunityModelFactory(module, modelProvider);
  }

  public static CommunityContract.Model proxyProvideCommunityModel(CommunityModule instance,
      CommunityModel model) {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(instance.provideCommunityModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
