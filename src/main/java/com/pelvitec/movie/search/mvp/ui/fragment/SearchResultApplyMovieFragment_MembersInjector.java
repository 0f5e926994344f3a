/*
 * Provides an injector for SearchResultApplyMovieFragment whose injectMembers leaves the instance
 * unchanged.
 */
package com.pelvitec.movie.search.mvp.ui.fragment;

import dagger.MembersInjector;

public final class SearchResultApplyMovieFragment_MembersInjector implements MembersInjector<SearchResultApplyMovieFragment> {

  /**
   * Returns a new stateless injector; any instance can be used for any fragment.
   */
  public static MembersInjector<SearchResultApplyMovieFragment> create() {
    return new SearchResultApplyMovieFragment_MembersInjector();
  }

  @Override
  public void injectMembers(SearchResultApplyMovieFragment instance) {
  }
}
