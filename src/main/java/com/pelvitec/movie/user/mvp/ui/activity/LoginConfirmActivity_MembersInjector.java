/*
 * Dagger members injector for LoginConfirmActivity; injectMembers is empty, so no field is set.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class LoginConfirmActivity_MembersInjector implements MembersInjector<LoginConfirmActivity> {
  @Override
  public void injectMembers(LoginConfirmActivity instance) {
  }
}
