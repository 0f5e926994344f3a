/*
 * Provides an injector for SearchResultNewFragment that injects no members, as the component in
 * setupFragmentComponent sets things up.
 */
package com.pelvitec.movie.search.mvp.ui.fragment;

import dagger.MembersInjector;

public final class SearchResultNewFragment_MembersInjector implements MembersInjector<SearchResultNewFragment> {

  /**
   * Returns a fresh injector each call; it holds no state.
   */
  public static MembersInjector<SearchResultNewFragment> create() {
    return new SearchResultNewFragment_MembersInjector();
  }

  @Override
  public void injectMembers(SearchResultNewFragment instance) {
  }
}
