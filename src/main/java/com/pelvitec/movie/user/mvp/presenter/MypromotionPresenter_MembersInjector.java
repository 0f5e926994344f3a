/*
 * injectMembers is empty, so passing a MypromotionPresenter through it changes nothing.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class MypromotionPresenter_MembersInjector implements MembersInjector<MypromotionPresenter> {
  @Override
  public void injectMembers(MypromotionPresenter instance) {
  }
}
