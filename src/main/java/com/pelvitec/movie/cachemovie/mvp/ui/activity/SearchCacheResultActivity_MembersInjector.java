/*
 * Dagger members injector for SearchCacheResultActivity; injectMembers is empty, so no fields are
 * injected through it.
 */
package com.pelvitec.movie.cachemovie.mvp.ui.activity;

import dagger.MembersInjector;

public final class SearchCacheResultActivity_MembersInjector
    implements MembersInjector<SearchCacheResultActivity> {
  @Override
  public void injectMembers(SearchCacheResultActivity instance) {
  }

}
