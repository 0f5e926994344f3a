/*
 * Members injector for GameCenterSecondListFragment whose empty injectMembers leaves every field
 * of the fragment as it was.
 */
package com.pelvitec.movie.game.mvp.ui.fragment;

import dagger.MembersInjector;

public final class GameCenterSecondListFragment_MembersInjector implements MembersInjector<GameCenterSecondListFragment> {
  @Override
  public void injectMembers(GameCenterSecondListFragment instance) {
  }

}
