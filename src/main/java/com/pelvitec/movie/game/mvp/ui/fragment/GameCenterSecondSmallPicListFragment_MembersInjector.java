/*
 * Members injector for GameCenterSecondSmallPicListFragment; injectMembers does nothing, so
 * injecting this fragment sets no fields whatsoever.
 */
package com.pelvitec.movie.game.mvp.ui.fragment;

import dagger.MembersInjector;

public final class GameCenterSecondSmallPicListFragment_MembersInjector implements MembersInjector<GameCenterSecondSmallPicListFragment> {
  @Override
  public void injectMembers(GameCenterSecondSmallPicListFragment instance) {
  }

}
