/*
 * Injects nothing into BottomBarPresenter: injectMembers leaves every field of the given instance
 * untouched.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class BottomBarPresenter_MembersInjector implements MembersInjector<BottomBarPresenter> {
  @Override
  public void injectMembers(BottomBarPresenter instance) {
  }
}
