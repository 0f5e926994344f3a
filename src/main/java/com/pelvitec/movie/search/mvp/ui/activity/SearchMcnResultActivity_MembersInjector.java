/*
 * Satisfies Dagger's MembersInjector contract for SearchMcnResultActivity; injectMembers leaves
 * every field untouched.
 */
package com.pelvitec.movie.search.mvp.ui.activity;

import dagger.MembersInjector;

public final class SearchMcnResultActivity_MembersInjector implements MembersInjector<SearchMcnResultActivity> {
  @Override
  public void injectMembers(SearchMcnResultActivity instance) {
  }
}
