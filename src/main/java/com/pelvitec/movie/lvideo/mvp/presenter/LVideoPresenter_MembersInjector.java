/*
 * Member injector for LVideoPresenter; injectMembers has nothing to set on it.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class LVideoPresenter_MembersInjector implements MembersInjector<LVideoPresenter> {
  @Override
  public void injectMembers(LVideoPresenter instance) {
  }
}
