/*
 * Fulfils the member-injector contract for SearchHotFragment with an injectMembers that sets
 * nothing.
 */
package com.pelvitec.movie.search.mvp.ui.fragment;

import dagger.MembersInjector;

public final class SearchHotFragment_MembersInjector implements MembersInjector<SearchHotFragment> {
  @Override
  public void injectMembers(SearchHotFragment instance) {
  }
}
