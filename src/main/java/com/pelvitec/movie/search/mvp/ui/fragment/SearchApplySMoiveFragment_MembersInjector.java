/*
 * Satisfies Dagger's MembersInjector contract for SearchApplySMoiveFragment; injectMembers leaves
 * every field untouched.
 */
package com.pelvitec.movie.search.mvp.ui.fragment;

import dagger.MembersInjector;

public final class SearchApplySMoiveFragment_MembersInjector implements MembersInjector<SearchApplySMoiveFragment> {
  @Override
  public void injectMembers(SearchApplySMoiveFragment instance) {
  }
}
