/*
 * Dagger members injector for `ActressInfoPresenter`; `injectMembers` leaves the instance
 * unchanged.
 */
package com.pelvitec.movie.actress.mvp.presenter;

import dagger.MembersInjector;

public final class ActressInfoPresenter_MembersInjector implements MembersInjector<ActressInfoPresenter> {

  @Override
  public void injectMembers(ActressInfoPresenter instance) {
  }
}
