/*
 * Implements MembersInjector for MyNewPresenter; injectMembers leaves the given instance
 * unchanged.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class MyNewPresenter_MembersInjector implements MembersInjector<MyNewPresenter> {

  @Override
  public void injectMembers(MyNewPresenter instance) {}
}
