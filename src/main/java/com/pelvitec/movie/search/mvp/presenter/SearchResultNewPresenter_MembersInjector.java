/*
 * Leaves SearchResultNewPresenter unchanged; injectMembers has an empty body.
 */
package com.pelvitec.movie.search.mvp.presenter;

import dagger.MembersInjector;

public final class SearchResultNewPresenter_MembersInjector implements MembersInjector<SearchResultNewPresenter> {

  public SearchResultNewPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(SearchResultNewPresenter instance) {
  }

}
