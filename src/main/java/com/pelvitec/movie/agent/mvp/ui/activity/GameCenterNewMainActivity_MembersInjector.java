/*
 * Dagger MembersInjector for GameCenterNewMainActivity; injectMembers is empty, so it sets no
 * fields.
 */
package com.pelvitec.movie.agent.mvp.ui.activity;

import dagger.MembersInjector;

public final class GameCenterNewMainActivity_MembersInjector implements MembersInjector<GameCenterNewMainActivity> {
  @Override
  public void injectMembers(GameCenterNewMainActivity instance) {
  }
}
