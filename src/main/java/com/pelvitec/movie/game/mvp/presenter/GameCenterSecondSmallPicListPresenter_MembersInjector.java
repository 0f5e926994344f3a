package com.pelvitec.movie.game.mvp.presenter;

import dagger.MembersInjector;

/**
 * Does nothing; the inherited fields are set in the factory's provideInstance.
 */
public final class GameCenterSecondSmallPicListPresenter_MembersInjector
    implements MembersInjector<GameCenterSecondSmallPicListPresenter> {
  @Override
  public void injectMembers(GameCenterSecondSmallPicListPresenter instance) {
    // No fields of its own to inject.
  }
}
