/*
 * Hands out PostCommunityContract.View for Dagger by calling providePostCommunityView on the
 * stored PostCommunityModule each time get() runs. The view method takes no arguments, so the
 * module is the only state, and a null return stops with NullPointerException.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.PostCommunityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostCommunityModule_ProvidePostCommunityViewFactory implements Factory<PostCommunityContract.View> {
  private final PostCommunityModule module;

  public PostCommunityModule_ProvidePostCommunityViewFactory(PostCommunityModule module) {
    this.module = module;
  }

  @Override
  public PostCommunityContract.View get() {
    return provideInstance(module);
  }

  public static PostCommunityContract.View provideInstance(PostCommunityModule module) {
    return proxyProvidePostCommunityView(module);
  }

  /**
   * Building the factory does not call the module; the view is fetched only on get() or
   * provideInstance.
   */
  public static PostCommunityModule_ProvidePostCommunityViewFactory create(
      PostCommunityModule module) {
    return new PostCommunityModule_ProvidePostCommunityViewFactory(module);
  }

  public static PostCommunityContract.View proxyProvidePostCommunityView(
      PostCommunityModule instance) {
    return Preconditions.checkNotNull(
        instance.providePostCommunityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
