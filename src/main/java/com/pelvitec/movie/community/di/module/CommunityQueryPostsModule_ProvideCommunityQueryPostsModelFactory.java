/*
 * Produces CommunityQueryPostsContract.Model in two steps: it takes a CommunityQueryPostsModel
 * from modelProvider, then has CommunityQueryPostsModule.provideCommunityQueryPostsModel return
 * the contract-typed Model. get() passes its fields to the static provideInstance, which carries
 * out both steps through proxyProvideCommunityQueryPostsModel. Nothing is stored between calls.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityQueryPostsContract;
import com.pelvitec.movie.community.mvp.model.CommunityQueryPostsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityQueryPostsModule_ProvideCommunityQueryPostsModelFactory implements Factory<CommunityQueryPostsContract.Model> {
  private final CommunityQueryPostsModule module;

  /**
   * Called once on every get(); this factory does not decide whether the models returned are
   * shared.
   */
  private final Provider<CommunityQueryPostsModel> modelProvider;

  public CommunityQueryPostsModule_ProvideCommunityQueryPostsModelFactory(
      CommunityQueryPostsModule module, Provider<CommunityQueryPostsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommunityQueryPostsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CommunityQueryPostsContract.Model provideInstance(CommunityQueryPostsModule module,
      Provider<CommunityQueryPostsModel> modelProvider) {
    // The provider runs first. If it throws, the module method is never called; if it returns
    // null, the module receives that null.
    return proxyProvideCommunityQueryPostsModel(module, modelProvider.get());
  }

  public static CommunityQueryPostsModule_ProvideCommunityQueryPostsModelFactory create(
      CommunityQueryPostsModule module, Provider<CommunityQueryPostsModel> modelProvider) {
    return new CommunityQueryPostsModule_ProvideCommunityQueryPostsModelFactory(module, modelProvider);
  }

  public static CommunityQueryPostsContract.Model proxyProvideCommunityQueryPostsModel(
      CommunityQueryPostsModule instance, CommunityQueryPostsModel model) {
    // A null result from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCommunityQueryPostsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
