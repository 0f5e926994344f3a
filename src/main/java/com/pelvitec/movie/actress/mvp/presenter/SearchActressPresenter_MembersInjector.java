/*
 * Members injector for SearchActressPresenter with an empty body, since the presenter has nothing
 * of its own to inject.
 */
package com.pelvitec.movie.actress.mvp.presenter;

import dagger.MembersInjector;

public final class SearchActressPresenter_MembersInjector implements MembersInjector<SearchActressPresenter> {
  public SearchActressPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(final SearchActressPresenter instance) {
  }
}
