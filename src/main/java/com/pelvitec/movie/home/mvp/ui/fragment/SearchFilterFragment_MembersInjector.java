/*
 * Satisfies Dagger's MembersInjector for SearchFilterFragment; injectMembers sets no fields.
 */
package com.pelvitec.movie.home.mvp.ui.fragment;

import dagger.MembersInjector;

public final class SearchFilterFragment_MembersInjector implements MembersInjector<SearchFilterFragment> {

  @Override
  public void injectMembers(SearchFilterFragment instance) {
  }
}
