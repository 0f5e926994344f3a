package com.pelvitec.movie.game.mvp.presenter;

import dagger.MembersInjector;

/**
 * Does nothing; the inherited fields are set in the factory's provideInstance.
 */
public final class GameCenterHorizontalPresenter_MembersInjector
    implements MembersInjector<GameCenterHorizontalPresenter> {
  @Override
  public void injectMembers(GameCenterHorizontalPresenter instance) {
    // No fields of its own to inject.
  }
}
