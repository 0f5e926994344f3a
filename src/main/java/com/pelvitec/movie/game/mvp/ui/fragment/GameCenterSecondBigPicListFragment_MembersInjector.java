/*
 * Members injector for GameCenterSecondBigPicListFragment; its injectMembers body is empty, so
 * injecting assigns no fields at all.
 */
package com.pelvitec.movie.game.mvp.ui.fragment;

import dagger.MembersInjector;

public final class GameCenterSecondBigPicListFragment_MembersInjector implements MembersInjector<GameCenterSecondBigPicListFragment> {
  @Override
  public void injectMembers(GameCenterSecondBigPicListFragment instance) {
  }

}
