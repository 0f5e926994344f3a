/*
 * Performs no member injection on SearchResultApplyMoviePresenter; injectMembers is empty and the
 * constructor takes no arguments.
 */
package com.pelvitec.movie.search.mvp.presenter;

import dagger.MembersInjector;

public final class SearchResultApplyMoviePresenter_MembersInjector implements MembersInjector<SearchResultApplyMoviePresenter> {

  public SearchResultApplyMoviePresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(SearchResultApplyMoviePresenter instance) {
  }

}
