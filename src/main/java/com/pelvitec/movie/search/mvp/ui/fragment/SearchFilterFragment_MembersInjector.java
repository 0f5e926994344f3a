/*
 * Dagger MembersInjector for SearchFilterFragment whose injectMembers sets no fields at all.
 */
package com.pelvitec.movie.search.mvp.ui.fragment;

import dagger.MembersInjector;

public final class SearchFilterFragment_MembersInjector implements MembersInjector<SearchFilterFragment> {
  @Override
  public void injectMembers(SearchFilterFragment instance) {
  }
}
