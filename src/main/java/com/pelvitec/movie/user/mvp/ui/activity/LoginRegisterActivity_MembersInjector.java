/*
 * Implements Dagger's MembersInjector for LoginRegisterActivity; injectMembers sets no fields.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class LoginRegisterActivity_MembersInjector
    implements MembersInjector<LoginRegisterActivity> {

  @Override
  public void injectMembers(LoginRegisterActivity instance) {
  }
}
