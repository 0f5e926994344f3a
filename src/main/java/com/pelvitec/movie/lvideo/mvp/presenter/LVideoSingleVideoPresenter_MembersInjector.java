/*
 * Member injector for LVideoSingleVideoPresenter; injectMembers sets nothing on the instance.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class LVideoSingleVideoPresenter_MembersInjector
    implements MembersInjector<LVideoSingleVideoPresenter> {
  @Override
  public void injectMembers(LVideoSingleVideoPresenter instance) {
  }
}
