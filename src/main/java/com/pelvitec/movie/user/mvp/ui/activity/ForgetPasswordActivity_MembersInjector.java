/*
 * Dagger members injector for ForgetPasswordActivity; injectMembers is empty, so no field is set.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
  }
}
