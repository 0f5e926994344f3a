/*
 * Fulfils the member-injector contract for SearchHistoryFragment with an injectMembers that sets
 * nothing.
 */
package com.pelvitec.movie.search.mvp.ui.fragment;

import dagger.MembersInjector;

public final class SearchHistoryFragment_MembersInjector implements MembersInjector<SearchHistoryFragment> {
  @Override
  public void injectMembers(SearchHistoryFragment instance) {
  }
}
