/*
 * Member injector for LevelCenterPresenter; injectMembers leaves the instance unchanged.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class LevelCenterPresenter_MembersInjector
    implements MembersInjector<LevelCenterPresenter> {
  @Override
  public void injectMembers(LevelCenterPresenter instance) {
  }
}
