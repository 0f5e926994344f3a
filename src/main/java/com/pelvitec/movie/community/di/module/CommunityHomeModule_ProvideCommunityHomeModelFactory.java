/*
 * Supplies CommunityHomeContract.Model through Dagger's Factory interface by pulling a
 * CommunityHomeModel from modelProvider and passing it to
 * CommunityHomeModule.provideCommunityHomeModel. get() delegates to provideInstance, which
 * delegates to proxyProvideCommunityHomeModel. Because these two are static, the same steps can
 * run without a factory object. Nothing is cached here, so every get() repeats both the provider
 * lookup and the module call.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityHomeContract;
import com.pelvitec.movie.community.mvp.model.CommunityHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityHomeModule_ProvideCommunityHomeModelFactory implements Factory<CommunityHomeContract.Model> {
  private final CommunityHomeModule module;

  /**
   * Queried once per get(); whether it returns a new or a shared model depends on that provider,
   * not on this factory.
   */
  private final Provider<CommunityHomeModel> modelProvider;

  public CommunityHomeModule_ProvideCommunityHomeModelFactory(CommunityHomeModule module,
      Provider<CommunityHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommunityHomeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CommunityHomeContract.Model provideInstance(CommunityHomeModule module,
      Provider<CommunityHomeModel> modelProvider) {
    return proxyProvideCommunityHomeModel(module, modelProvider.get());
  }

  public static CommunityHomeModule_ProvideCommunityHomeModelFactory create(
      CommunityHomeModule module, Provider<CommunityHomeModel> modelProvider) {
    return new CommunityHomeModule_ProvideCommunityHomeModelFactory(module, modelProvider);
  }

  public static CommunityHomeContract.Model proxyProvideCommunityHomeModel(CommunityHomeModule instance,
      CommunityHomeModel model) {
    // If the module returns null, this call throws a NullPointerException with the message below
    // instead of passing null on as a Model.
    return Preconditions.checkNotNull(instance.provideCommunityHomeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
