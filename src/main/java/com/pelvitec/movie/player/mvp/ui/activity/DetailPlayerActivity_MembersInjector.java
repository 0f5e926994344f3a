/*
 * Dagger MembersInjector for DetailPlayerActivity whose injectMembers leaves the instance
 * unchanged; create returns a new injector on each call.
 */
package com.pelvitec.movie.player.mvp.ui.activity;

import dagger.MembersInjector;

public final class DetailPlayerActivity_MembersInjector implements MembersInjector<DetailPlayerActivity> {
  public DetailPlayerActivity_MembersInjector() {
  }

  public static MembersInjector<DetailPlayerActivity> create() {
    return new DetailPlayerActivity_MembersInjector();
  }

  public void injectMembers(DetailPlayerActivity instance) {
  }
}
