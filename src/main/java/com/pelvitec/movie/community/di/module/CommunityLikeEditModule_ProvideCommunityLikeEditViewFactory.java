/*
 * Supplies CommunityLikeEditContract.View by calling
 * CommunityLikeEditModule.provideCommunityLikeEditView on each get(), routed through
 * provideInstance and proxyProvideCommunityLikeEditView. The module is its only dependency, and
 * the factory stores no View between calls.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityLikeEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityLikeEditModule_ProvideCommunityLikeEditViewFactory implements Factory<CommunityLikeEditContract.View> {
  private final CommunityLikeEditModule module;

  public CommunityLikeEditModule_ProvideCommunityLikeEditViewFactory(CommunityLikeEditModule module) {
    this.module = module;
  }

  @Override
  public CommunityLikeEditContract.View get() {
    return provideInstance(module);
  }

  public static CommunityLikeEditContract.View provideInstance(CommunityLikeEditModule module) {
    return proxyProvideCommunityLikeEditView(module);
  }

  public static CommunityLikeEditModule_ProvideCommunityLikeEditViewFactory create(
      CommunityLikeEditModule module) {
    return new CommunityLikeEditModule_ProvideCommunityLikeEditViewFactory(module);
  }

  public static CommunityLikeEditContract.View proxyProvideCommunityLikeEditView(
      CommunityLikeEditModule instance) {
    // checkNotNull turns a null View from the module into a NullPointerException that carries this
    // message.
    return Preconditions.checkNotNull(instance.provideCommunityLikeEditView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
