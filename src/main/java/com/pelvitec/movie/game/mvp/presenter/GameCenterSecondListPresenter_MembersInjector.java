package com.pelvitec.movie.game.mvp.presenter;

import dagger.MembersInjector;

/**
 * Does nothing; the inherited fields are set in the factory's provideInstance.
 */
public final class GameCenterSecondListPresenter_MembersInjector
    implements MembersInjector<GameCenterSecondListPresenter> {
  @Override
  public void injectMembers(GameCenterSecondListPresenter instance) {
    // No fields of its own to inject.
  }
}
