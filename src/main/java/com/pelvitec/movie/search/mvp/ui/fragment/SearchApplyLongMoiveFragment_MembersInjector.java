/*
 * Satisfies Dagger's MembersInjector contract for SearchApplyLongMoiveFragment; injectMembers
 * leaves every field untouched.
 */
package com.pelvitec.movie.search.mvp.ui.fragment;

import dagger.MembersInjector;

public final class SearchApplyLongMoiveFragment_MembersInjector implements MembersInjector<SearchApplyLongMoiveFragment> {
  @Override
  public void injectMembers(SearchApplyLongMoiveFragment instance) {
  }
}
