package com.pelvitec.movie.search.mvp.presenter;

import dagger.MembersInjector;

/**
 * The presenter has no injected fields of its own, and base fields come from the factory.
 */
public final class SearchHotPresenter_MembersInjector implements MembersInjector<SearchHotPresenter> {

  @Override
  public void injectMembers(SearchHotPresenter instance) {
    // no members of its own to inject
  }
}
