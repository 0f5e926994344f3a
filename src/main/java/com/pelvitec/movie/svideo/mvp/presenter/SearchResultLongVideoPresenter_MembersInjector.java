/*
 * No-op member injector, since SearchResultLongVideoPresenter has no injectable fields of its own.
 */
package com.pelvitec.movie.svideo.mvp.presenter;

import dagger.MembersInjector;

public final class SearchResultLongVideoPresenter_MembersInjector
    implements MembersInjector<SearchResultLongVideoPresenter> {

  @Override
  public void injectMembers(SearchResultLongVideoPresenter instance) {}
}
