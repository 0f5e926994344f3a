/*
 * Supplies the SearchResultUserContract.View binding from a held SearchResultUserModule. get()
 * delegates through provideInstance to the static proxy, which calls provideSearchResultUserView
 * and guards against null.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.SearchResultUserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultUserModule_ProvideSearchResultUserViewFactory implements Factory<SearchResultUserContract.View> {
  private final SearchResultUserModule module;

  public SearchResultUserModule_ProvideSearchResultUserViewFactory(
      SearchResultUserModule module) {
    this.module = module;
  }

  @Override
  public SearchResultUserContract.View get() {
    return provideInstance(module);
  }

  public static SearchResultUserContract.View provideInstance(SearchResultUserModule module) {
    return proxyProvideSearchResultUserView(module);
  }

  public static SearchResultUserModule_ProvideSearchResultUserViewFactory create(
      SearchResultUserModule module) {
    return new SearchResultUserModule_ProvideSearchResultUserViewFactory(module);
  }

  public static SearchResultUserContract.View proxyProvideSearchResultUserView(
      SearchResultUserModule instance) {
    // If the module hands back null, checkNotNull throws NullPointerException with this message
    // rather than letting null be injected.
    return Preconditions.checkNotNull(instance.provideSearchResultUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
