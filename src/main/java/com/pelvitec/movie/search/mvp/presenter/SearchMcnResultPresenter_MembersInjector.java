package com.pelvitec.movie.search.mvp.presenter;

import dagger.MembersInjector;

/**
 * No own injected fields exist. The factory sets the inherited ones.
 */
public final class SearchMcnResultPresenter_MembersInjector implements MembersInjector<SearchMcnResultPresenter> {

  @Override
  public void injectMembers(SearchMcnResultPresenter instance) {
    // no members of its own to inject
  }
}
