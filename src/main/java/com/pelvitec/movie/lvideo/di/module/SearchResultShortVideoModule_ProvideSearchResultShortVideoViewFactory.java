/*
 * Supplies a SearchResultShortVideoContract.View by calling the module's
 * provideSearchResultShortVideoView each time get runs, through provideInstance and
 * proxyProvideSearchResultShortVideoView. The module is its only input, and create is a static
 * shortcut for the constructor.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.SearchResultShortVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultShortVideoModule_ProvideSearchResultShortVideoViewFactory implements Factory<SearchResultShortVideoContract.View> {
  private final SearchResultShortVideoModule module;

  public SearchResultShortVideoModule_ProvideSearchResultShortVideoViewFactory(
      SearchResultShortVideoModule module) {
    this.module = module;
  }

  @Override
  public SearchResultShortVideoContract.View get() {
    return provideInstance(module);
  }

  public static SearchResultShortVideoContract.View provideInstance(
      SearchResultShortVideoModule module) {
    return proxyProvideSearchResultShortVideoView(module);
  }

  public static SearchResultShortVideoModule_ProvideSearchResultShortVideoViewFactory create(
      SearchResultShortVideoModule module) {
    return new SearchResultShortVideoModule_ProvideSearchResultShortVideoViewFactory(module);
  }

  public static SearchResultShortVideoContract.View proxyProvideSearchResultShortVideoView(
      SearchResultShortVideoModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so no null View is handed out.
    return Preconditions.checkNotNull(instance.provideSearchResultShortVideoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
