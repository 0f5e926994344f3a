/*
 * Implements MembersInjector for MyRebuildNewPresenter; injectMembers does not modify the instance
 * it receives.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class MyRebuildNewPresenter_MembersInjector
    implements MembersInjector<MyRebuildNewPresenter> {

  @Override
  public void injectMembers(MyRebuildNewPresenter instance) {}
}
