/*
 * Provides an injector for SearchNewFragment whose injectMembers sets nothing, so the fragment's
 * presenter comes from setupFragmentComponent.
 */
package com.pelvitec.movie.search.mvp.ui.fragment;

import dagger.MembersInjector;

public final class SearchNewFragment_MembersInjector implements MembersInjector<SearchNewFragment> {

  /**
   * Each call returns a new injector, and all of them do the same nothing.
   */
  public static MembersInjector<SearchNewFragment> create() {
    return new SearchNewFragment_MembersInjector();
  }

  @Override
  public void injectMembers(SearchNewFragment instance) {
  }
}
