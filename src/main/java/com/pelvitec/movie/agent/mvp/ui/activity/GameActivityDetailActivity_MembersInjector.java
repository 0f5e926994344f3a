/*
 * Dagger MembersInjector for GameActivityDetailActivity; injectMembers does nothing, so the
 * instance's fields stay unchanged.
 */
package com.pelvitec.movie.agent.mvp.ui.activity;

import dagger.MembersInjector;

public final class GameActivityDetailActivity_MembersInjector implements MembersInjector<GameActivityDetailActivity> {
  @Override
  public void injectMembers(GameActivityDetailActivity instance) {
  }
}
