package com.pelvitec.movie.game.mvp.presenter;

import dagger.MembersInjector;

/**
 * Does nothing; the inherited fields are set in the factory's provideInstance.
 */
public final class SearchGamePresenter_MembersInjector implements MembersInjector<SearchGamePresenter> {
  @Override
  public void injectMembers(SearchGamePresenter instance) {
    // No fields of its own to inject.
  }
}
