/*
 * Dagger members injector for ActressDetailPresenter; injectMembers leaves the instance untouched.
 */
package com.pelvitec.movie.actress.mvp.presenter;

import dagger.MembersInjector;

public final class ActressDetailPresenter_MembersInjector implements MembersInjector<ActressDetailPresenter> {

  @Override
  public void injectMembers(ActressDetailPresenter instance) {
  }

}
