/*
 * Members injector for BindInfoPresenter; injectMembers assigns nothing to the given instance.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class BindInfoPresenter_MembersInjector implements MembersInjector<BindInfoPresenter> {
  @Override
  public void injectMembers(BindInfoPresenter instance) {

  }
}
