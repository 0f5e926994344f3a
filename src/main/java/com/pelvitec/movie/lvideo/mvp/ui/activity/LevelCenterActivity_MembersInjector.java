/*
 * Members injector for LevelCenterActivity; injectMembers performs no injection and returns at
 * once.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import dagger.MembersInjector;

public final class LevelCenterActivity_MembersInjector implements MembersInjector<LevelCenterActivity> {

  @Override
  public void injectMembers(LevelCenterActivity instance) {}

}
