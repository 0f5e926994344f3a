/*
 * Dagger members injector for SearchResultShortVideoFragment, whose injectMembers leaves the given
 * instance unchanged.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import dagger.MembersInjector;

public final class SearchResultShortVideoFragment_MembersInjector
    implements MembersInjector<SearchResultShortVideoFragment> {

  @Override
  public void injectMembers(SearchResultShortVideoFragment instance) {}
}
