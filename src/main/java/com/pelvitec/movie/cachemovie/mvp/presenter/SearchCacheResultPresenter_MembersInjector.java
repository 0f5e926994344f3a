/*
 * Dagger members injector for SearchCacheResultPresenter; injectMembers is empty, so no fields are
 * set through it.
 */
package com.pelvitec.movie.cachemovie.mvp.presenter;

import dagger.MembersInjector;

public final class SearchCacheResultPresenter_MembersInjector
    implements MembersInjector<SearchCacheResultPresenter> {
  @Override
  public void injectMembers(SearchCacheResultPresenter instance) {
  }

}
