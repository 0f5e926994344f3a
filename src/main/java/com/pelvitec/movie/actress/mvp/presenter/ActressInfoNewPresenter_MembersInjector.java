/*
 * Dagger members injector for `ActressInfoNewPresenter`; `injectMembers` leaves the instance
 * unchanged.
 */
package com.pelvitec.movie.actress.mvp.presenter;

import dagger.MembersInjector;

public final class ActressInfoNewPresenter_MembersInjector implements MembersInjector<ActressInfoNewPresenter> {

  @Override
  public void injectMembers(ActressInfoNewPresenter instance) {
  }
}
