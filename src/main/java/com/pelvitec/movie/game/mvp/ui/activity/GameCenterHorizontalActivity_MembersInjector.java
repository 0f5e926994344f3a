/*
 * Members injector for GameCenterHorizontalActivity whose injectMembers assigns nothing, so
 * injecting leaves the activity unchanged.
 */
package com.pelvitec.movie.game.mvp.ui.activity;

import dagger.MembersInjector;

public final class GameCenterHorizontalActivity_MembersInjector implements MembersInjector<GameCenterHorizontalActivity> {
  @Override
  public void injectMembers(GameCenterHorizontalActivity instance) {
  }

}
