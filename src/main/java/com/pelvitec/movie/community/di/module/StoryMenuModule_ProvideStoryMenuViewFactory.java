/*
 * Gives Dagger StoryMenuContract.View by calling provideStoryMenuView on the held StoryMenuModule
 * for each get(). No provider is held because the view method takes no inputs, and a null return
 * throws NullPointerException.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.StoryMenuContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoryMenuModule_ProvideStoryMenuViewFactory implements Factory<StoryMenuContract.View> {
  private final StoryMenuModule module;

  public StoryMenuModule_ProvideStoryMenuViewFactory(StoryMenuModule module) {
    this.module = module;
  }

  @Override
  public StoryMenuContract.View get() {
    return provideInstance(module);
  }

  public static StoryMenuContract.View provideInstance(StoryMenuModule module) {
    return proxyProvideStoryMenuView(module);
  }

  public static StoryMenuModule_ProvideStoryMenuViewFactory create(StoryMenuModule module) {
    return new StoryMenuModule_ProvideStoryMenuViewFactory(module);
  }

  /**
   * Shared by get() and provideInstance, so both paths apply the same null check.
   */
  public static StoryMenuContract.View proxyProvideStoryMenuView(StoryMenuModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStoryMenuView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
