/*
 * Member injector for LVideoInfoPresenter; injectMembers leaves the instance unchanged because the
 * presenter declares no fields.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class LVideoInfoPresenter_MembersInjector
    implements MembersInjector<LVideoInfoPresenter> {
  @Override
  public void injectMembers(LVideoInfoPresenter instance) {
  }
}
