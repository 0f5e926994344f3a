/*
 * Member injector for SearchResultLongVideoFilterPresenter that sets nothing, because that
 * presenter declares no injected members of its own.
 */
package com.pelvitec.movie.svideo.mvp.presenter;

import dagger.MembersInjector;

public final class SearchResultLongVideoFilterPresenter_MembersInjector
    implements MembersInjector<SearchResultLongVideoFilterPresenter> {

  @Override
  public void injectMembers(SearchResultLongVideoFilterPresenter instance) {}
}
