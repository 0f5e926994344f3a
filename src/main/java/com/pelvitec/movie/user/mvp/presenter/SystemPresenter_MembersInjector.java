/*
 * Dagger MembersInjector for SystemPresenter; injectMembers leaves the instance unchanged.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class SystemPresenter_MembersInjector implements MembersInjector<SystemPresenter> {

  @Override
  public void injectMembers(SystemPresenter instance) {
  }
}
