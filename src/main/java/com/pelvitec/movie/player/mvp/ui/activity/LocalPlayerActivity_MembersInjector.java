/*
 * Dagger MembersInjector for LocalPlayerActivity whose injectMembers leaves the instance
 * unchanged; create returns a new injector each time.
 */
package com.pelvitec.movie.player.mvp.ui.activity;

import dagger.MembersInjector;

public final class LocalPlayerActivity_MembersInjector implements MembersInjector<LocalPlayerActivity> {
  public LocalPlayerActivity_MembersInjector() {
  }

  public static MembersInjector<LocalPlayerActivity> create() {
    return new LocalPlayerActivity_MembersInjector();
  }

  public void injectMembers(LocalPlayerActivity instance) {
  }
}
