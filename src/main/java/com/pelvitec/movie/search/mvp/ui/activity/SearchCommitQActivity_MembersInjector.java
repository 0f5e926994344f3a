/*
 * Dagger MembersInjector for SearchCommitQActivity whose injectMembers sets no fields at all.
 */
package com.pelvitec.movie.search.mvp.ui.activity;

import dagger.MembersInjector;

public final class SearchCommitQActivity_MembersInjector implements MembersInjector<SearchCommitQActivity> {
  @Override
  public void injectMembers(SearchCommitQActivity instance) {
  }
}
