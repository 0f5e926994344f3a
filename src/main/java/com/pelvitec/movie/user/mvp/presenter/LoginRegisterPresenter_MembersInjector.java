/*
 * Implements Dagger's MembersInjector for LoginRegisterPresenter; injectMembers does nothing to
 * the instance it receives.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginRegisterPresenter_MembersInjector implements MembersInjector<LoginRegisterPresenter> {
  @Override
  public void injectMembers(LoginRegisterPresenter instance) {
  }
}
