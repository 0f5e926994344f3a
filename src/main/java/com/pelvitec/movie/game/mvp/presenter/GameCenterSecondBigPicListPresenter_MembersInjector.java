package com.pelvitec.movie.game.mvp.presenter;

import dagger.MembersInjector;

/**
 * Does nothing; the inherited fields are set in the factory's provideInstance.
 */
public final class GameCenterSecondBigPicListPresenter_MembersInjector
    implements MembersInjector<GameCenterSecondBigPicListPresenter> {
  @Override
  public void injectMembers(GameCenterSecondBigPicListPresenter instance) {
    // No fields of its own to inject.
  }
}
