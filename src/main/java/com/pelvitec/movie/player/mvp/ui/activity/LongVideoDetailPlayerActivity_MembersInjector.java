/*
 * Dagger MembersInjector for LongVideoDetailPlayerActivity whose injectMembers makes no change to
 * the instance; create builds a new injector on every call.
 */
package com.pelvitec.movie.player.mvp.ui.activity;

import dagger.MembersInjector;

public final class LongVideoDetailPlayerActivity_MembersInjector implements MembersInjector<LongVideoDetailPlayerActivity> {
  public LongVideoDetailPlayerActivity_MembersInjector() {
  }

  public static MembersInjector<LongVideoDetailPlayerActivity> create() {
    return new LongVideoDetailPlayerActivity_MembersInjector();
  }

  public void injectMembers(LongVideoDetailPlayerActivity instance) {
  }
}
