/*
 * Supplies CommunityPreviewContract.Model through Dagger's Factory interface. get() calls
 * provideInstance, which takes a CommunityPreviewModel from modelProvider and passes it to
 * CommunityPreviewModule.provideCommunityPreviewModel via proxyProvideCommunityPreviewModel. The
 * static methods allow this to run with any module and provider. Results are not cached, so the
 * provider and the module are both called on every get().
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityPreviewContract;
import com.pelvitec.movie.community.mvp.model.CommunityPreviewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityPreviewModule_ProvideCommunityPreviewModelFactory implements Factory<CommunityPreviewContract.Model> {
  private final CommunityPreviewModule module;

  /**
   * Asked for a model on each get(), before the module is involved.
   */
  private final Provider<CommunityPreviewModel> modelProvider;

  public CommunityPreviewModule_ProvideCommunityPreviewModelFactory(
      CommunityPreviewModule module, Provider<CommunityPreviewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommunityPreviewContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CommunityPreviewContract.Model provideInstance(CommunityPreviewModule module,
      Provider<CommunityPreviewModel> modelProvider) {
    return proxyProvideCommunityPreviewModel(module, modelProvider.get());
  }

  public static CommunityPreviewModule_ProvideCommunityPreviewModelFactory create(
      CommunityPreviewModule module, Provider<CommunityPreviewModel> modelProvider) {
    return new CommunityPreviewModule_ProvideCommunityPreviewModelFactory(module, modelProvider);
  }

  public static CommunityPreviewContract.Model proxyProvideCommunityPreviewModel(
      CommunityPreviewModule instance, CommunityPreviewModel model) {
    // Throws NullPointerException with the message below when the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNull(instance.provideCommunityPreviewModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
