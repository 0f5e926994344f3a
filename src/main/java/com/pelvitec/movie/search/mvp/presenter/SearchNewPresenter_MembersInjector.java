/*
 * Injects nothing into SearchNewPresenter; injectMembers has an empty body.
 */
package com.pelvitec.movie.search.mvp.presenter;

import dagger.MembersInjector;

public final class SearchNewPresenter_MembersInjector implements MembersInjector<SearchNewPresenter> {

  public SearchNewPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(SearchNewPresenter instance) {
  }

}
