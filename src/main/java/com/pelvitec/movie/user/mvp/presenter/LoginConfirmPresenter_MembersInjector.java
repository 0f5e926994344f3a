/*
 * Member injector for LoginConfirmPresenter that does nothing; the base presenter fields are
 * injected by its factory.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class LoginConfirmPresenter_MembersInjector
    implements MembersInjector<LoginConfirmPresenter> {

  public LoginConfirmPresenter_MembersInjector() {}

  @Override
  public void injectMembers(LoginConfirmPresenter instance) {
    // Method is intentionally empty.
  }
}
