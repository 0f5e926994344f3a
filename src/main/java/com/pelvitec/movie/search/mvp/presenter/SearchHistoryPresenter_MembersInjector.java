package com.pelvitec.movie.search.mvp.presenter;

import dagger.MembersInjector;

/**
 * The presenter declares no injected fields, and its base fields are set by the factory.
 */
public final class SearchHistoryPresenter_MembersInjector implements MembersInjector<SearchHistoryPresenter> {

  @Override
  public void injectMembers(SearchHistoryPresenter instance) {
    // no members of its own to inject
  }
}
