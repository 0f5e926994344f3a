/*
 * Provides the members-injector contract for SearchResultUserPresenter with an empty
 * injectMembers.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class SearchResultUserPresenter_MembersInjector
    implements MembersInjector<SearchResultUserPresenter> {
  @Override
  public void injectMembers(SearchResultUserPresenter instance) {}
}
