/*
 * Satisfies Dagger's MembersInjector contract for SearchFilterNewFragment; injectMembers leaves
 * every field untouched.
 */
package com.pelvitec.movie.search.mvp.ui.fragment;

import dagger.MembersInjector;

public final class SearchFilterNewFragment_MembersInjector implements MembersInjector<SearchFilterNewFragment> {
  @Override
  public void injectMembers(SearchFilterNewFragment instance) {
  }
}
