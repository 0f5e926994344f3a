/*
 * Supplies CommunityPreviewContract.View from CommunityPreviewModule.provideCommunityPreviewView,
 * with get() routed through provideInstance and proxyProvideCommunityPreviewView. It needs nothing
 * besides the module and holds no View, so each get() calls the module again.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.CommunityPreviewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityPreviewModule_ProvideCommunityPreviewViewFactory implements Factory<CommunityPreviewContract.View> {
  private final CommunityPreviewModule module;

  public CommunityPreviewModule_ProvideCommunityPreviewViewFactory(CommunityPreviewModule module) {
    this.module = module;
  }

  @Override
  public CommunityPreviewContract.View get() {
    return provideInstance(module);
  }

  public static CommunityPreviewContract.View provideInstance(CommunityPreviewModule module) {
    return proxyProvideCommunityPreviewView(module);
  }

  public static CommunityPreviewModule_ProvideCommunityPreviewViewFactory create(
      CommunityPreviewModule module) {
    return new CommunityPreviewModule_ProvideCommunityPreviewViewFactory(module);
  }

  public static CommunityPreviewContract.View proxyProvideCommunityPreviewView(
      CommunityPreviewModule instance) {
    // checkNotNull converts a null View from the module into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideCommunityPreviewView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
